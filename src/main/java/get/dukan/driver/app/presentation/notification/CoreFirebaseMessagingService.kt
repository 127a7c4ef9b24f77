/*
 * Receives push messages, works out from their data map which kind of notification to show, and
 * posts it on one of two channels. onMessageReceived passes the data to handlePushData. That
 * method either sends messages whose action contains "/driver" through handleDeepLink with a
 * NotificationSchemeHandler, or reads the entity field. Order entities are parsed with Gson and
 * passed to handleOrderPush; anything else becomes a generic notification that opens the main
 * screen. Both notification builders share the companion counter notificationId, so each posted
 * notification gets a fresh ID. An exception during handling falls back to a generic notification.
 */
package get.dukan.driver.app.presentation.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkBuilder

import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mindorks.nybus.NYBus

import get.cari.driver.app.R
import get.dukan.driver.app.data.dto.order.NotificationOrderDto
import get.dukan.driver.app.domain.model.order.NotificationOrder
import get.dukan.driver.app.domain.model.order.dispute.DisputeStatus
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.util.AppEvent
import get.dukan.driver.app.presentation.util.EventBus
import get.dukan.driver.app.presentation.util.deeplink.handleDeepLink
import get.dukan.driver.app.presentation.view.new_order.NewOrderActivity

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

/**
 * Dependencies come from Koin's inject delegates, so each is resolved lazily on first use rather
 * than when the service is constructed.
 */
