package get.dukan.driver.app.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the orders list, an empty-state image and two nested bindings. The empty-state views are
 * reached through emptyLayout, and the toolbar views through toolBar.
 */
public final class FragmentHomeBinding implements ViewBinding {

    public final ImageView emptyImage;

    public final LayoutEmptyHomeBinding emptyLayout;

    public final RecyclerView ordersList;

    public final HomeToolBarAppBinding toolBar;

    public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyImage, @NonNull LayoutEmptyHomeBinding emptyLayout, @NonNull RecyclerView ordersList, @NonNull HomeToolBarAppBinding toolBar) {
        this.emptyImage = emptyImage;
        this.emptyLayout = emptyLayout;
        this.ordersList = ordersList;
        this.toolBar = toolBar;
    }
}
