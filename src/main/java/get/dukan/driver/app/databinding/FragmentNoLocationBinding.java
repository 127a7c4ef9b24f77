/*
 * Gives typed access to fragment_no_location. inflate inflates the layout, and bind casts the root
 * to CoordinatorLayout and requires the OK button by ID.
 */
package get.dukan.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import get.cari.driver.app.R;

/**
 * Exposes btnOk; the field is final and is set once in the constructor.
 */
public final class FragmentNoLocationBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Typed as Button, so bind fails with ClassCastException if the view at btnOk is not a Button.
     */
    public final Button btnOk;

    public FragmentNoLocationBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnOk) {
        this.rootView = rootView;
        this.btnOk = btnOk;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false.
     */
    @NonNull
    public static FragmentNoLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so that parent only lends layout params, then attaches with addView when
     * attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static FragmentNoLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_no_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNoLocationBinding bind(@NonNull View rootView) {
        return new FragmentNoLocationBinding((CoordinatorLayout) rootView,
                (Button) require(rootView, R.id.btnOk));
    }

    /**
     * Throws with the resource name, for example package:id/btnOk, when the view is absent.
     */
    private static View require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