class CoreFirebaseMessagingService : FirebaseMessagingService(),
    KoinComponent {

    private val preferencesDataSource by inject<PreferencesDataSource>()
    private val eventBus by inject<EventBus>()
    private val userRepository by inject<UserRepository>()

    companion object {
        // Shared by every instance and advanced after each notify call, so new notifications stack
        // instead of replacing earlier ones; past Int.MAX_VALUE the counter wraps to negative
        // values.
        @JvmField var notificationId = 0
    }

    /**
     * Posts an order notification whose tap opens the new-order screen with the order as a
     * parcelable argument. Where overlays are allowed, it also launches that screen at once.
     */
    protected fun showNewOrderNotification(
        title: String?, message: String?, notificationOrder: NotificationOrder
    ) {

        // the order screen is only opened directly when overlays may be drawn
        val canDrawOverlay = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Settings.canDrawOverlays(applicationContext)
        } else {
            // Devices below Android Q skip the overlay check and always get the immediate launch.
            true
        }
        if (canDrawOverlay) {
            // The explicit component plus FLAG_ACTIVITY_NEW_TASK are needed because a service has
            // no task of its own to start an activity in.
            val intent = Intent("android.intent.action.VIEW")
            intent.putExtra("notificationOrder", notificationOrder)
            intent.component = ComponentName(
                applicationContext, NewOrderActivity::class.java
            )
            intent.setPackage("get.cari.driver.app")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            applicationContext.startActivity(intent)
        }

        // The pending intent rebuilds the new-order nav graph at newOrderFragment and passes the
        // order under the same "notificationOrder" key that the direct launch uses.
        val intent = NavDeepLinkBuilder(applicationContext)
            .setComponentName(NewOrderActivity::class.java)
            .setGraph(R.navigation.nav_graph_new_order)
            .setDestination(R.id.newOrderFragment)
            .setArguments(Bundle().apply {
                putParcelable("notificationOrder", notificationOrder)
            })

            .createPendingIntent()
        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // The channel ID "3001" must match the channel created below. On O and later, that
        // channel's importance, sound and vibration take precedence over the builder's priority,
        // sound and vibrate values.
        val mBuilder = NotificationCompat.Builder(
            this@CoreFirebaseMessagingService, "3001"
        )
            .setSmallIcon(R.mipmap.ic_launcher)
            .setTicker(title)
            .setContentTitle(title).setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentText(message)
            .setTicker(message)
            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setPriority(Notification.PRIORITY_HIGH).setDefaults(Notification.DEFAULT_ALL)
            .setVibrate(longArrayOf(200, 200)).setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSound(sound).setAutoCancel(true).setContentIntent(intent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Once a channel with this ID exists, creating it again does not change its sound or
            // importance. Edits to these settings therefore only take effect where the channel has
            // not yet been created.
            val mChannel = NotificationChannel(
                "3001",
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            // Plays the bundled job alert tone with alarm usage instead of the default
            // notification sound.
            mChannel.setSound(
                "android.resource://$packageName/${R.raw.job_alert_tone}".toUri(),
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM).build()
            )
            mChannel.lightColor = Color.WHITE
            mChannel.enableVibration(true)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            mChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            mChannel.enableLights(true)
            notificationManager.createNotificationChannel(mChannel)
        }
        // The post-increment gives this notification the current ID and advances the shared
        // counter for the next one.
        notificationManager.notify(
            notificationId++, mBuilder.build()
        )
    }

    /**
     * Posts a generic notification on channel "3002" that fires the given pending intent when
     * tapped; it serves non-order pushes and the fallback paths.
     */
    fun showNotification(pendingIntent: PendingIntent, title: String?, message: String?) {
        val sounduri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val mBuilder =
            NotificationCompat.Builder(this, "3002")
                .setSmallIcon(R.drawable.ic_circle_user)
                .setTicker(title)
                .setContentTitle(title)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(message)
                )
                .setContentText(message)
                .setTicker(message)
                .setColor(
                    resources.getColor(R.color.colorPrimary)
                )
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_ALL)
                .setVibrate(longArrayOf(200, 200))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSound(sounduri)
                .setAutoCancel(true).setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Unlike the order channel, this channel sets no custom sound, so it keeps the channel
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel =
                NotificationChannel(
                    "3002", "Notifications",
                    NotificationManager.IMPORTANCE_HIGH
                )
            mChannel.lightColor = Color.WHITE
            mChannel.enableVibration(true)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            mChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            mChannel.enableLights(true)

            notificationManager.createNotificationChannel(mChannel)
        }
        notificationManager.notify(
            notificationId++, mBuilder.build()
        )
    }

    /**
     * Chooses the notification from the stage string. An assignment broadcast or an assigned order
     * shows the order notification. A resolved dispute first posts NOT_DISPUTED on NYBus's dispute
     * channel and then shows a generic notification. Any other stage shows a generic notification
     * that opens the main screen.
     */
    fun handleOrderPush(
        deepLink: String?, title: String, message: String, notificationOrder: NotificationOrder
    ) {
        try {
            // A null or blank stage makes all three flags false, so it lands in the final else
            // branch.
            val isNewOrder =
                deepLink.isNullOrBlank().not() && deepLink == "driver_order_assignment_broadcast"
            val isOrderAssigned =
                deepLink.isNullOrBlank().not() && deepLink == "driver_order_assigned"
            val isOrderDisputeResolved =
                deepLink.isNullOrBlank().not() && deepLink == "driver_order_dispute_resolved"
            if (isNewOrder || isOrderAssigned) {
                showNewOrderNotification(title, message, notificationOrder)
            } else if (isOrderDisputeResolved) {
                NYBus.get().post(DisputeStatus.NOT_DISPUTED, "DISPUTE_ORDER_CHANNEL")
                val pendingIntent = DeepLinkBuilder.buildMainPendingIntent(applicationContext)
                showNotification(pendingIntent, title, message)
            } else {
                val pendingIntent = DeepLinkBuilder.buildMainPendingIntent(applicationContext)
                showNotification(pendingIntent, title, message)
            }
        } catch (e: Exception) {
            // If building or showing the order notification throws, the user still gets a generic
            // notification before the error is logged.
            val pendingIntent = DeepLinkBuilder.buildMainPendingIntent(applicationContext)
            showNotification(pendingIntent, title, message)
            Timber.e(e)
        }
    }

    /**
     * Routes a push by its data map. For example, an action containing "/driver" takes the new
     * scheme, while an action of "none" or a missing action takes the entity-based path below.
     */
    @SuppressLint("NotificationPermission")
    private fun handlePushData(data: Map<String, String>) {
        val deepLink = data["action"]
        // A null action yields false through the elvis operator, so it never counts as the new
        // scheme.
        val isNewPushNotificationScheme =
            deepLink.isNullOrBlank().not() && deepLink != "none" && deepLink?.contains("/driver")
                ?: false

        if (isNewPushNotificationScheme) {
            val title = data["title"] ?: ""
            val message = data["message"] ?: ""
            val deepLink = data["action"]
            val payload = data["payload"]

            if (deepLink != null && deepLink.isNotBlank()) {
                // The payload, texts and this service are handed to the deep-link handling through
                // a NotificationSchemeHandler.
                val notificationSchemeHandler =
                    NotificationSchemeHandler(payload, this, title, message, deepLink)
                handleDeepLink(applicationContext, deepLink, notificationSchemeHandler)
            } else {
                val pendingIntent = DeepLinkBuilder.buildMainPendingIntent(applicationContext)
                showNotification(pendingIntent, title, message)
            }

            return
        }

        // A missing entity field defaults to "informative".
        val jsonObject = JSONObject(data)

        val notificationEntityName = jsonObject.optString("entity", "informative")

        // A name with no matching enum value gives null, which falls into the else branch like any
        // non-order entity.
        val notificationEntity = NotificationEntity.values()
            .find { it.value == notificationEntityName } // could be null

        when (notificationEntity) {

            NotificationEntity.ORDERS -> {
                val jsonObj = JSONObject(data)
                val title = jsonObj.optString("title")
                val message = jsonObj.optString("message")
                val entity = jsonObj.optString("entity")
                val entityId = jsonObj.optInt("entity_id")
                val entityDetailsStr = jsonObj.optString("entity_details")
                val notificationOrder =
                    Gson().fromJson(entityDetailsStr, object : TypeToken<NotificationOrderDto>() {})
                        .toDomain()
                // notification_stage, not action, selects the notification type inside
                // handleOrderPush.
                val stage = jsonObj.optString("notification_stage")

                // Launched on GlobalScope, so the event is not awaited before the notification is
                // shown.
                GlobalScope.launch {
                    eventBus.postEvent(AppEvent.RECEIVED_NOTIFICATION)
                }

                handleOrderPush(stage, title, message, notificationOrder)
            }

            else -> {
                val jsonObj = JSONObject(data)
                val title = jsonObj.optString("title", "")
                val message = jsonObj.optString("message", "")

                // Posts an empty string on NYBus's STATUS_UPDATE_CHANNEL for each non-order push
                // on this path.
                NYBus.get().post("", "STATUS_UPDATE_CHANNEL")
                val pendingIntent = DeepLinkBuilder.buildMainPendingIntent(applicationContext)
                showNotification(pendingIntent, title, message)
            }

        }
    }

    suspend fun handleNewPushNotificationScheme() {
        // tells listeners that a push notification has arrived
        eventBus.postEvent(AppEvent.RECEIVED_NOTIFICATION)
    }

    /**
     * Logs the raw data and then handles it. On any exception, it shows a generic notification
     * using the data's title and message or, when those are absent, the notification payload's
     * title and body.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val data = message.data
        Timber.d(data.toString())
        try {
            handlePushData(data)
        } catch (e: Exception) {
            Timber.e(e)
            val pendingIntent = DeepLinkBuilder.buildMainPendingIntent(applicationContext)
            showNotification(
                pendingIntent, data["title"] ?: message.notification?.title,
                data["message"] ?: message.notification?.body
            )
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is saved even when no user is logged in; the server is only updated for a
        // logged-in user, inside a GlobalScope coroutine.
        preferencesDataSource.saveString("fcm_token", token)
        if (userRepository.isLoggedIn()) {
            GlobalScope.launch {
                userRepository.getUser()?.id
                userRepository.updateDeviceToken(token, "android")
            }
        }
    }
}
