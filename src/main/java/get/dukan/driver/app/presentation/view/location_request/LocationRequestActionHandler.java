/*
 * Performs the actions LocationRequestFragment wires to its view-model events and dialog
 * callbacks, one class serving three roles picked by actionId. As an Observer it passes each
 * changed value to invoke, so LiveData updates and direct Kotlin callbacks run through the same
 * switch. The branches navigate to given directions, replace the current activity with
 * MainActivity, or launch the coarse and fine location request from a dialog.
 */
package get.dukan.driver.app.presentation.view.location_request;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.lifecycle.Observer;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import get.dukan.driver.app.presentation.view.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class LocationRequestActionHandler implements Function1, Observer {
    // 0 = navigate, 1 = open the main screen, otherwise request location permissions
    public final int actionId;
    public final LocationRequestFragment fragment;

    public LocationRequestActionHandler(LocationRequestFragment locationRequestFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = locationRequestFragment;
    }

    @Override
    public final void onChanged(Object value) {
        invoke(value);
    }

    @Override
    public final Object invoke(Object obj) {
        LocationRequestFragment locationRequestFragment = this.fragment;
        switch (this.actionId) {
            case 0:
                NavDirections navDirections = (NavDirections) obj;
                try {
                    // A navigation failure is logged through Timber, not rethrown, so a bad event
                    // leaves the screen where it is.
                    FragmentKt.findNavController(locationRequestFragment).navigate(navDirections);
                } catch (Exception e) {
                    Timber.Forest.e(e);
                }
                return Unit.INSTANCE;
            case 1:
                ((Boolean) obj).booleanValue();
                Activity activity = locationRequestFragment.getActivity();
                // getActivity is null when the fragment is detached, and then nothing happens.
                if (activity != null) {
                    locationRequestFragment.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                }
                return Unit.INSTANCE;
            default:
                Dialog dialog = (Dialog) obj;
                // The permission request is launched before the dialog is dismissed; both
                // permissions go in one request.
                locationRequestFragment.permissionsLauncher.launch(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"});
                dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
