/*
 * Holds the views of a list screen: a toolbar, a RecyclerView, a progress indicator and a nested
 * DualViewBinding with two action buttons. getActions and getProgressBar return the same stored
 * objects as header and progress, for code that reads those names.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class RecyclerScreenBinding implements ViewBinding {
    @NonNull
    public final DualViewBinding header;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final CircularProgressIndicator progress;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The nested header binding is built by the caller and only stored here. The five arguments
     * have distinct types, so a wrong order cannot mix up the views.
     */
    public RecyclerScreenBinding(@NonNull ConstraintLayout constraintLayout, @NonNull DualViewBinding dualViewBinding, @NonNull RecyclerView recyclerView, @NonNull CircularProgressIndicator circularProgressIndicator, @NonNull MaterialToolbar materialToolbar) {
        this.rootView = constraintLayout;
        this.header = dualViewBinding;
        this.list = recyclerView;
        this.progress = circularProgressIndicator;
        this.toolbar = materialToolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /** The buttons panel, under the name TaskFunction's kind 3 reads. */
    @NonNull
    public final DualViewBinding getActions() {
        // This returns the stored header itself, so getActions().getPrimaryButton() and
        // header.first are the same view.
        return header;
    }

    /** The progress bar, under the name the ad preferences read. */
    @NonNull
    public final CircularProgressIndicator getProgressBar() {
        return progress;
    }
}
