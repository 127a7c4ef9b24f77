/*
 * Wraps the activity_splash layout, whose root is a FrameLayout with no child views bound. inflate
 * passes the inflated root to bind, which only casts it.
 */
package get.dukan.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import get.cari.driver.app.R;

/**
 * Exposes only the root view.
 */
public final class ActivitySplashBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the only view this binding keeps.
     */
    @NonNull
    private final FrameLayout rootView;

    public ActivitySplashBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;

    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot false keeps the inflater from attaching. The root is added to parent only when
     * attachToParent is true, and parent must then be non-null.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        return new ActivitySplashBinding((FrameLayout) rootView);
    }

    /**
     * Looks up a view by ID under rootView and throws with its resource name when it is absent.
     */
    private static View require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
