package get.dukan.driver.app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the document and close images. Both are ImageView, so swapping the two constructor
 * arguments still compiles.
 */
public final class FragmentDocumentViewerDialogBinding implements ViewBinding {

    public final ImageView documentImage;

    public final ImageView closeImage;

    public FragmentDocumentViewerDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView documentImage, @NonNull ImageView closeImage) {
        this.documentImage = documentImage;
        this.closeImage = closeImage;
    }
}
