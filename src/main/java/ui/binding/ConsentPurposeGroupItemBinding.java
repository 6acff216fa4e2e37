/*
 * Holds typed references to the views of the eb_consent_purpose_group_item layout and builds them
 * by inflating that layout and looking up each child by id. inflate() checks the children in a
 * fixed order. At the first one that is not found, it throws a NullPointerException naming that
 * id's resource. On success it returns a binding whose root is the inflated view cast to
 * ConstraintLayout. The layout is never attached to the parent, so adding the root to a container
 * is left to the caller.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrafen.sudoku.match.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ConsentPurposeGroupItemBinding implements ViewBinding {
    /**
     * The inflated top-level view; getRoot() returns it.
     */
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
    public final SwitchMaterial mainSwitch;

    @NonNull
    public final RecyclerView purposesList;

    @NonNull
    public final TextView title;

    /**
     * Stores the views it is given without any checks. inflate() is the path that tests each
     * required child for null before calling it.
     */
    public ConsentPurposeGroupItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron,
            @NonNull TextView description, @NonNull TextView descriptionLearnMore,
            @NonNull LinearLayout dropdownContent, @NonNull SwitchMaterial mainSwitch,
            @NonNull RecyclerView purposesList, @NonNull TextView title) {
        this.rootView = rootView;
        this.chevron = chevron;
        this.description = description;
        this.descriptionLearnMore = descriptionLearnMore;
        this.dropdownContent = dropdownContent;
        this.mainSwitch = mainSwitch;
        this.purposesList = purposesList;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ConsentPurposeGroupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Because attachToRoot is false, a non-null parent only supplies layout parameters for the
        // root and the view is not added to it; with a null parent, no parent layout parameters
        // are applied.
        View rootView = inflater.inflate(R.layout.eb_consent_purpose_group_item, parent, false);
        // id holds the first required view that could not be found
        int id;
        // A labelled block: each failed lookup breaks out with id still holding the view that was
        // missing. That skips the return, and the code after the block reports the missing view.
        missingId: {
            id = R.id.chevron;
            ImageView chevron = ViewBindings.findChildViewById(rootView, id);
            if (chevron == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.descriptionLearnMore;
            TextView descriptionLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (descriptionLearnMore == null) {
                break missingId;
            }

            id = R.id.dropdownContent;
            LinearLayout dropdownContent = ViewBindings.findChildViewById(rootView, id);
            if (dropdownContent == null) {
                break missingId;
            }

            // The barrier is required to exist but is not kept in the binding, so a layout without
            // it still fails at this step.
            id = R.id.dropdownContentBarrier;
            Barrier dropdownContentBarrier = ViewBindings.findChildViewById(rootView, id);
            if (dropdownContentBarrier == null) {
                break missingId;
            }

            id = R.id.mainSwitch;
            SwitchMaterial mainSwitch = ViewBindings.findChildViewById(rootView, id);
            if (mainSwitch == null) {
                break missingId;
            }

            id = R.id.purposesList;
            RecyclerView purposesList = ViewBindings.findChildViewById(rootView, id);
            if (purposesList == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout; if it is not, this
            // line throws ClassCastException.
            return new ConsentPurposeGroupItemBinding((ConstraintLayout) rootView, chevron, description,
                    descriptionLearnMore, dropdownContent, mainSwitch, purposesList, title);
        }
        // getResourceName turns the numeric id into its full name in package:type/entry form. For
        // example, a missing title gives a name ending in id/title, so the message names the view
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is an unchecked exception thrown at inflate time, so callers that do not
        // catch it stop at the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
