/*
 * A binding whose root is itself a TextView, with a second TextView alongside it; both arrive
 * through the constructor, which stores them unchecked.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class InfoPairBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView primaryText;

    public InfoPairBinding(@NonNull TextView rootView, @NonNull TextView primaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
    }

    /**
     * Returns rootView, not primaryText, even though both fields are TextViews.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
