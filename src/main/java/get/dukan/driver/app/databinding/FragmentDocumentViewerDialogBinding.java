/*
 * Gives typed access to fragment_document_viewer_dialog, a RelativeLayout with two image views:
 * one shows the document and one closes the dialog. inflate leads to bind, which requires both by
 * ID.
 */
package get.dukan.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import get.cari.driver.app.R;

public final class FragmentDocumentViewerDialogBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    public final ImageView documentViewerImageView;

    /**
     * Both image fields have the type ImageView, so only the constructor's argument order keeps
     * them apart.
     */
    public final ImageView closeImageView;

    public FragmentDocumentViewerDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView documentViewerImageView, @NonNull ImageView closeImageView) {
        this.rootView = rootView;
        this.documentViewerImageView = documentViewerImageView;
        this.closeImageView = closeImageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDocumentViewerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params to the inflater. The root is added with addView when
     * attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static FragmentDocumentViewerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_document_viewer_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * documentViewerImageView is looked up before closeImageView, so if both are missing the
     * message names documentViewerImageView.
     */
    @NonNull
    public static FragmentDocumentViewerDialogBinding bind(@NonNull View rootView) {
        return new FragmentDocumentViewerDialogBinding((RelativeLayout) rootView,
                (ImageView) require(rootView, R.id.documentViewerImageView),
                (ImageView) require(rootView, R.id.closeImageView));
    }

    /**
     * Throws with the resource name, for example package:id/closeImageView, instead of returning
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
