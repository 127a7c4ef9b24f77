/*
 * Gives typed access to item_help_support, a LinearLayout root with a page-name text and an inner
 * LinearLayout. bind requires both children by ID, and both inflate overloads end there.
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

public final class ItemHelpSupportBinding implements ViewBinding {

    /**
     * The public field and getRoot return the same view.
     */
    @NonNull
    public final LinearLayout rootView;

    public final TextView pageNameTextView;

    /**
     * A LinearLayout found by ID inside rootView; it is a different view from the root itself.
     */
    public final LinearLayout itemLayout;

    public ItemHelpSupportBinding(@NonNull LinearLayout rootView, @NonNull TextView pageNameTextView, @NonNull LinearLayout itemLayout) {
        this.rootView = rootView;
        this.pageNameTextView = pageNameTextView;
        this.itemLayout = itemLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHelpSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only lends layout params to the inflater. addView attaches the root when
     * attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static ItemHelpSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_help_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * pageNameTextView is looked up first, so it is named if both children are missing.
     */
    @NonNull
    public static ItemHelpSupportBinding bind(@NonNull View rootView) {
        return new ItemHelpSupportBinding((LinearLayout) rootView,
                (TextView) require(rootView, R.id.pageNameTextView),
                (LinearLayout) require(rootView, R.id.itemLayout));
    }

    /**
     * findViewById checks rootView and its descendants.
     */
    private static View require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
