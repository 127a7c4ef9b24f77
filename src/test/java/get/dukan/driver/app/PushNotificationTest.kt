/*
 * Feeds data-only push messages to CoreFirebaseMessagingService, built by Robolectric, and checks
 * what follows. The tests cover which notification channel each kind lands in, where a linked push
 * leads, and how a new token is stored and sent. They also check how an open main screen reacts to
 * account and order pushes. deliver returns every notification the shadow NotificationManager
 * holds for the test so far, not only the one from this push. orderJson is a minimal order payload
 * reused by the order pushes.
 */
package get.dukan.driver.app

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import com.google.firebase.messaging.RemoteMessage
import get.cari.driver.app.R
import get.dukan.driver.app.presentation.notification.CoreFirebaseMessagingService
import get.dukan.driver.app.presentation.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    @get:Rule
    val rule = AppRule()

    // Delivers a push to the app's messaging service as FCM would and returns what it shows.
    private fun deliver(data: Map<String, String>): List<Notification> {
        val service = Robolectric.buildService(CoreFirebaseMessagingService::class.java).create().get()
        // The sender is the same for every test; only the data map differs.
        service.onMessageReceived(RemoteMessage.Builder("driver@fcm.googleapis.com").setData(data).build())
        return shadowOf(rule.app.getSystemService(NotificationManager::class.java)).allNotifications
    }

    private val orderJson = """{"id":7,"info":{"code":"A7","pickup_time":"2026-12-15T10:00:00Z","dispute_status":"",
            "status":110,"delivery_status":100},"store":{"id":1,"name":"Corner","address":"Street 1",
            "timezone":"Asia/Kuwait"},"payment":{"payment_method_description":"Cash"},
            "delivery_address":{"address":"Block 4"}}"""

    @Test
    fun aNewOrderPushShowsTheNewOrderNotification() {
        val shown = deliver(mapOf("entity" to "orders", "entity_details" to orderJson,
            "notification_stage" to "driver_order_assignment_broadcast", "title" to "New order", "message" to "A7"))

        // The broadcast-stage order push uses channel 3001, while the broken and linked pushes
        // below use 3002. single also proves that exactly one notification was posted.
        assertEquals("3001", shown.single().channelId)
    }

    @Test
    fun anOrderPushWithABrokenPayloadStillShowsAPlainNotification() {
        // The payload cannot parse as JSON, yet its title and message still produce a
        // notification.
        val shown = deliver(mapOf("entity" to "orders", "entity_details" to "{not json",
            "title" to "Hello", "message" to "World"))

        assertEquals("3002", shown.single().channelId)
        assertEquals("Hello", shown.single().extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun aNewPushTokenIsKeptAndSentForTheLoggedInDriver() {
        val driverId = rule.logIn()
        val service = Robolectric.buildService(CoreFirebaseMessagingService::class.java).create().get()

        service.onNewToken("push-token-1")
        // The token reaches the backend through a request for the logged-in driver, so the test
        // waits for it there before reading the stored copy.
        rule.idleUntil { rule.backend.deviceToken(driverId) == "push-token-1" }

        assertEquals("push-token-1", GlobalContext.get().get<PreferencesDataSource>().getString("fcm_token"))
    }

    @Test
    fun aPushWithALinkOpensItsScreen() {
        val link = "https://driver.app.example/driver/orders/details?order_id=501"

        val shown = deliver(mapOf("action" to link, "title" to "Order 501", "message" to "Changed"))

        assertEquals("3002", shown.single().channelId)
        // The shadow of the notification's PendingIntent keeps the intent it wraps, whose data
        // must be the unchanged link.
        assertEquals(link, shadowOf(shown.single().contentIntent).savedIntent.dataString)
    }

    @Test
    fun aSuspendedAccountPushTakesTheDriverToTheAccount() {
        val driverId = rule.logIn()
        ShadowSettings.setCanDrawOverlays(true)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        rule.idleUntil { screen.findViewById<View>(R.id.emptyLayoutView)?.isShown == true }
        // Suspended only after home has loaded, so the push alone must bring the driver to the
        // account tab.
        rule.backend.setAccountStatus(driverId, "suspended")

        deliver(mapOf("action" to "https://driver.app.example/driver/account/status", "title" to "Account", "message" to "Suspended"))
        rule.idleUntil { screen.navController.currentDestination?.id == R.id.fragment_account }

        // The tab bar's selection must follow the navigation, not just the destination.
        assertEquals(R.id.fragment_account, screen.binding.bottomNavigationView.selectedItemId)
    }

    @Test
    fun anAssignedOrderPushReloadsTheHomeList() {
        val driverId = rule.logIn()
        ShadowSettings.setCanDrawOverlays(true)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        rule.idleUntil { screen.findViewById<View>(R.id.emptyLayoutView)?.isShown == true }
        // The push names order 7 while the backend assigns 501; the test checks only that the home
        // list now shows one row.
        rule.backend.assignOrder(501, driverId, 110)

        deliver(mapOf("entity" to "orders", "entity_details" to orderJson, "notification_stage" to "driver_order_assigned",
            "title" to "Order", "message" to "Assigned"))
        rule.idleUntil { screen.findViewById<RecyclerView>(R.id.ordersRecyclerView).childCount == 1 }

        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ordersRecyclerView).visibility)
    }
}
