// Stand-in for Play services' location callback (see FusedLocationProviderClient).
package com.google.android.gms.location;

/**
 * Only onLocationResult exists here; Play services' callback also has onLocationAvailability.
 */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
