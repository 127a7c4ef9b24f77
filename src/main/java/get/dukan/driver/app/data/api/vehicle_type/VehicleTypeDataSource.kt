package get.dukan.driver.app.data.api.vehicle_type

import get.dukan.driver.app.data.dto.vehicle_type.VehicleTypeDto

import retrofit2.Response

interface VehicleTypeDataSource {
    /**
     * Returns the raw Response so callers can inspect the status code and body themselves.
     */
    suspend fun getVehicleTypes(): Response<VehicleTypeDto>
}
