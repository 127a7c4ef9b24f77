/*
 * Connects the account screen's events to its fragment: one object serves as both a Kotlin
 * Function1 and a LiveData Observer. onChanged forwards to invoke, where type, fixed at
 * construction, picks the handler. The handlers start work on the fragment's view model, navigate,
 * show an error dialog, end the session or rebind the user info.
 */
package get.dukan.driver.app.presentation.view.account;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.dallevik.core.util.DialogBuilder;
import com.dallevik.core.util.ErrorBehaviorHelper;

import get.cari.driver.app.R;
import get.dukan.driver.app.domain.model.user.User;
import get.dukan.driver.app.presentation.location.LocationService;
import get.dukan.driver.app.presentation.view.auth.UserAuthenticationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

/**
 * Untyped callback whose argument depends on type. It is a Dialog for 0 and a Boolean for 1, 5 and
 * 6. It is NavDirections for 2, a Throwable for 3, and a User otherwise. A mismatched argument
 * throws ClassCastException, and a null Boolean throws on unboxing.
 */
public final class AccountBackStackContract implements Function1<Object, Unit>, Observer<Object> {
    public final int type;
    /**
     * The fragment must be attached when an event arrives, because requireContext and
     * requireActivity throw IllegalStateException otherwise.
     */
    public final AccountFragment fragment;
    public AccountBackStackContract(AccountFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object  o) {
        switch(type) {
            // The argument is not read here; this branch only asks the view model to log out.
            case 0:
                // The yes/no dialog dismisses itself after reporting the choice.
                AccountViewModel viewModel = this.fragment.getViewModel();
                // The view model's exception handler is joined to its coroutine context, so a
                // failing logout is handled there.
                viewModel.logout();
                break;
            case 1:
                // Unboxes the Boolean; only true reloads the profile, and false does nothing.
                if((boolean)o){
                    this.fragment.getViewModel().getDriverProfile();
                }
                break;
            case 2:
                try {
                    // Navigation failures are swallowed. A repeated event after the destination
                    // has already changed would otherwise crash.
                    FragmentKt.findNavController(this.fragment).navigate((NavDirections) o);
                } catch (Exception e) {
                }
                break;
            case 3:
                // A ServerException, for example, gives a dialog the user can dismiss, while a
                // NotFoundException gives one that cannot be dismissed; the message shown may be
                // null.
                Throwable error = (Throwable) o;
                // The error dialog is cancellable only when the error is not critical.
                DialogBuilder.show(this.fragment.requireContext(),
                        !ErrorBehaviorHelper.isCriticalError(error),
                        this.fragment.getString(R.string.error), error.getMessage(),
                        new ActionDispatcher(0, error, this.fragment)
                        ).show();
                break;
            // The argument is not read here. The steps run in order: stop the location service,
            // clear notifications, open sign-in, then close the task's activities.
            case 4:
                // The location service is stopped before the session screens are left.
                Intent startIntent = new Intent(fragment.requireActivity().getApplicationContext(), LocationService.class);
                fragment.requireActivity().stopService(startIntent);

                // Cancel all notifications
                try {
                    // A failure to clear notifications is only logged, so the switch to the auth
                    // screen still happens.
                    NotificationManager nManager = (NotificationManager) fragment.requireActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                    // cancelAll removes every notification this app has posted.
                    nManager.cancelAll();
                } catch (Exception e) {
                    Timber.Forest.e(e);
                }

                // open auth activity
                Intent authIntent = new Intent(fragment.requireActivity(), UserAuthenticationActivity.class);
                fragment.startActivity(authIntent);
                // finishAffinity closes every activity in the task, so Back cannot return to
                // signed-in screens.
                fragment.requireActivity().finishAffinity();
                break;
            case 5:
                // Only true navigates; unlike type 2, no try surrounds this call, so a navigation
                // failure reaches the caller.
                if((boolean)o){
                    Bundle documentArgs = new Bundle();
                    // false tells the target screen it was opened from the account, not the signup
                    // flow.
                    documentArgs.putBoolean("isFromSignupFlow", false);
                    FragmentKt.findNavController(this.fragment).navigate(R.id.documentUploadFragment3, documentArgs, null);
                }
                break;
            case 6:
                // Same as type 5, but it opens the vehicle info screen.
                if((boolean)o){
                    Bundle vehicleArgs = new Bundle();
                    vehicleArgs.putBoolean("isFromSignupFlow", false);
                    FragmentKt.findNavController(this.fragment).navigate(R.id.vehicleInfoFragment2, vehicleArgs, null);
                }
                break;
            // The cast makes a non-User argument throw ClassCastException; bindUserInfo itself
            // takes no argument.
            default: User user = (User) o;
                // Refreshes the displayed user info from the fragment.
                fragment.bindUserInfo();
        }

        // Function1 needs a return value; onChanged discards it.
        return Unit.INSTANCE;
    }

    @Override
    public void onChanged(Object o) {
        invoke(o);
    }


    }
