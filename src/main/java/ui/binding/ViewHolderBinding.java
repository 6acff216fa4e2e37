package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewHolderBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Any View type can serve as the root.
     */
    public ViewHolderBinding(@NonNull View view) {
        this.rootView = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /** The root, under the name the consent activity reads for its content. */
    @NonNull
    public final View getScrollView() {
        return this.rootView;
    }
}
