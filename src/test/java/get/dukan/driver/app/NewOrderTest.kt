/*
 * Checks the screen a driver sees when a new order is offered: accepting it, rejecting it, and
 * letting its countdown run out. openOffer logs a driver in, offers order 501 to that driver in
 * the rule's backend, and opens NewOrderActivity with the order as a push would hand it. Every
 * test then reads the outcome from the backend's record of order 501 and from the activity started
 * next.
 */
package get.dukan.driver.app

import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.gson.Gson
import get.cari.driver.app.R
import get.dukan.driver.app.data.dto.order.NotificationOrderDto
import get.dukan.driver.app.presentation.view.main.MainActivity
import get.dukan.driver.app.presentation.view.new_order.NewOrderActivity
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NewOrderTest {

    @get:Rule
    val rule = AppRule()

    private var driverId = 0

    /** The new-order screen for order 501, offered to a logged-in driver, as its push opens it. */
    private fun openOffer(): NewOrderActivity {
        driverId = rule.logIn()
        rule.backend.offerOrder(501, driverId)
        // The payload's id must be 501, the order offered above, because accepting or rejecting
        // acts on the backend's order with that id.
        val order = Gson().fromJson("""{"id":501,"info":{"code":"A501","pickup_time":"2026-12-15T10:00:00Z",
            "dispute_status":"","status":110,"delivery_status":100},"store":{"id":1,"name":"Corner",
            "address":"Street 1","timezone":"Asia/Kuwait"},"payment":{"payment_method_description":"Cash"},
            "delivery_address":{"address":"Block 4"}}""", NotificationOrderDto::class.java).toDomain()
        return Robolectric.buildActivity(
            NewOrderActivity::class.java, Intent(rule.app, NewOrderActivity::class.java).putExtra("notificationOrder", order)
        ).setup().get()
    }

    @Test
    fun anOfferedOrderIsAcceptedFromTheNewOrderScreen() {
        val screen = openOffer()

        // Accepting goes through a confirmation dialog, whose yes button is clicked straight after
        // with no idling.
        screen.findViewById<View>(R.id.acknowledgeLayout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesButton).performClick()
        rule.idleUntil { shadowOf(screen).peekNextStartedActivity() != null }

        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertEquals(driverId, rule.backend.order(501)["driver_id"].asInt)
    }

    @Test
    fun aRejectedOrderIsNoLongerOffered() {
        val screen = openOffer()

        screen.findViewById<View>(R.id.rejectLayout).performClick()
        rule.idleUntil { shadowOf(screen).peekNextStartedActivity() != null }

        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // Rejecting clears offered_to, while a lapsed countdown leaves it set; both end back at
        // MainActivity.
        assertFalse(rule.backend.order(501).has("offered_to"))
    }

    @Test
    fun theOfferEndsWithTheCountdown() {
        val screen = openOffer()

        // Advancing 31 seconds of main-looper time runs the countdown out without any click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))

        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(rule.backend.order(501).has("offered_to"))
    }
}
