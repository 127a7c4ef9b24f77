/*
 * Gives typed access to item_order_dispute_issue, a ConstraintLayout root with a description text,
 * a radio image and an inner ConstraintLayout. bind requires the three children by ID, and both
 * inflate overloads end there.
 */
package get.dukan.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import get.cari.driver.app.R;

public final class ItemOrderDisputeIssueBinding implements ViewBinding {

    /**
     * Public, and the same view getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public final TextView helpItemDescriptionTextView;

    public final ImageView radioImageView;

    /**
     * A ConstraintLayout found by ID; it is separate from rootView even though both have the same
     * type.
     */
    public final ConstraintLayout issueContainer;

    public ItemOrderDisputeIssueBinding(@NonNull ConstraintLayout rootView, @NonNull TextView helpItemDescriptionTextView, @NonNull ImageView radioImageView, @NonNull ConstraintLayout issueContainer) {
        this.rootView = rootView;
        this.helpItemDescriptionTextView = helpItemDescriptionTextView;
        this.radioImageView = radioImageView;
        this.issueContainer = issueContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderDisputeIssueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so that parent only lends layout params; addView attaches the root when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static ItemOrderDisputeIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_dispute_issue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in argument order (helpItemDescriptionTextView, radioImageView, issueContainer),
     * so the first missing ID in that order is reported.
     */
    @NonNull
    public static ItemOrderDisputeIssueBinding bind(@NonNull View rootView) {
        return new ItemOrderDisputeIssueBinding((ConstraintLayout) rootView,
                (TextView) require(rootView, R.id.helpItemDescriptionTextView),
                (ImageView) require(rootView, R.id.radioImageView),
                (ConstraintLayout) require(rootView, R.id.issueContainer));
    }

    /**
     * Throws with the resource name, for example package:id/radioImageView, instead of returning
     * null.
     */
    private static View require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
