package get.dukan.driver.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes contentLayout; the field is final and is set once in the constructor.
 */
public final class ActivityDocumentUploadBinding implements ViewBinding {

    public final ConstraintLayout contentLayout;

    public ActivityDocumentUploadBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout) {
        this.contentLayout = contentLayout;
    }
}
