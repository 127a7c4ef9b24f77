/*
 * Gives typed access to the tool_bar_app layout, an AppBarLayout holding a back image and a title
 * text. bind finds both with ViewBindings.findChildViewById, and the fragment bindings call it for
 * their included toolbars.
 */
package get.dukan.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import get.cari.driver.app.R;

public final class ToolBarAppBinding implements ViewBinding {

    @NonNull
    private final AppBarLayout rootView;

    public final ImageView backImage;

    public final TextView titleText;

    public ToolBarAppBinding(@NonNull AppBarLayout rootView, @NonNull ImageView backImage, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.titleText = titleText;
    }

    @NonNull
    public static ToolBarAppBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the return, and id still holds the ID
        // that failed. For example, it holds toolbar_title_text_view when the back image was found
        // but the title was not.
        missingId: {
            id = R.id.back_image_image_view;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.toolbar_title_text_view;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when both children exist. The cast to AppBarLayout comes after the
            // lookups, so a missing child is reported first.
            AppBarLayout rootView_ = (AppBarLayout) rootView;

            return new ToolBarAppBinding(rootView_, (ImageView) backImage, (TextView) titleText);
        }
        // Runs only after a break, and builds the message from the failing ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolBarAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so that parent only lends layout params; addView attaches the root when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static ToolBarAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tool_bar_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
