package get.dukan.driver.app.databinding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the request button and the toolbar. The toolbar's back image and title are reached
 * through the nested ToolBarAppBinding.
 */
public final class FragmentLocationRequestBinding implements ViewBinding {

    public final Button requestButton;

    public final ToolBarAppBinding toolBar;

    public FragmentLocationRequestBinding(@NonNull CoordinatorLayout rootView, @NonNull Button requestButton, @NonNull ToolBarAppBinding toolBar) {
        this.requestButton = requestButton;
        this.toolBar = toolBar;
    }
}
