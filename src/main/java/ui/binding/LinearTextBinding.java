/*
 * Holds a LinearLayout root and two TextViews passed to its constructor, storing them without any
 * lookup or null check. getRoot() returns the LinearLayout, so callers can add or show the whole
 * group through it.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * The argument order is root, primary, secondary. Swapping the two TextViews still compiles
     * but binds each text to the other field.
     */
    public LinearTextBinding(@NonNull LinearLayout rootView, @NonNull TextView primaryText,
            @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
