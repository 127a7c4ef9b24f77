package get.dukan.driver.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes contentLayout; the field is final and is set once in the constructor.
 */
public final class ActivityLocationRequestBinding implements ViewBinding {

    public final ConstraintLayout contentLayout;

    public ActivityLocationRequestBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout) {
        this.contentLayout = contentLayout;
    }
}
