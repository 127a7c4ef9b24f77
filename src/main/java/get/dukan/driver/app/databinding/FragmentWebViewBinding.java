/*
 * Gives typed access to fragment_web_view, a CoordinatorLayout with a linear progress indicator,
 * an included toolbar and a WebView. bind requires each by ID and binds the toolbar through
 * ToolBarAppBinding.bind.
 */
package get.dukan.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import get.cari.driver.app.R;

public final class FragmentWebViewBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    public final LinearProgressIndicator progressIndicator;

    /**
     * Nested binding from the view with ID toolBar, which must be an AppBarLayout holding a back
     * image and a title.
     */
    public final ToolBarAppBinding toolBar;

    public final WebView webView;

    public FragmentWebViewBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearProgressIndicator progressIndicator, @NonNull ToolBarAppBinding toolBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
        this.toolBar = toolBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so that parent only supplies layout params; addView attaches the root when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in argument order (progressIndicator, toolBar, webView), so the first missing ID
     * in that order is reported. A title missing from the toolbar is reported from inside
     * ToolBarAppBinding.bind.
     */
    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View rootView) {
        return new FragmentWebViewBinding((CoordinatorLayout) rootView,
                (LinearProgressIndicator) require(rootView, R.id.progressIndicator),
                ToolBarAppBinding.bind(require(rootView, R.id.toolBar)),
                (WebView) require(rootView, R.id.webView));
    }

    /**
     * findViewById checks rootView and its descendants.
     */
    private static View require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
