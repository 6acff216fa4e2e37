/*
 * Gives typed access to one row under a ConstraintLayout root: a switch, a title and a second
 * text.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView second;
    @NonNull
    public final TextView title;
    @NonNull
    public final SwitchMaterial toggle;

    /**
     * The switch comes first, then the TextView kept as title, then the one kept as second.
     * Swapping the two TextView arguments would swap the texts without any error.
     */
    public SwitchRowBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull SwitchMaterial switchMaterial, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.toggle = switchMaterial;
        this.title = textView;
        this.second = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
