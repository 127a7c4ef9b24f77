package get.dukan.driver.app.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the next button, the documents list, the progress layout and the toolbar. The toolbar's
 * back image and title are reached through the nested ToolBarAppBinding.
 */
public final class FragmentSignupDocumentsBinding implements ViewBinding {

    public final AppCompatButton nextButton;

    public final RecyclerView documentsList;

    public final RelativeLayout progressLayout;

    public final ToolBarAppBinding toolBar;

    public FragmentSignupDocumentsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatButton nextButton, @NonNull RecyclerView documentsList, @NonNull RelativeLayout progressLayout, @NonNull ToolBarAppBinding toolBar) {
        this.nextButton = nextButton;
        this.documentsList = documentsList;
        this.progressLayout = progressLayout;
        this.toolBar = toolBar;
    }
}
