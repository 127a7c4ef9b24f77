package get.dukan.driver.app.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the help list and the toolbar. The toolbar's own views are reached through the nested
 * ToolBarAppBinding.
 */
public final class FragmentHelpSupportBinding implements ViewBinding {

    public final RecyclerView helpList;

    public final ToolBarAppBinding toolBar;

    public FragmentHelpSupportBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView helpList, @NonNull ToolBarAppBinding toolBar) {
        this.helpList = helpList;
        this.toolBar = toolBar;
    }
}
