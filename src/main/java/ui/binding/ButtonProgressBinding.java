/*
 * Holds direct references to the views of an error overlay: a body container, a message, a retry
 * button and a progress indicator. getRoot gives the overlay's outer layout. WebViewBinding.bind
 * builds this binding from the overlay's child views and exposes it through getErrorContent.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ButtonProgressBinding implements ViewBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final ConstraintLayout body;
    @NonNull
    public final CircularProgressIndicator progress;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView title;

    /**
     * The arguments come in the order root, body, message, button, progress. bind passes the views
     * with the ids body, errorMessage, retryAction and progress in that order.
     */
    public ButtonProgressBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView, @NonNull Button button2, @NonNull CircularProgressIndicator circularProgressIndicator) {
        this.rootView = constraintLayout;
        this.body = constraintLayout2;
        this.title = textView;
        this.button = button2;
        this.progress = circularProgressIndicator;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /** The message and the button under the names the browser's error overlay reads. */
    @NonNull
    public final TextView getErrorMessage() {
        return title;
    }

    @NonNull
    public final Button getRetryAction() {
        return button;
    }
}
