/*
 * Runs a foreground service that streams device locations from DefaultLocationClient into
 * HomeViewModel.sendDriverLocation and shows the latest position in an ongoing notification.
 * ACTION_START registers a provider-change receiver, enters the foreground, holds a partial wake
 * lock and launches one collection job on an IO scope. ACTION_STOP or an upstream error
 * unregisters the receiver, leaves the foreground and stops the service. The receiver and
 * onTaskRemoved read shared state, namely the mock-location flag and the view model's driver and
 * order status, to decide whether to open NoLocationActivity or end the process.
 */
package get.dukan.driver.app.presentation.location

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.location.LocationManager
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.provider.Settings

import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.location.LocationServices
import com.google.firebase.crashlytics.FirebaseCrashlytics

import get.cari.driver.app.R
import get.dukan.driver.app.presentation.application.MyDriverApplication
import get.dukan.driver.app.presentation.view.main.HomeViewModel
import get.dukan.driver.app.presentation.view.main.MainActivity
import get.dukan.driver.app.presentation.view.no_location.NoLocationActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen

import org.koin.android.ext.android.get

import timber.log.Timber

import kotlin.system.exitProcess

class LocationService : Service() {

    companion object {
        const val defaultValue = 0
    }

    private lateinit var locationClient: DefaultLocationClient

    private lateinit var notificationManager: NotificationManager

    /**
     * Created in onCreate with a ten-minute timeout. startLocationUpdates acquires it again
     * without a timeout once that lapses, and onDestroy releases it if still held.
     */
    private var wakeLock: PowerManager.WakeLock? = null


    // Resolved with the service on the main thread: the view model sets its LiveData when built.
    private val homeViewModel: HomeViewModel = get()

    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope. onDestroy cancels the
     * scope, which ends the collection job.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // The running location collection; while it runs, a new start launches no other.
    private var updatesJob: Job? = null

    /**
     * Written from each received location, so it reflects only the latest fix. It stays false
     * until one arrives and is read by onTaskRemoved and the receiver.
     */
    private var isMockLocation: Boolean? = false

    private fun startLocationUpdates() {
        //register receiver
        try {
            val filter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
            filter.addAction(Intent.ACTION_PROVIDER_CHANGED)
            // Registered on the application context. A failure here is only logged, and updates
            // still start.
            ContextCompat.registerReceiver(
                /* context = */ this.applicationContext,
                /* receiver = */ locationSwitchStateReceiver,
                /* filter = */ filter,
                /* flags = */ ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } catch (e: Exception) {
            Timber.e(e)
        }


        // Tapping the notification opens MainActivity. FLAG_IMMUTABLE is required for
        // PendingIntents on Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            Intent(this, MainActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notificationBuilder = NotificationCompat.Builder(this, "location_updates")
            .setContentTitle(getString(R.string.updating_app_status))
            .setContentText(getString(R.string.try_sending_location_updates))
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.ic_send_work)
            .setOngoing(true)
        // Below Android O there are no notification channels, so the priority is set on the
        // notification itself. From O on, the channel's importance applies instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            notificationBuilder.priority = NotificationCompat.PRIORITY_LOW


        // The notify call below reuses notification id 80, so each location replaces this same
        // foreground notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            ServiceCompat.startForeground(
                this,
                80,
                notificationBuilder.build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_NONE
            )
        else startForeground(80, notificationBuilder.build())

        // isHeld is false only after the ten-minute lock from onCreate has lapsed. This acquire
        // has no timeout and lasts until onDestroy.
        if (wakeLock?.isHeld == false) {
            wakeLock?.acquire()
        }

