/*
 * Declares vehicle-detail operations: reading returns the body itself or null, while updating
 * returns a ResponseResult wrapper.
 */
package get.dukan.driver.app.data.api.vehicle_details

import get.dukan.driver.app.data.dto.auth.VehicleDetailsDto
import get.dukan.driver.app.data.dto.auth.VehicleResponseDto
import get.dukan.driver.app.data.response.ResponseResult

interface VehicleDataSource {
    suspend fun getVehicleDetails() : VehicleResponseDto?
    suspend fun updateVehicleDetails(request: VehicleDetailsDto): ResponseResult<VehicleResponseDto>
}
