/*
 * Gives typed access to item_lookup, a RelativeLayout root with one value text. inflate inflates
 * the layout, and bind casts the root and requires the text by ID.
 */
package get.dukan.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import get.cari.driver.app.R;

public final class ItemLookupBinding implements ViewBinding {

    /**
     * Readable directly or through getRoot; both give the same view.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Required in bind, so it is never null once bound.
     */
    public final TextView lookupValueTextView;

    public ItemLookupBinding(@NonNull RelativeLayout rootView, @NonNull TextView lookupValueTextView) {
        this.rootView = rootView;
        this.lookupValueTextView = lookupValueTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLookupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so that parent only supplies layout params. The root is attached by
     * addView when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static ItemLookupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_lookup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLookupBinding bind(@NonNull View rootView) {
        return new ItemLookupBinding((RelativeLayout) rootView,
                (TextView) require(rootView, R.id.lookupValueTextView));
    }

    /**
     * Throws with the resource name, for example package:id/lookupValueTextView, instead of
     * returning null.
     */
    private static View require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
