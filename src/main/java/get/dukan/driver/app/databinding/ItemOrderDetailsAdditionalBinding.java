/*
 * Gives typed access to item_order_details_additional, a LinearLayout root with one
 * additional-info text. Both inflate overloads end in bind, which casts the root and requires that
 * text by ID.
 */
package get.dukan.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import get.cari.driver.app.R;

public final class ItemOrderDetailsAdditionalBinding implements ViewBinding {

    /**
     * Public, and also the view getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    public final TextView additionalInfoTextView;

    public ItemOrderDetailsAdditionalBinding(@NonNull LinearLayout rootView, @NonNull TextView additionalInfoTextView) {
        this.rootView = rootView;
        this.additionalInfoTextView = additionalInfoTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attaching, so the root has no container layout params.
     */
    @NonNull
    public static ItemOrderDetailsAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches. addView does it when attachToParent is true, and that needs a
     * non-null parent.
     */
    @NonNull
    public static ItemOrderDetailsAdditionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_details_additional, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a LinearLayout throws ClassCastException before the text is looked up.
     */
    @NonNull
    public static ItemOrderDetailsAdditionalBinding bind(@NonNull View rootView) {
        return new ItemOrderDetailsAdditionalBinding((LinearLayout) rootView,
                (TextView) require(rootView, R.id.additionalInfoTextView));
    }

    /**
     * findViewById searches rootView and its descendants; a miss throws naming the ID.
     */
    private static View require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
