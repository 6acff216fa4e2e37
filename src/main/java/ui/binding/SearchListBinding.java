/*
 * Holds the views of a searchable list screen under one ConstraintLayout root: a toolbar, a
 * SearchView and a RecyclerView. The screen's code reaches each view through a field instead of
 * searching the tree.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class SearchListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SearchView search;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Each argument has its own type, so a wrong order fails to build rather than mixing the views
     * up.
     */
    public SearchListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull SearchView searchView, @NonNull MaterialToolbar materialToolbar) {
        this.rootView = constraintLayout;
        this.list = recyclerView;
        this.search = searchView;
        this.toolbar = materialToolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
