/*
 * Binds the consent browser's layout: a toolbar, a web view, a loading indicator and a nested
 * error overlay that is bound as a ButtonProgressBinding. bind looks every view up once and stores
 * it. The getters give the browser the names it reads, so getErrorContent returns the nested
 * binding and not a single view.
 */
package ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lorrafen.sudoku.match.R;

public final class WebViewBinding implements ViewBinding {
    @NonNull
    public final CircularProgressIndicator progress;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final ButtonProgressBinding toolbarBinding;
    @NonNull
    public final WebView webView;

    /**
     * The overlay binding is the second argument and must already be built. bind builds it first
     * from the errorContent view.
     */
    public WebViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ButtonProgressBinding buttonProgressBinding, @NonNull CircularProgressIndicator circularProgressIndicator, @NonNull MaterialToolbar materialToolbar, @NonNull WebView webView2) {
        this.rootView = constraintLayout;
        this.toolbarBinding = buttonProgressBinding;
        this.progress = circularProgressIndicator;
        this.toolbar = materialToolbar;
        this.webView = webView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /** The views under the names the browser reads: its progress bar, error overlay and web view. */
    @NonNull
    public final CircularProgressIndicator getProgressBar() {
        return progress;
    }

    @NonNull
    public final ButtonProgressBinding getErrorContent() {
        return toolbarBinding;
    }

    @NonNull
    public final WebView getWebview() {
        return webView;
    }

    /** Binds the views of the browser's layout (eb_consent_browser_fragment) under [view]. */
    @NonNull
    public static WebViewBinding bind(@NonNull View view) {
        // The overlay must exist in the layout. If it is absent, error is null and the lookups
        // inside it throw NullPointerException.
        View error = view.findViewById(R.id.errorContent);
        // The overlay's own lookups are scoped to the error view, so its progress is a different
        // indicator from the outer progressBar. Each result is cast to the parameter type it
        // fills, and a layout with other view types throws ClassCastException.
        return new WebViewBinding((ConstraintLayout) view,
                new ButtonProgressBinding((ConstraintLayout) error, error.findViewById(R.id.body), error.findViewById(R.id.errorMessage),
                        error.findViewById(R.id.retryAction), error.findViewById(R.id.progress)),
                view.findViewById(R.id.progressBar), view.findViewById(R.id.toolbar), view.findViewById(R.id.webview));
    }
}
