/*
 * Contract for reading and saving the driver's vehicle and for listing the vehicle types.
 */
package get.dukan.driver.app.domain.repository.vehicle

import get.dukan.driver.app.domain.model.vehicle.VehicleDetails
import get.dukan.driver.app.domain.model.vehicle.VehicleTypes

interface VehicleRepository {
    /** Null while the driver has no vehicle type saved. */
    suspend fun getVehicleDetails(): VehicleDetails?
    suspend fun getVehicleTypes(): VehicleTypes
    /**
     * The result is nullable, so callers must handle null even after saving.
     */
    suspend fun updateVehicleDetails(
        vehicleType: String,
        color: String,
        registrationNumber: String,
        registrationYear: Int,
        capacity: String
    ): VehicleDetails?
}
