/*
 * Handles one of several account-screen clicks, with the instance's type fixed at construction.
 * Types 0 and 1 set true on the view model's login and update events. Types 2 to 4 put navigation
 * directions to bank details, help and support, or the language dialog on its navigation event.
 * Any other type shows a logout yes/no dialog whose answer goes to an AccountBackStackContract
 * built with code 0.
 */
package get.dukan.driver.app.presentation.view.account;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.dallevik.core.util.DialogBuilder;

import get.cari.driver.app.R;

public final class AccountClickListener implements View.OnClickListener {
    public final int type;
    public final AccountFragment fragment;
    public AccountClickListener(AccountFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch(type){
            case 0: fragment.getViewModel().getLoginEvent().setValue(true); break;
            case 1: fragment.getViewModel().getUpdateEvent().setValue(true); break;
            case 2: fragment.getViewModel().getNavigationEvent().setValue(new ActionOnlyNavDirections(R.id.action_accountFragment_to_bankDetailsFragment)); break;
            case 3: fragment.getViewModel().getNavigationEvent().setValue(new ActionOnlyNavDirections(R.id.action_accountFragment_to_helpSupportFragment)); break;
            case 4: fragment.getViewModel().getNavigationEvent().setValue(new ActionOnlyNavDirections(R.id.action_accountFragment_to_languageDialogFragment2)); break;
            // Every type outside 0 to 4, negative numbers included, reaches the logout
            // confirmation.
            default: DialogBuilder.showYesNoDialog(fragment.requireContext(), fragment.getString(R.string.logout),
                    fragment.getString(R.string.logout_confirmation),
                    new AccountBackStackContract(fragment, 0)).show();
        }
    }
}
