/*
 * Gives typed access to fragment_countries. bind fetches the list and search field by ID and also
 * binds the included toolbar view, so a failure inside the toolbar stops this binding too.
 */
package get.dukan.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import get.cari.driver.app.R;

/**
 * Exposes the countries list, the search field and the toolbar. viewToolbar is a nested
 * ToolBarAppBinding, so its back image and title are reached through it.
 */
public final class FragmentCountriesBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    public final RecyclerView countriesRecyclerView;

    public final EditText searchEditText;

    /**
     * Built by ToolBarAppBinding.bind, which casts the included view to AppBarLayout.
     */
    public final ToolBarAppBinding viewToolbar;

    public FragmentCountriesBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView countriesRecyclerView, @NonNull EditText searchEditText, @NonNull ToolBarAppBinding viewToolbar) {
        this.rootView = rootView;
        this.countriesRecyclerView = countriesRecyclerView;
        this.searchEditText = searchEditText;
        this.viewToolbar = viewToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCountriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so that parent only lends layout params; addView attaches the root when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static FragmentCountriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_countries, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Arguments run left to right: the root cast, then countriesRecyclerView, searchEditText and
     * the toolbar, so the first missing ID in that order is reported. A toolbar missing its title
     * view fails inside ToolBarAppBinding.bind with the title's ID.
     */
    @NonNull
    public static FragmentCountriesBinding bind(@NonNull View rootView) {
        return new FragmentCountriesBinding((CoordinatorLayout) rootView,
                (RecyclerView) require(rootView, R.id.countriesRecyclerView),
                (EditText) require(rootView, R.id.searchEditText),
                ToolBarAppBinding.bind(require(rootView, R.id.viewToolbar)));
    }

    /**
     * Returns a non-null view or throws with the ID's resource name.
     */
    private static View require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
