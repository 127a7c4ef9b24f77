/*
 * Robolectric tests of the location request screen: GPS switched off, both permission steps
 * granted, and permissions refused. allow opens the screen and presses its button. The screen then
 * either asks for GPS or shows its own explanation dialog, whose yes button starts the system
 * permission request. answer completes a pending request the way the system permission screen
 * returns it, so the activity's result handling runs unchanged.
 */
package get.dukan.driver.app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import get.cari.driver.app.R
import get.dukan.driver.app.presentation.view.location_request.LocationRequestActivity
import get.dukan.driver.app.presentation.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LocationPermissionTest {

    @get:Rule
    val rule = AppRule()

    /**
     * Switches only the GPS provider; the network provider is left as it is.
     */
    private fun gps(on: Boolean) =
        shadowOf(rule.app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, on)

    /**
     * Reads the standard message view of the latest dialog, which is where these prompts put their
     * text.
     */
    private fun shownMessage() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    /** Answers the screen's pending permission request as the system's permission screen would. */
    private fun answer(screen: LocationRequestActivity, granted: Boolean) {
        // Must only be called while a permission request is pending, because it takes the next
        // activity started for result.
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        val permissions = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        // Granting in the shadow app as well makes later permission checks agree with the result
        // array.
        if (granted) shadowOf(rule.app as Application).grantPermissions(*permissions)
        // Every requested permission gets the same result, for example two entries of
        // PERMISSION_GRANTED for the coarse and fine request.
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(permissions.size) { result }))
    }

    /**
     * Returns the screen with its first reaction already shown, either the GPS prompt or the
     * explanation dialog.
     */
    private fun allow(): LocationRequestActivity {
        val screen = Robolectric.buildActivity(LocationRequestActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.allowAccessButton).performClick()
        return screen
    }

    @Test
    fun allowWithTheGpsOffAsksToTurnItOn() {
        gps(false)

        allow()

        // With GPS off, allow asks for GPS to be enabled and requests no permission.
        assertEquals(rule.app.getString(R.string.enable_gps_msg), shownMessage())
    }

    @Test
    fun grantedPermissionsLeadToTheMainScreen() {
        gps(true)
        val screen = allow()

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_button).performClick()
        // The explanation dialog's yes button first requests coarse and fine location together.
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
        answer(screen, granted = true)
        // The background permission is asked for on its own.
        assertEquals(listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
        answer(screen, granted = true)
        // After the second grant, the screen starts the main activity, possibly asynchronously,
        // hence the wait.
        rule.idleUntil { shadowOf(screen).peekNextStartedActivity() != null }

        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun refusedPermissionsPointToTheAppSettings() {
        gps(true)
        val screen = allow()

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_button).performClick()
        // Refusing the first request leads to a prompt that points to the app's settings.
        answer(screen, granted = false)

        assertEquals(rule.app.getString(R.string.enable_location_settings), shownMessage())
    }
}
