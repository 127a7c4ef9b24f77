/*
 * Combines a remote driver location update, a tracking data source for per-order positions, and a
 * list of tracking order ids kept in preferences. Ids are added by deleteLocation, read back by
 * getPendingLocations and wiped by clearLocations, and all three share that one stored list.
 */
package get.dukan.driver.app.data.repository.location

import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result
import get.dukan.driver.app.data.api.location.LocationDataSource
import get.dukan.driver.app.data.api.tracking.TrackingDataSource
import get.dukan.driver.app.data.dto.location.LocationDto
import get.dukan.driver.app.domain.repository.location.LocationRepository

class LocationRepositoryImpl(
    private val locationDataSource: LocationDataSource,
    private val trackingDataSource: TrackingDataSource,
    private val preferencesDataSource: PreferencesDataSource
): LocationRepository {

    override suspend fun updateDriverLocation(latitude: Double, longitude: Double) {
        // The success body is only checked for null and then discarded, so the caller learns of
        // failure solely through a thrown exception.
        when (val response = locationDataSource.updateDriverLocation(
            LocationDto(lat = latitude, lng = longitude))) {
            is Result.Success -> response.data ?: throw EmptyBodyException()
            is Result.Error -> throw response.exception
        }
    }

    /**
     * Returns the stored list unchanged, which may be null.
     */
    override fun getPendingLocations(): List<String>? {
        return preferencesDataSource.getTrackingOrders()
    }

    override fun saveLocation(orderId: String, orderStatus: Int, latitude: Double, longitude: Double) {
        trackingDataSource.updateLocation(orderId, orderStatus, latitude, longitude)
    }

    // Adds the order to the stored tracking orders unless it is already present
    override fun deleteLocation(orderId: String) {
        // The is List branch covers any non-null stored list, and a null list falls to else, which
        // starts a one-element list. For example, a stored list of a and b with orderId c saves a,
        // b, c, while orderId a saves nothing.
        when (val orders = preferencesDataSource.getTrackingOrders()) {
            is List -> {
                if (orders.find { it == orderId } == null) {
                    val items = orders.toMutableList()
                    items.add(orderId)
                    preferencesDataSource.saveTrackingOrders(items)
                }
            }
            else -> {
                val items = listOf(orderId)
                preferencesDataSource.saveTrackingOrders(items)
            }
        }
    }

    override fun clearLocations() {
        preferencesDataSource.clearTrackingOrders()
    }

    companion object

}
