/*
 * Declares the single operation that publishes a driver's position for an order.
 */
package get.dukan.driver.app.data.api.tracking

interface TrackingDataSource {
    fun updateLocation(orderId: String, driverId: Int, lat: Double, lng: Double)
}
