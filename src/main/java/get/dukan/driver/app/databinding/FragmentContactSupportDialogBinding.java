/*
 * Wraps fragment_contact_support_dialog, whose root is a Material card view. bind only casts that
 * root, and both inflate overloads end in bind.
 */
package get.dukan.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import get.cari.driver.app.R;

/**
 * Exposes only the root view.
 */
public final class FragmentContactSupportDialogBinding implements ViewBinding {

    /**
     * The card root; getRoot returns it unchanged.
     */
    @NonNull
    private final MaterialCardView rootView;

    public FragmentContactSupportDialogBinding(@NonNull MaterialCardView rootView) {
        this.rootView = rootView;

    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the card carries no container layout
     * params.
     */
    @NonNull
    public static FragmentContactSupportDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches. addView below does it only when attachToParent is true, and
     * that case needs a non-null parent.
     */
    @NonNull
    public static FragmentContactSupportDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_contact_support_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root of any type other than MaterialCardView throws ClassCastException.
     */
    @NonNull
    public static FragmentContactSupportDialogBinding bind(@NonNull View rootView) {
        return new FragmentContactSupportDialogBinding((MaterialCardView) rootView);
    }

    /**
     * Looks up an id under rootView and throws with the id's resource name if it is absent.
     */
    private static View require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
