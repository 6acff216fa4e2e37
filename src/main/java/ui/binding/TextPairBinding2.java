/*
 * Holds two TextViews passed to its constructor and reports the first, primaryText, as the root,
 * so there is no separate container view.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding2 implements ViewBinding {
    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    public TextPairBinding2(@NonNull TextView primaryText, @NonNull TextView secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Because getRoot() returns primaryText, adding the root to a parent adds that TextView
     * itself.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return primaryText;
    }

}
