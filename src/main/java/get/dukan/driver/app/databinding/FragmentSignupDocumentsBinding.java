/*
 * Gives typed access to fragment_signup_documents, a CoordinatorLayout holding a continue button,
 * a RecyclerView, a steps layout and an included toolbar. bind requires each by ID and binds the
 * toolbar through ToolBarAppBinding.bind.
 */
package get.dukan.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import get.cari.driver.app.R;

public final class FragmentSignupDocumentsBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    public final AppCompatButton continueButton;

    public final RecyclerView ordersRecyclerView;

    /**
     * Bound by ID as a RelativeLayout; a view of another type at stepsLayout makes bind throw
     * ClassCastException.
     */
    public final RelativeLayout stepsLayout;

    /**
     * Nested toolbar binding; its back image and title must exist under the included view.
     */
    public final ToolBarAppBinding viewToolbar;

    public FragmentSignupDocumentsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatButton continueButton, @NonNull RecyclerView ordersRecyclerView, @NonNull RelativeLayout stepsLayout, @NonNull ToolBarAppBinding viewToolbar) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.ordersRecyclerView = ordersRecyclerView;
        this.stepsLayout = stepsLayout;
        this.viewToolbar = viewToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignupDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only lends layout params to the inflater. The root is added with addView when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static FragmentSignupDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_signup_documents, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Argument order sets which missing ID is reported: continueButton, ordersRecyclerView,
     * stepsLayout, then viewToolbar.
     */
    @NonNull
    public static FragmentSignupDocumentsBinding bind(@NonNull View rootView) {
        return new FragmentSignupDocumentsBinding((CoordinatorLayout) rootView,
                (AppCompatButton) require(rootView, R.id.continueButton),
                (RecyclerView) require(rootView, R.id.ordersRecyclerView),
                (RelativeLayout) require(rootView, R.id.stepsLayout),
                ToolBarAppBinding.bind(require(rootView, R.id.viewToolbar)));
    }

    /**
     * Throws with the resource name, for example package:id/stepsLayout, instead of returning
     * null.
     */
    private static View require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
