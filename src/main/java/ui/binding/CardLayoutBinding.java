/*
 * Pairs a ConstraintLayout root with the CardView it holds, giving typed access to both without
 * repeated lookups. getRoot returns the layout, not the card.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardLayoutBinding implements ViewBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final ConstraintLayout rootView;

    public CardLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CardView cardView) {
        this.rootView = constraintLayout;
        this.card = cardView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
