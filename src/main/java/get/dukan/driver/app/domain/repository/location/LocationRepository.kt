package get.dukan.driver.app.domain.repository.location

interface LocationRepository {
    suspend fun updateDriverLocation(latitude: Double, longitude: Double)
    /**
     * The codes of the orders whose position is tracked; null when none was saved.
     */
    fun getPendingLocations(): List<String>?
    fun saveLocation(orderId: String, orderStatus: Int, latitude: Double, longitude: Double)
    fun deleteLocation(orderId: String)
    fun clearLocations()
}
