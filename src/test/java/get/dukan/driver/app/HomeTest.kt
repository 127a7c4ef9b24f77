/*
 * Robolectric tests of the main activity's home screen: the active order list, the online and
 * offline toggle, directions to the store, and moving an order on a step from its card. Orders are
 * placed directly in the rule's backend with assignOrder and a delivery status, then read back
 * with order() to check what the app sent. Going online needs the location permissions and
 * providers from allowLocation and a simulated GPS fix, and the server status is polled until it
 * changes. openHome only starts the activity, so each test logs in and seeds orders before calling
 * it.
 */
package get.dukan.driver.app

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import get.cari.driver.app.R
import get.dukan.driver.app.presentation.location.LocationService
import get.dukan.driver.app.presentation.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @get:Rule
    val rule = AppRule()

    @Test
    fun theHomeScreenListsTheDriversActiveOrders() {
        val driverId = rule.logIn()
        // Order 501 is assigned at delivery status 110, so it is listed as the driver's one active
        // order.
        rule.backend.assignOrder(501, driverId, 110)

        // With overlays refused the home screen first sends the driver to that permission.
        ShadowSettings.setCanDrawOverlays(true)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        rule.idleUntil { screen.findViewById<RecyclerView>(R.id.ordersRecyclerView)?.childCount == 1 }
        val orders = screen.findViewById<RecyclerView>(R.id.ordersRecyclerView)

        // The card must show the same code the server holds for order 501.
        val code = rule.backend.order(501)["code"].asString
        assertEquals(code, orders.getChildAt(0).findViewById<TextView>(R.id.orderCodeTextView).text.toString())
    }

    /**
     * Starts the main activity without logging in; callers log in first and seed orders before
     * this, since the list loads on launch.
     */
    private fun openHome(): MainActivity {
        ShadowSettings.setCanDrawOverlays(true)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        rule.idleUntil { screen.findViewById<View>(R.id.ordersRecyclerView) != null }
        return screen
    }

    /** Taps the toolbar toggle and waits until the server has the driver in [status]. */
    private fun toggle(screen: MainActivity, driverId: Int, status: String) {
        val locations = rule.app.getSystemService(LocationManager::class.java)
        screen.findViewById<View>(R.id.onlineOfflineToggleLayout).performClick()
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 29.37
            longitude = 47.98
        }
        rule.idleUntil {
            shadowOf(locations).simulateLocation(fix.apply { time = System.currentTimeMillis() })
            rule.backend.driverStatus(driverId) == status
        }
    }

    /**
     * Grants all three location permissions, background included, and enables the GPS and network
     * providers; without these the toggle shows the location dialog instead, as a later test
     * checks.
     */
    private fun allowLocation() {
        shadowOf(rule.app as Application).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        val locations = rule.app.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
    }

    @Test
    fun theToggleTakesTheDriverOnlineAtItsLocationAndOfflineWithoutTracking() {
        val driverId = rule.logIn()
        allowLocation()
        val screen = openHome()
        // Going online must schedule at least one alarm, and going offline must clear all of them.
        val alarms = shadowOf(rule.app.getSystemService(AlarmManager::class.java))
        toggle(screen, driverId, "online")
        // The server records the simulated fix's latitude of 29.37 exactly, with a delta of 0.0.
        assertEquals(29.37, rule.backend.driverLocation(driverId).first!!, 0.0)
        rule.idleUntil { alarms.scheduledAlarms.isNotEmpty() }

        toggle(screen, driverId, "offline")
        rule.idleUntil { alarms.scheduledAlarms.isEmpty() }

        // Going offline must also stop LocationService.
        assertEquals(LocationService::class.java.name, shadowOf(rule.app as Application).nextStoppedService?.component?.className)
    }

    @Test
    fun goingOnlineWithoutTheLocationPermissionShowsTheLocationDialogAgain() {
        val driverId = rule.logIn()
        ShadowSettings.setCanDrawOverlays(true)
        // The controller is kept so the activity can be paused and resumed later.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = controller.get()
        // The empty layout shown means the orders have loaded with none assigned, and no location
        // permission has been granted.
        rule.idleUntil { screen.findViewById<View>(R.id.emptyLayoutView)?.isShown == true }
        // Back from the settings with the orders loaded, the missing permission is pointed out.
        controller.pause().resume()
        // Dismissing that dialog with OK means the next latest dialog is the one the toggle opens.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okButton).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        screen.findViewById<View>(R.id.onlineOfflineToggleLayout).performClick()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(screen.getString(R.string.location_service_on), dialog.findViewById<TextView>(R.id.descriptionTextView).text.toString())
        // The refused toggle leaves the driver offline on the server.
        assertEquals("offline", rule.backend.driverStatus(driverId))
    }

    @Test
    fun directionsBeforeThePickupLeadToTheStore() {
        val driverId = rule.logIn()
        // At delivery status 120 the card's directions lead to the order's store.
        rule.backend.assignOrder(501, driverId, 120)
        val screen = openHome()
        rule.idleUntil { screen.findViewById<RecyclerView>(R.id.ordersRecyclerView).childCount == 1 }

        // The directions button opens a dialog listing navigation apps, and the chosen container
        // starts a view intent whose URL carries a latitude and longitude.
        screen.findViewById<View>(R.id.directionLayout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.waze_container_layout).performClick()

        // The expected URL is built from the store's lat and lng as the server holds them.
        val store = rule.backend.order(501)["store"].asJsonObject
        assertEquals("https://waze.com/ul?ll=${store["lat"].asString},${store["lng"].asString}&navigate=yes",
            shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun anOrderIsTakenToItsNextStepFromItsCard() {
        val driverId = rule.logIn()
        rule.backend.assignOrder(501, driverId, 110)
        val screen = openHome()
        rule.idleUntil { screen.findViewById<RecyclerView>(R.id.ordersRecyclerView).childCount == 1 }

        // The card's next-step button asks for confirmation before changing the order.
        screen.findViewById<View>(R.id.rlNextContainer).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog names the step the card's button takes the order to.
        assertEquals(screen.getString(R.string.route_to_store), dialog.findViewById<TextView>(R.id.titleTextView).text.toString())
        assertEquals(screen.getString(R.string.dialog_description_heading_to_store),
            dialog.findViewById<TextView>(R.id.descriptionTextView).text.toString())
        dialog.findViewById<View>(R.id.yesButton).performClick()
        // Confirming moves the order one step, from 110 to 120.
        rule.idleUntil { rule.backend.order(501)["delivery_status"].asInt != 110 }

        assertEquals(120, rule.backend.order(501)["delivery_status"].asInt)
    }

    @Test
    fun aCardWithNoNextStepShowsOneOnceTheOrderHasAStepAgain() {
        val driverId = rule.logIn()
        // A delivery status the app doesn't know has no next step.
        rule.backend.assignOrder(501, driverId, 195)
        val screen = openHome()
        rule.idleUntil { screen.findViewById<RecyclerView>(R.id.ordersRecyclerView).childCount == 1 }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rlNextContainer).visibility)

        // The server's order is changed in place to status 110, which does have a next step.
        rule.backend.order(501).addProperty("delivery_status", 110)
        // The refresh listener is read by reflection from SwipeRefreshLayout's private mListener
        // field and called directly, as a pull to refresh would; this depends on that field's name
        // in the library.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(screen.binding.globalSwipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()

        rule.idleUntil { screen.findViewById<View>(R.id.rlNextContainer).visibility == View.VISIBLE }
    }
}
