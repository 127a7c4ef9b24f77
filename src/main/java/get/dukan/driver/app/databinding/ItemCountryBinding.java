package get.dukan.driver.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The constructor takes rootView last, unlike the field order. nameText and codeText are both
 * TextView, so swapping them at a call site still compiles.
 */
public final class ItemCountryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public final TextView nameText;

    public final ImageView flagImage;

    public final TextView codeText;

    public ItemCountryBinding(@NonNull ImageView flagImage, @NonNull TextView nameText, @NonNull TextView codeText, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.flagImage = flagImage;
        this.codeText = codeText;
    }
}
