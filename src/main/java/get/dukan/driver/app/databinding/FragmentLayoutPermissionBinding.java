/*
 * Gives typed access to fragment_layout_permission. bind requires a continue button and an
 * included toolbar under a ConstraintLayout root, and binds the toolbar through
 * ToolBarAppBinding.bind.
 */
package get.dukan.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import get.cari.driver.app.R;

public final class FragmentLayoutPermissionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as AppCompatButton, so the view with this ID must be one, or bind throws
     * ClassCastException.
     */
    public final AppCompatButton continueButton;

    public final ToolBarAppBinding viewToolbar;

    public FragmentLayoutPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton continueButton, @NonNull ToolBarAppBinding viewToolbar) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.viewToolbar = viewToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to passing a null parent with no attaching.
     */
    @NonNull
    public static FragmentLayoutPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so that parent only sets layout params; addView attaches the root when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static FragmentLayoutPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_layout_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * continueButton is required before viewToolbar, so it is the one named if both are absent.
     */
    @NonNull
    public static FragmentLayoutPermissionBinding bind(@NonNull View rootView) {
        return new FragmentLayoutPermissionBinding((ConstraintLayout) rootView,
                (AppCompatButton) require(rootView, R.id.continueButton),
                ToolBarAppBinding.bind(require(rootView, R.id.viewToolbar)));
    }

    /**
     * findViewById checks rootView and its descendants; a miss throws with the ID's resource name.
     */
    private static View require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
