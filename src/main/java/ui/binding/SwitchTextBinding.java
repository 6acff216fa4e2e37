/*
 * Binds a switch and its title text under a ConstraintLayout root.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final SwitchMaterial toggle;

    /**
     * The switch comes before the TextView in the arguments. Their types differ, so a swapped call
     * fails to build.
     */
    public SwitchTextBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SwitchMaterial switchMaterial, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.toggle = switchMaterial;
        this.title = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
