/*
 * Gives typed access to the item_country layout, a ConstraintLayout with a flag image and name and
 * code texts. inflate ends in bind, which requires the three children by ID and passes the root
 * last to match the constructor.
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

/**
 * The constructor takes rootView last, unlike the field order. countryNameTextView and countryCodeTextView are both
 * TextView, so swapping them at a call site still compiles.
 */
public final class ItemCountryBinding implements ViewBinding {

    /**
     * Readable directly as well as through getRoot; both give the same view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public final TextView countryNameTextView;

    public final ImageView countryFlagImageView;

    public final TextView countryCodeTextView;

    public ItemCountryBinding(@NonNull ImageView countryFlagImageView, @NonNull TextView countryNameTextView, @NonNull TextView countryCodeTextView, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.countryNameTextView = countryNameTextView;
        this.countryFlagImageView = countryFlagImageView;
        this.countryCodeTextView = countryCodeTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so that parent only lends layout params; addView attaches the root when
     * attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast only after all three lookups, so a missing child is reported before a root
     * of the wrong type would raise ClassCastException.
     */
    @NonNull
    public static ItemCountryBinding bind(@NonNull View rootView) {
        return new ItemCountryBinding((ImageView) require(rootView, R.id.countryFlagImageView),
                (TextView) require(rootView, R.id.countryNameTextView),
                (TextView) require(rootView, R.id.countryCodeTextView),
                (ConstraintLayout) rootView);
    }

    /**
     * Throws with the resource name, for example package:id/countryCodeTextView, when the view is
     * absent.
     */
    private static View require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
