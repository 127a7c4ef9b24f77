/*
 * Retrofit GET of driver vehicle types that returns the raw HTTP response, status included.
 */
package get.dukan.driver.app.data.api.vehicle_type

import get.dukan.driver.app.data.dto.vehicle_type.VehicleTypeDto

import retrofit2.Response
import retrofit2.http.GET

interface VehicleTypeApi {
    @GET("driver/vehicle-types")
    suspend fun getVehicleTypes(
    ): Response<VehicleTypeDto>
}
