/*
 * Writes a driver's latest coordinates into the Firebase Realtime Database under the deliveries
 * node for the given order id. The write is fire-and-forget: updateLocation returns nothing and
 * attaches no completion listener.
 */
package get.dukan.driver.app.data.api.tracking

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase

class TrackingDataSourceImpl(
    private val database: FirebaseDatabase
) : TrackingDataSource {

    companion object {}

    init {
        FirebaseAuth.getInstance()
    }

    override fun updateLocation(orderId: String, driverId: Int, lat: Double, lng: Double) {
        val deliveriesRef = database.reference.child("deliveries").child(orderId)

        deliveriesRef
            .orderByKey()
            .equalTo(orderId)

        val locationMap = hashMapOf<String, Any>(
            "driverId" to driverId,
            "latitude" to lat,
            "longitude" to lng
        )
        // updateChildren merges only these three keys into the order node, leaving its other
        // children intact.
        deliveriesRef.updateChildren(locationMap)
    }
}
