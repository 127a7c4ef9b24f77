/*
 * Gives typed access to activity_no_location. inflate builds the view tree and bind wraps it,
 * requiring a ConstraintLayout root and a contentLayout descendant.
 */
package get.dukan.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import get.cari.driver.app.R;

public final class ActivityNoLocationBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the view found by R.id.contentLayout; it is final and fixed at construction.
     */
    public final ConstraintLayout contentLayout;

    public ActivityNoLocationBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, only supplies layout params to the inflater. addView then attaches the
     * root if attachToParent is true, which requires parent to be non-null.
     */
    @NonNull
    public static ActivityNoLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_no_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
     * another type.
     */
    @NonNull
    public static ActivityNoLocationBinding bind(@NonNull View rootView) {
        return new ActivityNoLocationBinding((ConstraintLayout) rootView,
                (ConstraintLayout) require(rootView, R.id.contentLayout));
    }

    /**
     * findViewById matches the root itself or any descendant; the exception message carries the
     * resource name rather than the raw number.
     */
    private static View require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
