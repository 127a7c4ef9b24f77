/*
 * Gives typed access to fragment_help_support, a CoordinatorLayout root holding a RecyclerView and
 * an included toolbar. bind looks up the list by ID and hands the toolbar to
 * ToolBarAppBinding.bind.
 */
package get.dukan.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import get.cari.driver.app.R;

public final class FragmentHelpSupportBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    public final RecyclerView helpSupportRecyclerView;

    /**
     * Nested binding whose own fields give the toolbar's back image and title.
     */
    public final ToolBarAppBinding viewToolbar;

    public FragmentHelpSupportBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView helpSupportRecyclerView, @NonNull ToolBarAppBinding viewToolbar) {
        this.rootView = rootView;
        this.helpSupportRecyclerView = helpSupportRecyclerView;
        this.viewToolbar = viewToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHelpSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so that parent only shapes layout params. The root is attached with
     * addView when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static FragmentHelpSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_help_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a CoordinatorLayout throws ClassCastException before either lookup. The
     * recycler view is required first, so it is reported ahead of a missing viewToolbar.
     */
    @NonNull
    public static FragmentHelpSupportBinding bind(@NonNull View rootView) {
        return new FragmentHelpSupportBinding((CoordinatorLayout) rootView,
                (RecyclerView) require(rootView, R.id.helpSupportRecyclerView),
                ToolBarAppBinding.bind(require(rootView, R.id.viewToolbar)));
    }

    /**
     * findViewById looks at rootView and all of its descendants.
     */
    private static View require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
