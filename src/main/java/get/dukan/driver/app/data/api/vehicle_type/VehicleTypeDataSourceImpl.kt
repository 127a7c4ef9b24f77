package get.dukan.driver.app.data.api.vehicle_type

import get.dukan.driver.app.data.api.PublicApiFunctions
import get.dukan.driver.app.data.dto.vehicle_type.VehicleTypeDto
import get.dukan.driver.app.data.response.safeApiResult

import com.dallevik.core.data.rest.response.Result

class VehicleTypeDataSourceImpl(
    private val api: PublicApiFunctions
) : VehicleTypeDataSource {
    /**
     * The request is handed over as a lambda so safeApiResult runs it itself; place only
     * labels this call.
     */
    override suspend fun getVehicleTypes(): Result<VehicleTypeDto> = safeApiResult(
        call = { api.getVehicleTypes() },
        place = "getVehicleTypes API"
    )
}
