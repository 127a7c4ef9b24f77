/*
 * Opens the driver's main screen after a login and checks its shell: the bottom tabs,
 * pull-to-refresh and the notification permission prompt. openHome runs before every test. It logs
 * a driver in, grants the overlay setting, builds MainActivity and waits for the empty home
 * layout, so each test starts from a loaded home with no orders. The tests reach into the
 * activity's binding and navController, and into Robolectric shadows for started activities and
 * toasts.
 */
package get.dukan.driver.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import get.cari.driver.app.R
import get.dukan.driver.app.presentation.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    @get:Rule
    val rule = AppRule()

    /**
     * Set by rule.logIn in openHome, so orders given in a test belong to the logged-in driver.
     */
    private var driverId = 0
    private lateinit var screen: MainActivity

    @Before
    fun openHome() {
        driverId = rule.logIn()
        ShadowSettings.setCanDrawOverlays(true)
        screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        rule.idleUntil { screen.findViewById<View>(R.id.emptyLayoutView)?.isShown == true }
    }

    @Test
    fun theTabsSwitchScreensAndTheBarHidesElsewhere() {
        val tabs = screen.binding.bottomNavigationView
        // Each selection waits for the destination to change before recording the bar's
        // visibility, so shown holds one value per tab, in this order.
        val shown = listOf(R.id.fragment_orders_dashboard, R.id.fragment_account, R.id.fragment_home).map {
            tabs.selectedItemId = it
            rule.idleUntil { screen.navController.currentDestination?.id == it }
            tabs.visibility
        }
        // The bar is checked straight after navigate, with no idling, so it must already be hidden
        // when the call returns.
        screen.navController.navigate(R.id.orderDetailsFragment, bundleOf("orderId" to 501))

        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), shown)
        assertEquals(View.GONE, tabs.visibility)
    }

    @Test
    fun pullingDownReloadsTheCurrentScreen() {
        // Added after home loaded empty, so a row can only appear through the reload that the pull
        // triggers.
        rule.backend.assignOrder(501, driverId, 110)

        // The layout hands a pull to its listener only once the spinner's animation has been
        // drawn, which Robolectric doesn't do; the test calls the listener the app set, as it would.
        val swipe = screen.binding.globalSwipeRefreshLayout
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
        (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        rule.idleUntil { screen.findViewById<RecyclerView>(R.id.ordersRecyclerView).childCount == 1 }

        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ordersRecyclerView).visibility)
    }

    @Test
    fun aRefusedNotificationPermissionIsTold() {
        // Robolectric records a permission request as an activity started for result. The sequence
        // pulls started intents until it meets that action, and first fails the test if they run
        // out.
        val request = generateSequence { shadowOf(screen).nextStartedActivityForResult }
            .first { it.intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS }.intent
        val permissions = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!

        // The results array holds one denied entry, matching the single requested name.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_DENIED)))

        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), permissions.toList())
        assertEquals(screen.getString(R.string.revoke_notification_permission_description), ShadowToast.getTextOfLatestToast())
    }
}
