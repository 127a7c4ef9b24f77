package get.dukan.driver.app.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Exposes the bottom navigation, swipe-refresh and coordinator views. rootView and
 * coordinatorLayout share a type, so swapping them at a call site still compiles.
 */
public final class ActivityMainBinding implements ViewBinding {

    public final BottomNavigationView bottomNavigation;

    public final SwipeRefreshLayout swipeRefresh;

    public final CoordinatorLayout coordinatorLayout;

    public ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull BottomNavigationView bottomNavigation, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull CoordinatorLayout coordinatorLayout) {
        this.bottomNavigation = bottomNavigation;
        this.swipeRefresh = swipeRefresh;
        this.coordinatorLayout = coordinatorLayout;
    }
}
