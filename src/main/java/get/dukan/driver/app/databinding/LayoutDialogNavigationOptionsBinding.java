/*
 * Wraps layout_dialog_navigation_options, a LinearLayout root with no bound children. inflate
 * inflates the layout and bind casts the root.
 */
package get.dukan.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import get.cari.driver.app.R;

/**
 * Exposes only the root view.
 */
public final class LayoutDialogNavigationOptionsBinding implements ViewBinding {

    /**
     * The one view this binding keeps; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    public LayoutDialogNavigationOptionsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;

    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no container layout params and stays detached.
     */
    @NonNull
    public static LayoutDialogNavigationOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach. addView does it when attachToParent is true, and a null
     * parent then throws.
     */
    @NonNull
    public static LayoutDialogNavigationOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_dialog_navigation_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A ClassCastException follows if the given view is not a LinearLayout.
     */
    @NonNull
    public static LayoutDialogNavigationOptionsBinding bind(@NonNull View rootView) {
        return new LayoutDialogNavigationOptionsBinding((LinearLayout) rootView);
    }

    /**
     * Throws with the resource name of id when no view under rootView matches.
     */
    private static View require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
