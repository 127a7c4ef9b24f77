/*
 * Maps the vehicle data sources' responses to domain models or to exceptions. Type lookups and
 * detail updates unwrap a Result: a Success with a body is converted, a null body throws
 * EmptyBodyException, and an Error rethrows its own exception. Detail reads get a nullable DTO
 * directly, with no Result wrapper.
 */
package get.dukan.driver.app.data.repository.vehicle

import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result
import get.dukan.driver.app.data.api.vehicle_details.VehicleDataSource
import get.dukan.driver.app.data.api.vehicle_type.VehicleTypeDataSource
import get.dukan.driver.app.data.dto.auth.VehicleDetailsDto
import get.dukan.driver.app.data.dto.auth.VehicleResponseDto
import get.dukan.driver.app.data.dto.vehicle_type.VehicleTypeDto
import get.dukan.driver.app.domain.model.vehicle.VehicleDetails
import get.dukan.driver.app.domain.model.vehicle.VehicleTypes
import get.dukan.driver.app.domain.repository.vehicle.VehicleRepository

class VehicleRepositoryImpl(
    private val vehicleDataSource: VehicleDataSource,
    private val vehicleTypeDataSource: VehicleTypeDataSource,
): VehicleRepository {
    /**
     * Callers get null for a driver with no registered vehicle, but an exception when the source
     * returns nothing at all, so the two cases stay distinct.
     */
    override suspend fun getVehicleDetails(): VehicleDetails? {
        val vehicleDetails = vehicleDataSource
            .getVehicleDetails()
            ?: throw IllegalStateException("Error retrieving vehicle details.")
        // A response without a vehicle type means no vehicle is registered yet
        return if (vehicleDetails.vehicleType != null) vehicleDetails.toVehicleDetails() else null
    }

    override suspend fun getVehicleTypes(): VehicleTypes {
        return when(val vehicleTypeResponse = vehicleTypeDataSource.getVehicleTypes()) {
            is Result.Success -> vehicleTypeResponse.data.let {
                it?.toVehicleType() ?: throw EmptyBodyException()
            }
            is Result.Error -> throw vehicleTypeResponse.exception
        }
    }

    override suspend fun updateVehicleDetails(
        vehicleType: String,
        color: String,
        registrationNumber: String,
        registrationYear: Int,
        capacity: String
    ): VehicleDetails? {
        // The arguments are passed positionally into VehicleDetailsDto, so their order must match
        // that constructor's parameters.
        return when(val updateVehicleResponse = vehicleDataSource.updateVehicleDetails(
            VehicleDetailsDto(
                vehicleType,
                color,
                registrationNumber,
                registrationYear,
                capacity
            )
        )) {
            is Result.Success -> updateVehicleResponse.data.let {
                // The returned details come from the response body, and a null body throws instead
                // of returning null, unlike getVehicleDetails.
                it?.toVehicleDetails() ?: throw EmptyBodyException()
            }
            is Result.Error -> throw updateVehicleResponse.exception
        }
    }
}
