/*
 * Robolectric tests that an online driver's location fixes reach the server and, for an order
 * being tracked, a Firebase node keyed by the order's code. goOnline sets the driver online
 * through the Koin UserRepository, grants all location permissions and enables GPS only.
 * LocationService is then started with ACTION_START, and a GPS fix is resent on every wait pass
 * until its coordinates show up where they are expected. The second test first moves order 501
 * from status 110 to 120 through the order details screen, and only then starts the service.
 */
package get.dukan.driver.app

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.core.os.bundleOf
import com.google.firebase.database.FirebaseDatabase
import get.cari.driver.app.R
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.location.LocationService
import get.dukan.driver.app.presentation.view.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class LocationTrackingTest {

    @get:Rule
    val rule = AppRule()

    /**
     * A getter, so every use fetches the LocationManager from the rule's current app.
     */
    private val locations get() = rule.app.getSystemService(LocationManager::class.java)

    /** A logged-in driver gone online, with the location allowed and GPS on; returns the driver's id. */
    private fun goOnline(): Int {
        val driverId = rule.logIn()
        runBlocking { GlobalContext.get().get<UserRepository>().changeDriverCurrentStatus("online", 29.3, 47.9) }
        shadowOf(rule.app as android.app.Application).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        return driverId
    }

    @Test
    fun anOnlineDriversFixIsSentToTheServer() {
        val driverId = goOnline()

        Robolectric.buildService(LocationService::class.java, Intent("ACTION_START")).create().startCommand(0, 1)
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 29.37
            longitude = 47.98
        }
        // The service subscribes on a background thread, so the fix is repeated until it is heard.
        rule.idleUntil {
            shadowOf(locations).simulateLocation(fix.apply { time = System.currentTimeMillis() })
            // The wait ends on the latitude; the longitude is checked afterwards.
            rule.backend.driverLocation(driverId).first == 29.37
        }

        assertEquals(47.98, rule.backend.driverLocation(driverId).second!!, 0.0)
    }

    @Test
    fun aTrackedOrdersPositionIsSharedUnderItsCode() {
        val driverId = goOnline()
        rule.backend.assignOrder(501, driverId, 110)
        // The overlay permission is set before the main activity starts, as the home screen checks
        // it on launch.
        ShadowSettings.setCanDrawOverlays(true)
        // The order is taken a step on from its details, which puts a trackable order on the list.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The details screen opens for order 501 through its orderId argument.
        screen.navController.navigate(R.id.orderDetailsFragment, bundleOf("orderId" to 501))
        // The actions layout becomes visible only once the order has loaded.
        rule.idleUntil { screen.findViewById<View>(R.id.actionsLayout)?.visibility == View.VISIBLE }
        screen.findViewById<View>(R.id.positiveActionLayout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesButton).performClick()
        // The positive action, confirmed in its dialog, moves the order from 110 to 120.
        rule.idleUntil { rule.backend.order(501)["delivery_status"].asInt == 120 }

        // The service starts only after the order has reached 120, so it already sees an order to
        // track.
        Robolectric.buildService(LocationService::class.java, Intent("ACTION_START")).create().startCommand(0, 1)
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 29.3456
            longitude = 47.9123
        }
        // The shared position lives under deliveries, in a child named by the order's code as the
        // server holds it.
        val shared = FirebaseDatabase.getInstance().getReference().child("deliveries").child(rule.backend.order(501)["code"].asString)
        rule.idleUntil {
            shadowOf(locations).simulateLocation(fix.apply { time = System.currentTimeMillis() })
            (shared.getValue() as Map<*, *>?)?.get("latitude") == 29.3456
        }

        // The same node must also carry the driver's id.
        assertEquals(driverId, (shared.getValue() as Map<*, *>)["driverId"])
    }
}
