package get.dukan.driver.app.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the close image, the issues list and two buttons. cancelButton and submitButton share a
 * type, so swapping them at a call site still compiles.
 */
public final class FragmentOrderDisputeHelpCenterDialogBinding implements ViewBinding {

    public final ImageView closeImage;

    public final AppCompatButton cancelButton;

    public final RecyclerView issuesList;

    public final AppCompatButton submitButton;

    public FragmentOrderDisputeHelpCenterDialogBinding(@NonNull ImageView closeImage, @NonNull AppCompatButton cancelButton, @NonNull RecyclerView issuesList, @NonNull AppCompatButton submitButton) {
        this.closeImage = closeImage;
        this.cancelButton = cancelButton;
        this.issuesList = issuesList;
        this.submitButton = submitButton;
    }
}
