/*
 * Wraps item_section_empty, a FrameLayout root with no child views bound. inflate passes the
 * inflated root to bind, which only casts it.
 */
package get.dukan.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import get.cari.driver.app.R;

/**
 * Exposes only the root view.
 */
public final class ItemSectionEmptyBinding implements ViewBinding {

    /**
     * The only view kept; getRoot returns it.
     */
    @NonNull
    private final FrameLayout rootView;

    public ItemSectionEmptyBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;

    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, which leaves the root detached.
     */
    @NonNull
    public static ItemSectionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params during inflation. addView attaches the root when
     * attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static ItemSectionEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_section_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException when the view is not a FrameLayout.
     */
    @NonNull
    public static ItemSectionEmptyBinding bind(@NonNull View rootView) {
        return new ItemSectionEmptyBinding((FrameLayout) rootView);
    }

    /**
     * Finds id under rootView, or throws with its resource name.
     */
    private static View require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
