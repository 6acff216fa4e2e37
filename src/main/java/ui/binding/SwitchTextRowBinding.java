/*
 * Holds a row inside a ConstraintLayout made of three text views and a switch.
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

public final class SwitchTextRowBinding implements ViewBinding {
    @NonNull
    public final TextView first;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView second;
    @NonNull
    public final TextView third;
    @NonNull
    public final SwitchMaterial toggle;

    /**
     * first is the TextView given before the switch, and second and third are the two given after
     * it, in that order. Swapping those two arguments changes which text each field shows.
     */
    public SwitchTextRowBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull SwitchMaterial switchMaterial, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.first = textView;
        this.toggle = switchMaterial;
        this.second = textView2;
        this.third = textView3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
