package get.dukan.driver.app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the row root and its value text; both are final and set once.
 */
public final class ItemOrderDetailsAdditionalBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public final TextView valueText;

    public ItemOrderDetailsAdditionalBinding(@NonNull LinearLayout rootView, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.valueText = valueText;
    }
}
