package ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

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
     * toolbarBinding is a nested ButtonProgressBinding, separate from the MaterialToolbar field.
     * getRoot returns this layout, not the nested binding's root.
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
}
