/*
 * Builds and holds the views of the consent activity screen: two images and a content area wrapped
 * in a ViewHolderBinding. inflate creates the layout and looks each view up once, so callers read
 * the fields instead of searching the tree.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrafen.sudoku.match.R;

public final class ConstraintImageBinding implements ViewBinding {
    @NonNull
    public final ViewHolderBinding content;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout rootView;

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

    /** Inflates the consent activity's layout (eb_consent_activity) and binds its views. */
    @NonNull
    public static ConstraintImageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false gives a detached tree, so the caller still has to
        // place getRoot on screen.
        View root = inflater.inflate(R.layout.eb_consent_activity, null, false);
        // The root cast and each lookup assume the layout's view types match, and a mismatch
        // throws ClassCastException. The content view is wrapped so that its getScrollView returns
        // it.
        return new ConstraintImageBinding((ConstraintLayout) root, root.findViewById(R.id.image),
                new ViewHolderBinding(root.findViewById(R.id.content)), root.findViewById(R.id.icon));
    }
}
