/*
 * Binds a scrollable screen made of a toolbar, a scroll area with content and a footer holding
 * confirm and cancel buttons. bind() takes an already inflated view, casts it to ConstraintLayout
 * and looks up thirteen children with findViewById. It then passes them to the constructor in its
 * parameter order. bind() makes no null checks, so the view passed in must contain every one of
 * those ids for the @NonNull fields to hold. getPositiveAction() exposes the confirm button under
 * a second name.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.lorrafen.sudoku.match.R;

public final class ScrollableFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ConstraintLayout footer;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView message;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final Space scrollContentBottomExtraSpace;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView subtitle;

    /**
     * Filled from the topDivider constructor argument, which bind() finds under
     * R.id.scrollIndicatorUp.
     */
    @NonNull
    public final View scrollIndicatorUp;

    @NonNull
    public final View scrollIndicatorDown;

    /**
     * The parameter order differs from the field order, and four parameters have different names:
     * scrollView, spacer, topDivider and bottomDivider land in scroll,
     * scrollContentBottomExtraSpace, scrollIndicatorUp and scrollIndicatorDown. Callers must
     * follow the parameter list.
     */
    public ScrollableFormBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
            @NonNull TextView subtitle, @NonNull Button cancelButton, @NonNull ConstraintLayout footer,
            @NonNull Button confirmButton, @NonNull NestedScrollView scrollView, @NonNull LinearLayout content,
            @NonNull Space spacer, @NonNull View topDivider, @NonNull View bottomDivider,
            @NonNull TextView label, @NonNull TextView message, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.subtitle = subtitle;
        this.cancelButton = cancelButton;
        this.footer = footer;
        this.confirmButton = confirmButton;
        this.scroll = scrollView;
        this.content = content;
        this.scrollContentBottomExtraSpace = spacer;
        this.scrollIndicatorUp = topDivider;
        this.scrollIndicatorDown = bottomDivider;
        this.label = label;
        this.message = message;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** The confirm button, under the name the consent request screen reads. */
    @NonNull
    public final Button getPositiveAction() {
        // Returns the same object as the confirmButton field, so a listener or state set through
        // either name applies to both.
        return confirmButton;
    }

    /** Binds the views of the consent request layout (eb_consent_request_fragment) under [view]. */
    @NonNull
    public static ScrollableFormBinding bind(@NonNull View view) {
        // The generic findViewById infers each result's type from the constructor parameter it
        // fills. A view of a different class under one of these ids therefore throws
        // ClassCastException here, as does a root that is not a ConstraintLayout.
        return new ScrollableFormBinding((ConstraintLayout) view, view.findViewById(R.id.container),
                view.findViewById(R.id.subtitle), view.findViewById(R.id.cancelButton), view.findViewById(R.id.footer),
                view.findViewById(R.id.confirmButton), view.findViewById(R.id.scroll), view.findViewById(R.id.content),
                view.findViewById(R.id.scrollContentBottomExtraSpace), view.findViewById(R.id.scrollIndicatorUp),
                view.findViewById(R.id.scrollIndicatorDown), view.findViewById(R.id.label), view.findViewById(R.id.message),
                view.findViewById(R.id.toolbar));
    }
}
