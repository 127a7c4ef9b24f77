package get.dukan.driver.app.data.api.vehicle_type

import get.dukan.driver.app.data.api.PublicApiFunctions
import get.dukan.driver.app.data.dto.vehicle_type.VehicleTypeDto
import get.dukan.driver.app.data.response.safeApiResult

import retrofit2.Response

class VehicleTypeDataSourceImpl(
    private val api: PublicApiFunctions
) : VehicleTypeDataSource {
    /**
     * The request is handed over as a lambda so safeApiResult runs it itself; errorMessage only
     * labels this call.
     */
    override suspend fun getVehicleTypes(): Response<VehicleTypeDto> = safeApiResult(
        call = { api.getVehicleTypes() },
        errorMessage = "getVehicleTypes API"
    )
}
