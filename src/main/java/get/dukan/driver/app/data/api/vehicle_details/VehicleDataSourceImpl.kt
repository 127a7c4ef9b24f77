/*
 * Implements the vehicle data source over PublicApiFunctions. The update goes through
 * safeApiResult, while the read calls the endpoint directly and hands back only the body.
 */
package get.dukan.driver.app.data.api.vehicle_details

import get.dukan.driver.app.data.api.PublicApiFunctions
import get.dukan.driver.app.data.dto.auth.VehicleDetailsDto
import get.dukan.driver.app.data.dto.auth.VehicleResponseDto
import get.dukan.driver.app.data.response.ResponseResult
import get.dukan.driver.app.data.response.safeApiResult

class VehicleDataSourceImpl(private val api: PublicApiFunctions) : VehicleDataSource {

    override suspend fun getVehicleDetails(): VehicleResponseDto? {
        val response = api.getVehicleDetails()
        // Retrofit's body() is null for a non-2xx response, so an error and an empty body both
        // come back as null, and exceptions from the call reach the caller.
        return response.body()
    }

    override suspend fun updateVehicleDetails(request: VehicleDetailsDto): ResponseResult<VehicleResponseDto> {
        return safeApiResult({ api.updateVehicleDetails(request) },"updateVehicleDetails API")
    }
}