        if (updatesJob?.isActive == true) return
        // catch sits upstream of onEach, so it only handles errors from getLocationUpdates: it logs
        // them and stops the service, which the restart alarm starts again. Errors thrown inside
        // onEach reach retryWhen, which resubscribes every time without limit or delay.
        updatesJob = locationClient
            .getLocationUpdates()
            .catch {
                FirebaseCrashlytics.getInstance().log("error updating location : ${it.message}")
                stopLocationUpdates()
            }
            .onEach { location ->
                //set mock location
                isMockLocation = when {
                    // isFromMockProvider covers devices up to API 30, and isMock replaces it from
                    // API 31.
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.R -> {
                        location.isFromMockProvider
                    }

                    else -> {
                        location.isMock
                    }
                }
                val lat = location.latitude.toString()
                val long = location.longitude.toString()
                notificationBuilder.setContentText(
                    getString(R.string.sending_location_updates) +
                            ": (${lat.takeLastThree()},${long.takeLastThree()})"
                )
                homeViewModel.sendDriverLocation(
                    latitude = location.latitude,
                    longitude = location.longitude
                )
                notificationManager.notify(
                    80,
                    notificationBuilder.build()
                )
            }
            .retryWhen { _, _ ->
                true
            }
            .launchIn(scope)
    }

    /**
     * Reached from ACTION_STOP, from onDestroy, from the receiver and from the upstream catch on
     * an IO thread. Unregistering throws when the receiver is not registered, for example on a
     * second call; that exception is logged and ignored.
     */
    private fun stopLocationUpdates() {
        try { //unregister receiver
            applicationContext.unregisterReceiver(locationSwitchStateReceiver)
        } catch (ex: Exception) {
            Timber.e(ex);
        }
        // From API 30 ServiceCompat is used. The older stopForeground(true) also removes the
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        stopSelf()
    }

    override fun onCreate() {
        super.onCreate()
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Cari:WakeLock")
        wakeLock?.acquire(10 * 60 * 1000L /*10 minutes*/)
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Built here so it is ready for onStartCommand, which the framework calls only after
        // onCreate.
        locationClient = DefaultLocationClient(
            context = this,
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        )
    }

    override fun onDestroy() {
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
        }
        // Unregisters the receiver before scope.cancel stops the collection job.
        stopLocationUpdates()
        super.onDestroy()
        scope.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY lets the system recreate the service with a null intent; in that case
        // neither branch matches.
        when (intent?.action) {
            "ACTION_START" -> {
                startLocationUpdates()
            }

            "ACTION_STOP" -> {
                stopLocationUpdates()
            }

        }

        // startId grows with every start request; on the third one, updates are started here even
        // when no action matched.
        if (startId == 3) {
            startLocationUpdates()
        }

        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        if (isMockLocation != true) {
            return //only kill the process when a mock location was reported
        }
        //if there are orders do not clear the application
        if (!homeViewModel.isOrdersEmpty()) {
            return
        }
        // Ends the whole app process, not only this service.
        exitProcess(0)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Set on the first broadcast with a provider off and cleared once both GPS and network are on.
     * Each spell of disabled location is therefore handled only once.
     */
    private var suppressProviderCheck = false

    private val locationSwitchStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Other actions, including ACTION_PROVIDER_CHANGED from the filter, fall through with
            // no effect.
            if (LocationManager.PROVIDERS_CHANGED_ACTION == intent?.action) {
                val locationManager =
                    applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val isNetworkEnabled =
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                // Example: turning GPS off while network stays on runs the branch below once.
                // Later broadcasts return early until both providers are on again.
                if (isGpsEnabled && isNetworkEnabled) {
                    suppressProviderCheck = false
                } else {
                    if (suppressProviderCheck) {
                        return
                    }
                    suppressProviderCheck = true
                    try {
                        // Acts only when MyDriverApplication.isAppRunning is false and the driver
                        // is online. Stopping updates here also unregisters this receiver.
                        if (!MyDriverApplication.isAppRunning && homeViewModel.isDriverOnline()) {
                            stopLocationUpdates()
                            var canDrawOverlays = true
                            // Below Android Q the overlay permission is not checked and counts as
                            // granted.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                canDrawOverlays =
                                    Settings.canDrawOverlays(applicationContext)

                            }
                            // Opening the screen needs overlay permission and a latest location
                            // not flagged as mock.
                            if (canDrawOverlays && isMockLocation == false) {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.component = ComponentName(
                                    applicationContext,
                                    NoLocationActivity::class.java//no location activity
                                )
                                intent.setPackage("get.cari.driver.app")
                                // NEW_TASK is needed to start an activity from a non-activity
                                // context.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                applicationContext.startActivity(intent)
                            }
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        }
    }


}
