/*
 * Holds a web page screen: a toolbar, a WebView and a progress indicator. The switch and container
 * of the privacy settings' CCPA bar are looked up on demand rather than stored.
 */
package ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorrafen.sudoku.match.R;

public final class WebProgressBinding implements ViewBinding {
    @NonNull
    public final CircularProgressIndicator progress;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final WebView webView;

    /**
     * The argument order is root, progress, toolbar, web view, and each has a distinct type.
     */
    public WebProgressBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CircularProgressIndicator circularProgressIndicator, @NonNull MaterialToolbar materialToolbar, @NonNull WebView webView2) {
        this.rootView = constraintLayout;
        this.progress = circularProgressIndicator;
        this.toolbar = materialToolbar;
        this.webView = webView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /** The CCPA bar of the privacy settings: its switch, and the container that shows it. */
    @NonNull
    public final SwitchMaterial getSwitchBar() {
        // This searches under the root on every call instead of storing the result. The view with
        // that id must be a SwitchMaterial, or the implicit cast fails.
        return rootView.findViewById(R.id.switchBar);
    }

    @NonNull
    public final View getCcpaContainer() {
        return rootView.findViewById(R.id.ccpaContainer);
    }
}
