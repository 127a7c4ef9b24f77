/*
 * Gives typed access to fragment_location_request, a CoordinatorLayout with an allow-access button
 * and an included toolbar. inflate leads to bind, which requires both.
 */
package get.dukan.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import get.cari.driver.app.R;

public final class FragmentLocationRequestBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Typed as a plain Button, so any Button subclass at this ID passes the cast in bind.
     */
    public final Button allowAccessButton;

    /**
     * Nested binding from ToolBarAppBinding.bind, which needs the included view to be an
     * AppBarLayout.
     */
    public final ToolBarAppBinding viewToolbar;

    public FragmentLocationRequestBinding(@NonNull CoordinatorLayout rootView, @NonNull Button allowAccessButton, @NonNull ToolBarAppBinding viewToolbar) {
        this.rootView = rootView;
        this.allowAccessButton = allowAccessButton;
        this.viewToolbar = viewToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLocationRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params to the inflater. addView attaches the root when
     * attachToParent is true, and parent must then be non-null.
     */
    @NonNull
    public static FragmentLocationRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_location_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * allowAccessButton is looked up before viewToolbar, so it is reported first when both are
     * missing.
     */
    @NonNull
    public static FragmentLocationRequestBinding bind(@NonNull View rootView) {
        return new FragmentLocationRequestBinding((CoordinatorLayout) rootView,
                (Button) require(rootView, R.id.allowAccessButton),
                ToolBarAppBinding.bind(require(rootView, R.id.viewToolbar)));
    }

    /**
     * Throws with the ID's resource name rather than returning null.
     */
    private static View require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
