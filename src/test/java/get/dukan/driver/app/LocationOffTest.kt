/*
 * Robolectric tests of what happens to an online driver's tracking when location goes off, is off
 * from the start, or is faked. goOnline runs before each test: it logs in, assigns order 501 at
 * status 120, and sets the driver online through the Koin UserRepository. It also grants every
 * location permission and enables both providers. Each test then starts LocationService with an
 * ACTION_START intent and changes the providers or simulates a mock fix. It checks the server
 * status, the activity started and the alert shown.
 */
package get.dukan.driver.app

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import get.cari.driver.app.R
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.location.LocationService
import get.dukan.driver.app.presentation.view.main.MainActivity
import get.dukan.driver.app.presentation.view.no_location.NoLocationActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

/** What happens to an online driver's tracking when the location goes off or is faked. */
@RunWith(RobolectricTestRunner::class)
class LocationOffTest {

    @get:Rule
    val rule = AppRule()

    /**
     * Set by goOnline before every test and used to read this driver's status from the backend.
     */
    private var driverId = 0
    /**
     * A getter, so every use fetches the LocationManager from the rule's current app.
     */
    private val locations get() = rule.app.getSystemService(LocationManager::class.java)

    @Before
    fun goOnline() {
        driverId = rule.logIn()
        rule.backend.assignOrder(501, driverId, 120)
        runBlocking { GlobalContext.get().get<UserRepository>().changeDriverCurrentStatus("online", 29.3, 47.9) }
        shadowOf(rule.app as Application).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        ShadowSettings.setCanDrawOverlays(true)
    }

    @Test
    fun theLocationTurnedOffInTheBackgroundOpensTheNoLocationScreen() {
        // Start command with flags 0 and start id 1.
        Robolectric.buildService(LocationService::class.java, Intent("ACTION_START")).create().startCommand(0, 1)
        // Home has loaded the driver as online; the app is then left.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.idleUntil { home.get().findViewById<View>(R.id.ordersRecyclerView)?.isShown == true }
        // Paused and stopped, so the provider change happens while the app is in the background.
        home.pause().stop()

        // Only GPS is turned off here, while the network provider stays on.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // Peeking leaves the intent in place; it is then consumed to build NoLocationActivity with
        // exactly that intent.
        rule.idleUntil { shadowOf(rule.app as Application).peekNextStartedActivity()?.component?.className == NoLocationActivity::class.java.name }
        val noLocation = Robolectric.buildActivity(NoLocationActivity::class.java, shadowOf(rule.app as Application).nextStartedActivity).setup().get()
        // The driver must also be set offline on the server.
        rule.idleUntil { rule.backend.driverStatus(driverId) == "offline" }

        // Back on, OK returns to the main screen.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // With GPS back on, OK must start the main activity.
        noLocation.findViewById<View>(R.id.btnOk).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(noLocation).nextStartedActivity.component?.className)
    }

    @Test
    fun theServiceStartedWithTheLocationOffStopsItself() {
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // Both providers are off before the service is created.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)

        val service = Robolectric.buildService(LocationService::class.java, Intent("ACTION_START")).create().startCommand(0, 1).get()

        // The service must end itself with stopSelf once it finds no provider on.
        rule.idleUntil { shadowOf(service).isStoppedBySelf }
    }

    @Test
    fun aFakedLocationTakesTheDriverOfflineWithAnAlert() {
        // The home screen is started first, so the fake-location alert has an activity to appear
        // on.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        rule.idleUntil { home.findViewById<View>(R.id.ordersRecyclerView)?.isShown == true }
        Robolectric.buildService(LocationService::class.java, Intent("ACTION_START")).create().startCommand(0, 1)

        val fake = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 29.37
            longitude = 47.98
            // isMock marks the fix as coming from a mock provider, which is what the service
            // rejects.
            isMock = true
        }
        // The mock fix is resent with a fresh time until the server has the driver offline.
        rule.idleUntil {
            shadowOf(locations).simulateLocation(fake.apply { time = System.currentTimeMillis() })
            rule.backend.driverStatus(driverId) == "offline"
        }

        // The latest dialog must carry the fake-location alert text.
        assertEquals(rule.app.getString(R.string.fake_location_alert_description),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.descriptionTextView).text.toString())
    }
}
