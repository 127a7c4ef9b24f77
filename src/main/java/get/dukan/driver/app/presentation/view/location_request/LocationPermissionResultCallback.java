/*
 * Handles the results of the location permission requests that LocationRequestFragment starts, one
 * class serving two launchers picked by actionId. The multiple-permission request returns a map of
 * permission to granted flag: any refusal opens the app-permission settings dialog, otherwise the
 * code checks location permission and either reports success through the view model's permission
 * event or asks for background location. The single-permission result reports success on true and
 * opens the settings dialog on false.
 */
package get.dukan.driver.app.presentation.view.location_request;

import androidx.activity.result.ActivityResultCallback;

import com.dallevik.core.util.DialogBuilderKt;

import get.cari.driver.app.R;
import get.dukan.driver.app.presentation.location.LocationExtensionKt;

import java.util.Iterator;
import java.util.Map;

public final class LocationPermissionResultCallback implements ActivityResultCallback {
    // 0 = result of the multiple-permission request, otherwise a single permission result
    public final int actionId;
    public final LocationRequestFragment fragment;

    public LocationPermissionResultCallback(LocationRequestFragment locationRequestFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = locationRequestFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        LocationRequestFragment locationRequestFragment = this.fragment;
        switch (this.actionId) {
            case 0:
                Map map = (Map) obj;
                // An empty map skips the scan and falls through to the permission check, so an
                // empty result is not treated as a refusal.
                if (!map.isEmpty()) {
                    // Any denied permission sends the user to the settings dialog
                    Iterator it = map.entrySet().iterator();
                    while (it.hasNext()) {
                        if (!((Boolean) ((Map.Entry) it.next()).getValue()).booleanValue()) {
                            DialogBuilderKt.dialogAppPermissionSettings(locationRequestFragment.requireActivity(), locationRequestFragment.getString(R.string.package_name));
                            return;
                        }
                    }
                }
                // When hasLocationPermission reports true, success is posted at once; otherwise
                // permissionLauncher asks for background location, whose Boolean result is the
                // shape the default branch handles.
                if (LocationExtensionKt.hasLocationPermission(locationRequestFragment.requireContext())) {
                    locationRequestFragment.getViewModel().getPermissionStateEvent().setValue(Boolean.TRUE);
                    return;
                } else {
                    locationRequestFragment.permissionLauncher.launch("android.permission.ACCESS_BACKGROUND_LOCATION");
                    return;
                }
            default:
                // obj must be a Boolean here; a null or non-Boolean value throws on the cast or
                // the unboxing.
                if (((Boolean) obj).booleanValue()) {
                    locationRequestFragment.getViewModel().getPermissionStateEvent().setValue(Boolean.TRUE);
                    return;
                } else {
                    DialogBuilderKt.dialogAppPermissionSettings(locationRequestFragment.requireActivity(), locationRequestFragment.getString(R.string.package_name));
                    return;
                }
        }
    }
}
