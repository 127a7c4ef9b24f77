package get.dukan.driver.app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the permission button and the toolbar. The toolbar's back image and title are reached
 * through the nested ToolBarAppBinding.
 */
public final class FragmentLayoutPermissionBinding implements ViewBinding {

    public final AppCompatButton permissionButton;

    public final ToolBarAppBinding toolBar;

    public FragmentLayoutPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton permissionButton, @NonNull ToolBarAppBinding toolBar) {
        this.permissionButton = permissionButton;
        this.toolBar = toolBar;
    }
}
