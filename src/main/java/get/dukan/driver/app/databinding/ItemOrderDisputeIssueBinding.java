package get.dukan.driver.app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * rootView and issueContainer are both ConstraintLayout, so swapping them at a call site still
 * compiles.
 */
public final class ItemOrderDisputeIssueBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public final TextView issueText;

    public final ImageView issueIcon;

    public final ConstraintLayout issueContainer;

    public ItemOrderDisputeIssueBinding(@NonNull ConstraintLayout rootView, @NonNull TextView issueText, @NonNull ImageView issueIcon, @NonNull ConstraintLayout issueContainer) {
        this.rootView = rootView;
        this.issueText = issueText;
        this.issueIcon = issueIcon;
        this.issueContainer = issueContainer;
    }
}
