/*
 * Gives typed access to fragment_home. bind finds the image and the orders list by ID and builds
 * two nested bindings from included views, so a missing view inside the empty-state layout stops
 * this binding too.
 */
package get.dukan.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import get.cari.driver.app.R;

/**
 * Exposes the orders list, an empty-state image and two nested bindings. The empty-state views are
 * reached through emptyLayoutView, and the toolbar views through viewToolbar.
 */
public final class FragmentHomeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    public final ImageView contactSupportImageView;

    /**
     * Created by LayoutEmptyHomeBinding.bind, which requires the image and both texts under this
     * view and casts it to ConstraintLayout.
     */
    public final LayoutEmptyHomeBinding emptyLayoutView;

    public final RecyclerView ordersRecyclerView;

    /**
     * Built by HomeToolBarAppBinding.bind from the view with ID viewToolbar.
     */
    public final HomeToolBarAppBinding viewToolbar;

    public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView contactSupportImageView, @NonNull LayoutEmptyHomeBinding emptyLayoutView, @NonNull RecyclerView ordersRecyclerView, @NonNull HomeToolBarAppBinding viewToolbar) {
        this.rootView = rootView;
        this.contactSupportImageView = contactSupportImageView;
        this.emptyLayoutView = emptyLayoutView;
        this.ordersRecyclerView = ordersRecyclerView;
        this.viewToolbar = viewToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only lends layout params during inflation. Attaching happens through addView when
     * attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in argument order: contactSupportImageView, emptyLayoutView and its children,
     * ordersRecyclerView, then viewToolbar. The first failure is the one reported.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        return new FragmentHomeBinding((ConstraintLayout) rootView,
                (ImageView) require(rootView, R.id.contactSupportImageView),
                LayoutEmptyHomeBinding.bind(require(rootView, R.id.emptyLayoutView)),
                (RecyclerView) require(rootView, R.id.ordersRecyclerView),
                HomeToolBarAppBinding.bind(require(rootView, R.id.viewToolbar)));
    }

    /**
     * Fails with the resource name of the ID rather than returning null.
     */
    private static View require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
