package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * content is a nested binding rather than a view, so its views are reached through it.
 */
public final class ConstraintImageBinding implements ViewBinding {
    @NonNull
    public final ViewHolderBinding content;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The first ImageView becomes image and the second becomes icon. Swapping them at the call
     * site compiles but binds the wrong views.
     */
    public ConstraintImageBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ViewHolderBinding viewHolderBinding, @NonNull ImageView imageView2) {
        this.rootView = constraintLayout;
        this.image = imageView;
        this.content = viewHolderBinding;
        this.icon = imageView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
