/*
 * Helpers that the location code uses to check device state: whether GPS is on, whether the
 * required location permissions are granted, and whether LocationService is among the running
 * services. It also holds the bus channel name for mocked locations and a helper that trims a
 * string to its last three characters.
 */
package get.dukan.driver.app.presentation.location

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat

fun isGpsEnabled(context: Context): Boolean {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}
/**
 * Requires both coarse and fine location. Above Android P (API 29 and up), it also requires
 * background location, a permission that exists only from API 29.
 */
fun Context.hasLocationPermission(): Boolean {
    val hasForegroundPermission = ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

    val hasBackgroundPermission = ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        hasForegroundPermission && hasBackgroundPermission
    } else {
        hasForegroundPermission
    }
}

fun isLocationServiceRunning(context: Context): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // From API 26, getRunningServices returns only the caller's own services, which is enough to
    // find LocationService.
    val runningServices = manager.getRunningServices(Integer.MAX_VALUE)
    if (runningServices.isEmpty()) {
        return false
    }
    for (service in runningServices) {
        // Matches on the fully qualified class name of the service.
        if (service.service.className.equals(LocationService::class.java.name)) {
            return true
        }
    }
    return false
}

/**
 * The bus post in DefaultLocationClient and any subscriber must use this exact channel name.
 */
const val MOCKED_LOCATION_CHANNEL = "MOCKED_LOCATION_CHANNEL"

// The last three characters of a coordinate, enough to show in the notification that it changes.
fun String.takeLastThree(): String = takeLast(3)
