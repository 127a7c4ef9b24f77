/*
 * Gives typed access to fragment_order_dispute_help_center_dialog, a LinearLayout root with a
 * close icon, cancel and submit buttons and a RecyclerView. Both inflate overloads end in bind,
 * which requires all four by ID, so no field is null on a bound instance.
 */
package get.dukan.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import get.cari.driver.app.R;

public final class FragmentOrderDisputeHelpCenterDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    public final ImageView closeImageView;

    /**
     * cancelButton and submitButton share the type AppCompatButton, so only the constructor's
     * argument order keeps them apart.
     */
    public final AppCompatButton cancelButton;

    public final RecyclerView helpCenterRecyclerView;

    public final AppCompatButton submitButton;

    public FragmentOrderDisputeHelpCenterDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImageView, @NonNull AppCompatButton cancelButton, @NonNull RecyclerView helpCenterRecyclerView, @NonNull AppCompatButton submitButton) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.cancelButton = cancelButton;
        this.helpCenterRecyclerView = helpCenterRecyclerView;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderDisputeHelpCenterDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only lends layout params to the inflater. addView attaches the root when
     * attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static FragmentOrderDisputeHelpCenterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_order_dispute_help_center_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to LinearLayout before any lookup. Lookups then run in argument order
     * (closeImageView, cancelButton, helpCenterRecyclerView, submitButton), and the first missing
     * one is named.
     */
    @NonNull
    public static FragmentOrderDisputeHelpCenterDialogBinding bind(@NonNull View rootView) {
        return new FragmentOrderDisputeHelpCenterDialogBinding((LinearLayout) rootView,
                (ImageView) require(rootView, R.id.closeImageView),
                (AppCompatButton) require(rootView, R.id.cancelButton),
                (RecyclerView) require(rootView, R.id.helpCenterRecyclerView),
                (AppCompatButton) require(rootView, R.id.submitButton));
    }

    /**
     * findViewById searches rootView and its descendants; getResourceName turns the numeric ID
     * into a readable name for the message.
     */
    private static View require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
