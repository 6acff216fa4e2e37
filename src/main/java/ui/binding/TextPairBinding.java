/*
 * Holds two TextViews under a ConstraintLayout root that getRoot returns.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final TextView first;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView second;

    /**
     * Both texts share a type, so only the argument order decides which one is first and which is
     * second.
     */
    public TextPairBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.first = textView;
        this.second = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
