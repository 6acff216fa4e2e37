package com.google.android.material.animation;

/** Stand-in for Material's AnimatableView (not in Material 1.4): only its listener type is used. */
public interface AnimatableView {
    interface Listener {
        void onAnimationEnd();
    }
}
