/*
 * Holds a ConstraintLayout root together with a RecyclerView and a MaterialToolbar passed to its
 * constructor. It finds no views itself, and getRoot() returns the ConstraintLayout.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class RecyclerToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Nothing here sets an adapter or layout manager on this RecyclerView, so whoever owns the
     * binding must attach both before any items can appear.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final MaterialToolbar toolbar;

    public RecyclerToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.list = list;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
