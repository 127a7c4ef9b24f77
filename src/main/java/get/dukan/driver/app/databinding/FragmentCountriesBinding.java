package get.dukan.driver.app.databinding;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the countries list, the search field and the toolbar. toolBar is a nested
 * ToolBarAppBinding, so its back image and title are reached through it.
 */
public final class FragmentCountriesBinding implements ViewBinding {

    public final RecyclerView countriesList;

    public final EditText searchEditText;

    public final ToolBarAppBinding toolBar;

    public FragmentCountriesBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView countriesList, @NonNull EditText searchEditText, @NonNull ToolBarAppBinding toolBar) {
        this.countriesList = countriesList;
        this.searchEditText = searchEditText;
        this.toolBar = toolBar;
    }
}
