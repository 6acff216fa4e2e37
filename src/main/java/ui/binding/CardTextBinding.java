/*
 * Binds a screen piece whose root is itself a CardView, together with a second card and a title
 * TextView.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardTextBinding implements ViewBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView title;

    /**
     * The two CardView arguments fill rootView and card in that order. Because they share a type,
     * only their order tells them apart.
     */
    public CardTextBinding(@NonNull CardView cardView, @NonNull CardView cardView2, @NonNull TextView textView) {
        this.rootView = cardView;
        this.card = cardView2;
        this.title = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
