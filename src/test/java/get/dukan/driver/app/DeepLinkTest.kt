/*
 * Opens MainActivity from a VIEW intent as the system would. The test checks that the manifest's
 * intent filters resolve the link to MainActivity alone and that the link lands on the right
 * navigation destination. The @Before step logs in and assigns order 501, so the details link has
 * an order to show.
 */
package get.dukan.driver.app

import android.content.Intent
import android.net.Uri
import get.cari.driver.app.R
import get.dukan.driver.app.presentation.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @get:Rule
    val rule = AppRule()

    @Before
    fun logIn() {
        val driverId = rule.logIn()
        rule.backend.assignOrder(501, driverId, 110)
        ShadowSettings.setCanDrawOverlays(true)
    }

    private fun open(link: String): MainActivity {
        // Opened as a browser or a message would: the system picks the activity by its filters.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // single throws unless exactly one activity matches the link with its BROWSABLE category.
        val found = rule.app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        assertEquals(MainActivity::class.java.name, found.name)
        // Making the intent explicit lets Robolectric start the resolved activity while the link's
        // data stays on the intent.
        intent.setClassName(found.packageName, found.name)
        val screen = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Leaving fragment_home is the sign that the deep link has been handled.
        rule.idleUntil { screen.navController.currentDestination?.id != R.id.fragment_home }
        return screen
    }

    @Test
    fun aWebLinkOpensTheOrdersDetails() {
        val screen = open("https://driver.app.example/driver/orders/details?order_id=501")

        assertEquals(R.id.orderDetailsFragment, screen.navController.currentDestination?.id)
        // The link's order_id query parameter reaches the details destination as its orderId
        // argument.
        assertEquals(501, screen.navController.currentBackStackEntry?.arguments?.getInt("orderId"))
    }

    @Test
    fun anAppLinkOpensTheOrdersTab() {
        val screen = open("driverapp://orders")

        assertEquals(R.id.fragment_orders_dashboard, screen.navController.currentDestination?.id)
    }
}
