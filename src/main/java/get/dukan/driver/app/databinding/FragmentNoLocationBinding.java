package get.dukan.driver.app.databinding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes retryButton; the field is final and is set once in the constructor.
 */
public final class FragmentNoLocationBinding implements ViewBinding {

    public final Button retryButton;

    public FragmentNoLocationBinding(@NonNull CoordinatorLayout rootView, @NonNull Button retryButton) {
        this.retryButton = retryButton;
    }
}
