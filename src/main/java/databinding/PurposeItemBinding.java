/*
 * Holds typed, non-null references to the views of one purpose row. These are a title, a chevron,
 * a dropdownContent layout with the description and its learn-more text, and the main and
 * legitimate-interest switches with the latter's label. Nothing here inflates or looks views up:
 * the constructor only stores what it is given, and getRoot exposes the row's ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * A purpose in a group's list (eb_consent_purpose_item): its title and description, its consent
 * switch and its legitimate-interest switch with their label.
 */
public final class PurposeItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView chevron;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView descriptionLearnMore;
    @NonNull
    public final ConstraintLayout dropdownContent;
    @NonNull
    public final SwitchMaterial legIntSwitch;
    @NonNull
    public final TextView legIntSwitchLabel;
    @NonNull
    public final SwitchMaterial mainSwitch;
    @NonNull
    public final TextView title;

    /**
     * Callers must pass each view matching its parameter name, already inflated. The fields are
     * final, so a binding stays tied to one row's views.
     */
    public PurposeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron, @NonNull TextView description,
            @NonNull TextView descriptionLearnMore, @NonNull ConstraintLayout dropdownContent, @NonNull SwitchMaterial legIntSwitch,
            @NonNull TextView legIntSwitchLabel, @NonNull SwitchMaterial mainSwitch, @NonNull TextView title) {
        this.rootView = rootView;
        this.chevron = chevron;
        this.description = description;
        this.descriptionLearnMore = descriptionLearnMore;
        this.dropdownContent = dropdownContent;
        this.legIntSwitch = legIntSwitch;
        this.legIntSwitchLabel = legIntSwitchLabel;
        this.mainSwitch = mainSwitch;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The row's root layout serves as the item view that callers attach or reuse.
        return rootView;
    }
}
