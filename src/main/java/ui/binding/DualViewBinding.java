/*
 * Holds two views inside a ConstraintLayout and exposes each one under two names, so screens that
 * read different names get the same objects.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DualViewBinding implements ViewBinding {
    @NonNull
    public final View first;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View second;

    /**
     * The view arguments fill first and then second, and that order decides which view becomes the
     * accept-all button.
     */
    public DualViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull View view2) {
        this.rootView = constraintLayout;
        this.first = view;
        this.second = view2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /** The two buttons, under the names the ad preferences read. */
    @NonNull
    public final View getAcceptAllAndExit() {
        return first;
    }

    @NonNull
    public final View getSaveAndExit() {
        return second;
    }

    /** The same two buttons, under the names TaskFunction's kind 3 reads. */
    @NonNull
    public final View getPrimaryButton() {
        // This delegates instead of reading first directly, so the primary button always matches
        // accept-all.
        return getAcceptAllAndExit();
    }

    @NonNull
    public final View getSecondaryButton() {
        return getSaveAndExit();
    }
}
