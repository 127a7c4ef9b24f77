/*
 * Turns fused location updates into a Flow of Location and offers one-shot fixes.
 * getLocationUpdates throws LocationException when the location permission is missing or when both
 * GPS and network providers are off. Otherwise it registers a LocationUpdateCallback that sends
 * each update into the flow's channel and posts an empty event on MOCKED_LOCATION_CHANNEL for
 * mocked fixes. The locationCallback field is shared across collections: registration happens only
 * while it is null, and closing the flow unregisters and clears it. getCurrentLocation works
 * separately and answers through a callback.
 */
package get.dukan.driver.app.presentation.location

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mindorks.nybus.NYBus
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@SuppressLint("MissingPermission")
@Suppress("EXPERIMENTAL_IS_NOT_ENABLED")
class DefaultLocationClient(
    private val context: ContextWrapper,
    private val fusedLocationClient: FusedLocationProviderClient
) : LocationClient {

    /**
     * Non-null exactly while an update request is registered, and it is set and cleared only
     * inside getLocationUpdates.
     */
    private var locationCallback: LocationUpdateCallback? = null

    /**
     * Bound to the producer scope of one flow collection, into whose channel it sends.
     */
    private inner class LocationUpdateCallback(
        private val scope: ProducerScope<Location>
    ) : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            super.onLocationResult(result)
            // isFromMockProvider is deprecated from API 31, where isMock replaces it, hence the
            // split at SDK R.
            val currentLocation = result.lastLocation
            // Report mocked locations on the bus before forwarding the update
            if ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.R && currentLocation?.isFromMockProvider == true) ||
                (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && currentLocation?.isMock == true)
            ) {
                sendMockLocationSMSAlert()
            }
            // Prefers the newest entry of the batch and falls back to lastLocation. If both are
            // absent, nothing is sent.
            val latestLocation = result?.locations?.lastOrNull()
            // send runs in a new coroutine because onLocationResult cannot suspend, and send may
            // suspend when the channel buffer is full.
            latestLocation?.let { location ->
                scope.launch {
                    scope.send(location)
                }
            }?:run {
                result?.lastLocation?.let { location ->
                scope.launch {
                    scope.send(location)
                }
            }

            }
        }
    }

    /**
     * Bus failures are logged rather than thrown, so a mocked fix still goes on to reach the flow.
     */
    private fun sendMockLocationSMSAlert(){
        try {
            NYBus.get().post("", MOCKED_LOCATION_CHANNEL)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }


    fun getLocationUpdates(): Flow<Location> = callbackFlow {

        // An exception thrown inside callbackFlow fails the flow, so the collector receives the
        // LocationException.
        if (!context.hasLocationPermission()) {
            FirebaseCrashlytics.getInstance().log("Missing Location permission")
            throw LocationClient.LocationException("Missing Location permission")
        }

        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Either provider being on is enough; only when both are off does this count as GPS
        // disabled.
        if (!isGpsEnabled && !isNetworkEnabled) {
            FirebaseCrashlytics.getInstance().log("Gps is disabled")
            throw LocationClient.LocationException("Gps is disabled")
        }

        // 20000L is the desired interval in milliseconds, so updates arrive about every 20 seconds
        // at high accuracy.
        val request = LocationRequest.Builder(
            20000L
        )
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            .build()
        if (locationCallback == null) {
            locationCallback = LocationUpdateCallback(this)
            // Updates are delivered on the main looper.
            fusedLocationClient.requestLocationUpdates(
                request,
                locationCallback!!,
                Looper.getMainLooper()
            )
        }

        // Keeps the flow open until the collector cancels or the channel closes. It then
        // unregisters and resets the field, so the next collection registers anew.
        awaitClose {
            locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
            locationCallback = null
        }

    }

    /**
     * One fix at [priority] for [callback]; it gets null without the location permission, when no
     * fix comes, or when the request fails.
     */
    @SuppressLint("MissingPermission")
    fun getCurrentLocation(priority: Int, callback: (Location?) -> Unit) {
        if (!context.hasLocationPermission()) return callback(null)
        // Passing null as the cancellation token means this request cannot be cancelled from here.
        fusedLocationClient.getCurrentLocation(priority, null)
            .addOnSuccessListener { callback(it) }
            .addOnFailureListener { callback(null) }
    }
}
