/*
 * Holds two texts and a LinearLayout row under a ConstraintLayout root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextRowBinding implements ViewBinding {
    @NonNull
    public final TextView first;
    @NonNull
    public final LinearLayout row;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView second;

    /**
     * The LinearLayout comes between the two TextViews in the arguments, and the TextView given
     * first is stored as first.
     */
    public TextRowBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.first = textView;
        this.row = linearLayout;
        this.second = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
