package get.dukan.driver.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The constructor takes rootView last, unlike the field order. titleText and messageText are both
 * TextView, so swapping them at a call site still compiles.
 */
public final class LayoutEmptyHomeBinding implements ViewBinding {

    public final TextView titleText;

    @NonNull
    public final ConstraintLayout rootView;

    public final ImageView emptyImage;

    public final TextView messageText;

    public LayoutEmptyHomeBinding(@NonNull ImageView emptyImage, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull ConstraintLayout rootView) {
        this.titleText = titleText;
        this.emptyImage = emptyImage;
        this.rootView = rootView;
        this.messageText = messageText;
    }
}
