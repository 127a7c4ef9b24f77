package get.dukan.driver.app.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the row root and its text; both are final and set once.
 */
public final class ItemLookupBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    public final TextView itemText;

    public ItemLookupBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemText) {
        this.rootView = rootView;
        this.itemText = itemText;
    }
}
