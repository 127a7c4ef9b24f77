package get.dukan.driver.app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the close image, the title and the items list. All fields are final and are assigned
 * once, in the constructor's parameter order.
 */
public final class FragmentLookupDialogBinding implements ViewBinding {

    public final ImageView closeImage;

    public final TextView titleText;

    public final RecyclerView itemsList;

    public FragmentLookupDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImage, @NonNull TextView titleText, @NonNull RecyclerView itemsList) {
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.itemsList = itemsList;
    }
}
