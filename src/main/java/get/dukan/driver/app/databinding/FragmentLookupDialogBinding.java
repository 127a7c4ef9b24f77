/*
 * Gives typed access to fragment_lookup_dialog, a RelativeLayout with a close icon, a title and a
 * RecyclerView. Both inflate overloads end in bind, which requires all three by ID.
 */
package get.dukan.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import get.cari.driver.app.R;

public final class FragmentLookupDialogBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    public final ImageView closeImageView;

    /**
     * TextView for the list title; because it is required, it is never null once bound.
     */
    public final TextView listTitleTextView;

    public final RecyclerView rvLookupDialog;

    public FragmentLookupDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImageView, @NonNull TextView listTitleTextView, @NonNull RecyclerView rvLookupDialog) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.listTitleTextView = listTitleTextView;
        this.rvLookupDialog = rvLookupDialog;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no container layout params apply and nothing is attached.
     */
    @NonNull
    public static FragmentLookupDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLookupDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_lookup_dialog, parent, false);
        // Attaching is done here after a detached inflate; a null parent with attachToParent true
        // throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a RelativeLayout throws ClassCastException first. Lookups then follow
     * argument order (closeImageView, listTitleTextView, rvLookupDialog), so the first missing one
     * in that order is named.
     */
    @NonNull
    public static FragmentLookupDialogBinding bind(@NonNull View rootView) {
        return new FragmentLookupDialogBinding((RelativeLayout) rootView,
                (ImageView) require(rootView, R.id.closeImageView),
                (TextView) require(rootView, R.id.listTitleTextView),
                (RecyclerView) require(rootView, R.id.rvLookupDialog));
    }

    /**
     * findViewById checks rootView and its descendants; for example, a miss on rvLookupDialog
     * reports package:id/rvLookupDialog.
     */
    private static View require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
