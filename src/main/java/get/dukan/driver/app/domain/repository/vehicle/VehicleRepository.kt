package get.dukan.driver.app.domain.repository.vehicle

interface VehicleRepository {
    suspend fun getVehicles(): Any
    suspend fun getVehicleTypes(): Any
    suspend fun addVehicle(company: String, type: String, plateNumber: String, year: Int, modelName: String): Any?
}
