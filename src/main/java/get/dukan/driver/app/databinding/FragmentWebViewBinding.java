package get.dukan.driver.app.databinding;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Exposes the progress indicator, the toolbar and the web view. The toolbar's back image and title
 * are reached through the nested ToolBarAppBinding.
 */
public final class FragmentWebViewBinding implements ViewBinding {

    public final LinearProgressIndicator progressIndicator;

    public final ToolBarAppBinding toolBar;

    public final WebView webView;

    public FragmentWebViewBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearProgressIndicator progressIndicator, @NonNull ToolBarAppBinding toolBar, @NonNull WebView webView) {
        this.progressIndicator = progressIndicator;
        this.toolBar = toolBar;
        this.webView = webView;
    }
}
