/*
 * Wraps a layout whose only stored child is a Space, a view that takes up room but draws nothing.
 * getRoot returns the ConstraintLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SpaceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Space space;

    public SpaceBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Space space2) {
        this.rootView = constraintLayout;
        this.space = space2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
