/*
 * Gives typed access to layout_empty_home, a ConstraintLayout with an image, a title and a
 * description. bind requires the three children by ID, and FragmentHomeBinding also calls it for
 * its included empty-state view.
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
 * The constructor takes rootView last, unlike the field order. titleTextView and descriptionTextView are both
 * TextView, so swapping them at a call site still compiles.
 */
public final class LayoutEmptyHomeBinding implements ViewBinding {

    /**
     * Required in bind, so it is non-null once bound.
     */
    public final TextView titleTextView;

    /**
     * Public, and the same view getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public final ImageView notActiveImageView;

    public final TextView descriptionTextView;

    public LayoutEmptyHomeBinding(@NonNull ImageView notActiveImageView, @NonNull TextView titleTextView, @NonNull TextView descriptionTextView, @NonNull ConstraintLayout rootView) {
        this.titleTextView = titleTextView;
        this.notActiveImageView = notActiveImageView;
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only lends layout params to the inflater. addView attaches the root when
     * attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static LayoutEmptyHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_empty_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are looked up before the root cast, in the order notActiveImageView, titleTextView,
     * descriptionTextView. The first missing one is reported ahead of a wrong root type.
     */
    @NonNull
    public static LayoutEmptyHomeBinding bind(@NonNull View rootView) {
        return new LayoutEmptyHomeBinding((ImageView) require(rootView, R.id.notActiveImageView),
                (TextView) require(rootView, R.id.titleTextView),
                (TextView) require(rootView, R.id.descriptionTextView),
                (ConstraintLayout) rootView);
    }

    /**
     * Throws with the resource name, for example package:id/titleTextView, instead of returning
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
