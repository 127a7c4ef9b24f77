/*
 * Gives typed access to activity_main, whose CoordinatorLayout root holds a bottom navigation bar,
 * a swipe-refresh container and a nested CoordinatorLayout. inflate ends in bind, which fetches
 * each child through require, and any missing ID stops binding with a NullPointerException.
 */
package get.dukan.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import get.cari.driver.app.R;

public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    public final BottomNavigationView bottomNavigationView;

    public final SwipeRefreshLayout globalSwipeRefreshLayout;

    /**
     * A second CoordinatorLayout found by ID; it is a different view from rootView, which is what
     * getRoot returns.
     */
    public final CoordinatorLayout coordinatorLayout;

    public ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull BottomNavigationView bottomNavigationView, @NonNull SwipeRefreshLayout globalSwipeRefreshLayout, @NonNull CoordinatorLayout coordinatorLayout) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.globalSwipeRefreshLayout = globalSwipeRefreshLayout;
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added to parent by hand after inflation, so parent must be non-null when
     * attachToParent is true.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Java evaluates arguments left to right, so a root of another type throws ClassCastException
     * before any lookup. If both bottomNavigationView and coordinatorLayout are missing, the
     * exception names bottomNavigationView.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        return new ActivityMainBinding((CoordinatorLayout) rootView,
                (BottomNavigationView) require(rootView, R.id.bottomNavigationView),
                (SwipeRefreshLayout) require(rootView, R.id.globalSwipeRefreshLayout),
                (CoordinatorLayout) require(rootView, R.id.coordinatorLayout));
    }

    /**
     * Throws instead of returning null, so every field in the binding is usable.
     */
    private static View require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
