/*
 * Routes clicks from two screens through one listener, with actionId choosing both the action and
 * the cast of the stored BaseFragment. Actions 0 and 1 expect a HomeFragment: one posts a
 * contact-support navigation event to its view model, the other handles the driver's location and
 * online toggle. Any other actionId expects an OverlayPermissionRequestFragment and opens the
 * system page for drawing over other apps. Pairing an actionId with the wrong fragment type throws
 * ClassCastException on click.
 */
package get.dukan.driver.app.presentation.view.main;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.ActionOnlyNavDirections;

import get.cari.driver.app.R;
import get.dukan.driver.app.presentation.location.LocationExtensionKt;
import get.dukan.driver.app.presentation.view.base.BaseFragment;

public final class HomeActionClickListener implements View.OnClickListener {
    // 0 = contact support, 1 = location/online toggle, otherwise overlay permission settings
    public final int actionId;
    public final BaseFragment fragment;

    public HomeActionClickListener(BaseFragment baseFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment baseFragment = this.fragment;
        switch (this.actionId) {
            case 0:
                ((HomeFragment) baseFragment).getViewModel().getMessageEvent().setValue(new ActionOnlyNavDirections(R.id.action_global_contactSupportDialogFragment2));
                return;
            case 1:
                HomeFragment homeFragment = (HomeFragment) baseFragment;
                // An online driver always gets a location request with handler 4; an offline
                // driver needs GPS on and location permission before the request with handler 5
                // runs.
                if (homeFragment.getViewModel().isDriverOnline()) {
                    homeFragment.requestCurrentLocation(new HomeFragmentHandler(homeFragment, 4));
                    return;
                } else if (!LocationExtensionKt.isGpsEnabled(homeFragment.requireContext()) || !LocationExtensionKt.hasLocationPermission(homeFragment.requireContext())) {
                    Dialog dialog = homeFragment.locationDialog;
                    // The dialog is shown only when it exists and is hidden, so a null
                    // locationDialog makes the click do nothing and a visible one is not shown
                    // twice.
                    if (dialog != null && !dialog.isShowing()) {
                        homeFragment.showLocationServiceDialog();
                        return;
                    }
                    return;
                } else {
                    homeFragment.requestCurrentLocation(new HomeFragmentHandler(homeFragment, 5));
                    return;
                }
            default:
                FragmentActivity requireActivity = ((OverlayPermissionRequestFragment) baseFragment).requireActivity();
                // Request code 11 marks this result in the activity's onActivityResult; the
                // package URI opens the page for this app only.
                requireActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + requireActivity.getPackageName())), 11);
                return;
        }
    }
}
