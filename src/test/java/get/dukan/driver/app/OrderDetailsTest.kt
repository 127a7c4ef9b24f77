/*
 * Covers the order details screen inside MainActivity for an order assigned to the logged-in
 * driver. The tests confirm the next delivery step, keep that step after leaving and returning,
 * call the store, raise or cancel a dispute, and reload after a dispute is resolved by push.
 * openDetails navigates to order 501 and waits until the action buttons show, which happens only
 * once the details have loaded. The dispute helpers find the help-center dialog among the nav
 * host's child fragments by type, so they return null once it closes.
 */
package get.dukan.driver.app

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import get.cari.driver.app.R
import get.dukan.driver.app.presentation.notification.CoreFirebaseMessagingService
import get.dukan.driver.app.presentation.view.main.MainActivity
import get.dukan.driver.app.presentation.view.order.dispute.OrderDisputeHelpCenterDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class OrderDetailsTest {

    @get:Rule
    val rule = AppRule()

    /** The details of order 501, given to a logged-in driver at this delivery status. */
    private fun openDetails(deliveryStatus: Int): MainActivity {
        val driverId = rule.logIn()
        // The delivery status given here decides which actions the details offer; the tests use
        // 110 and 120.
        rule.backend.assignOrder(501, driverId, deliveryStatus)
        ShadowSettings.setCanDrawOverlays(true)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        screen.navController.navigate(R.id.orderDetailsFragment, bundleOf("orderId" to 501))
        rule.idleUntil { screen.findViewById<View>(R.id.actionsLayout)?.visibility == View.VISIBLE }
        return screen
    }

    /**
     * Returns null when no such dialog is added or before its view exists.
     */
    private fun disputeDialog(screen: MainActivity) = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.filterIsInstance<OrderDisputeHelpCenterDialogFragment>().firstOrNull()?.view

    private fun openDispute(screen: MainActivity): View {
        screen.findViewById<View>(R.id.negativeActionLayout).performClick()
        // The dialog counts as ready only once its issue list has rows to pick; the null-safe
        // chain reads 0 until then.
        rule.idleUntil { (disputeDialog(screen)?.findViewById<RecyclerView>(R.id.helpCenterRecyclerView)?.childCount ?: 0) > 0 }
        return disputeDialog(screen)!!
    }

    @Test
    fun theNextDeliveryStepIsConfirmedFromTheOrderDetails() {
        val screen = openDetails(110)

        screen.findViewById<View>(R.id.positiveActionLayout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesButton).performClick()
        // Waits for the backend to leave 110, then checks that it moved exactly one step, to 120.
        rule.idleUntil { rule.backend.order(501)["delivery_status"].asInt != 110 }

        assertEquals(120, rule.backend.order(501)["delivery_status"].asInt)
    }

    @Test
    fun theNextStepIsStillOfferedOnComingBackToTheDetails() {
        val screen = openDetails(110)

        screen.navController.navigate(R.id.helpSupportFragment)
        // Each navigation is idled so that the details fragment is really left and shown again
        // before its actions are checked.
        shadowOf(Looper.getMainLooper()).idle()
        screen.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.actionsLayout).visibility)
    }

    @Test
    fun beforeThePickupTheCallGoesToTheStore() {
        val screen = openDetails(120)

        screen.findViewById<View>(R.id.callImageView).performClick()

        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The expected number is read from the backend's store record for order 501, not written
        // into the test.
        assertEquals("tel:" + rule.backend.order(501)["store"].asJsonObject["phone_number"].asString, dial.dataString)
    }

    @Test
    fun aDisputeIsRaisedWithThePickedIssue() {
        val screen = openDetails(120)
        val dispute = openDispute(screen)

        // Picks the first issue row and submits; an ok button in a new dialog marks the reply.
        dispute.findViewById<RecyclerView>(R.id.helpCenterRecyclerView).getChildAt(0).findViewById<View>(R.id.issueContainer).performClick()
        dispute.findViewById<View>(R.id.submitButton).performClick()
        rule.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.okButton) != null }

        assertEquals("disputed", rule.backend.order(501)["dispute_status"].asString)
        assertEquals(R.id.orderDetailsFragment, screen.navController.currentDestination?.id)
    }

    @Test
    fun submitStaysHiddenUntilAnIssueIsPickedAndCancelCloses() {
        val screen = openDetails(120)

        val dispute = openDispute(screen)

        assertNotEquals(View.VISIBLE, dispute.findViewById<View>(R.id.submitButton).visibility)
        dispute.findViewById<View>(R.id.cancelButton).performClick()
        rule.idleUntil { disputeDialog(screen) == null }
    }

    @Test
    fun aResolvedDisputeReloadsTheDetails() {
        // The order is disputed before the screen opens, so the details first show the disputed
        // notice.
        rule.backend.order(501).addProperty("dispute_status", "disputed")
        val screen = openDetails(120)
        rule.idleUntil { screen.findViewById<View>(R.id.orderDisputedTextView)?.isShown == true }
        rule.backend.resolveDispute(501)

        // The push carries not_disputed and delivery status 120, matching the backend after
        // resolveDispute, and goes through the same messaging service an FCM message reaches.
        val push = RemoteMessage.Builder("driver@fcm.googleapis.com").setData(mapOf("entity" to "orders",
            "entity_details" to """{"id":501,"info":{"code":"A501","pickup_time":"2026-12-15T10:00:00Z",
                "dispute_status":"not_disputed","status":110,"delivery_status":120},
                "store":{"id":1,"name":"Corner","address":"Street 1","timezone":"Asia/Kuwait"},"payment":{"payment_method_description":"Cash"},
                "delivery_address":{"address":"Block 4"}}""",
            "notification_stage" to "driver_order_dispute_resolved", "title" to "Dispute", "message" to "Resolved")).build()
        Robolectric.buildService(CoreFirebaseMessagingService::class.java).create().get().onMessageReceived(push)
        rule.idleUntil { screen.findViewById<View>(R.id.orderStatusTextView)?.isShown == true }

        // After the reload, the negative action that openDispute clicks is offered again.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.negativeActionLayout).visibility)
    }
}
