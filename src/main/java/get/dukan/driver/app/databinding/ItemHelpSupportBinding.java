package get.dukan.driver.app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * rootView and itemLayout are both LinearLayout, so swapping them at a call site still compiles.
 */
public final class ItemHelpSupportBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public final TextView titleText;

    public final LinearLayout itemLayout;

    public ItemHelpSupportBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull LinearLayout itemLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.itemLayout = itemLayout;
    }
}
