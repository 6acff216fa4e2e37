/*
 * Holds a panel inside a ConstraintLayout with two switches, three text views and a FrameLayout.
 * getRoot returns the layout.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchPanelBinding implements ViewBinding {
    @NonNull
    public final TextView first;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView second;
    @NonNull
    public final SwitchMaterial secondToggle;
    @NonNull
    public final SwitchMaterial toggle;

    /**
     * The arguments don't follow the field order. The first TextView becomes first, the two
     * switches become toggle and secondToggle, and the last two TextViews become second and third.
     */
    public SwitchPanelBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull SwitchMaterial switchMaterial, @NonNull FrameLayout frameLayout, @NonNull SwitchMaterial switchMaterial2, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.first = textView;
        this.toggle = switchMaterial;
        this.frame = frameLayout;
        this.secondToggle = switchMaterial2;
        this.second = textView2;
        this.third = textView3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * This field is declared after getRoot but is still set in the constructor, because where a
     * final field sits in the class body does not affect where it may be assigned.
     */
    @NonNull
    public final TextView third;
}
