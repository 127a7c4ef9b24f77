package get.dukan.driver.app.domain.repository.location

interface LocationRepository {
    suspend fun updateLocation(latitude: Double, longitude: Double): Any

    /**
     * Not suspending, so it runs on the caller's thread; entries may be null.
     */
    fun getPendingLocations(): List<Any?>

    fun saveLocation(userId: String, status: Int, latitude: Double, longitude: Double)

    fun deleteLocation(id: String)

    fun clearLocations()
}
