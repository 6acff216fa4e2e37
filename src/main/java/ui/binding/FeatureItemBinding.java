/*
 * Holds the views of one feature row, handed in by its caller, so code reaches them as fields
 * instead of looking each one up by id.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A feature row of the ad preferences (eb_consent_feature_item): its title and its description. */
public final class FeatureItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView chevron;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView descriptionLearnMore;
    @NonNull
    public final LinearLayout dropdownContent;
    @NonNull
    public final TextView title;

    public FeatureItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron, @NonNull TextView description,
            @NonNull TextView descriptionLearnMore, @NonNull LinearLayout dropdownContent, @NonNull TextView title) {
        this.rootView = rootView;
        this.chevron = chevron;
        this.description = description;
        this.descriptionLearnMore = descriptionLearnMore;
        this.dropdownContent = dropdownContent;
        this.title = title;
    }

    /**
     * ViewBinding's root is the constraint layout passed first to the constructor.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
