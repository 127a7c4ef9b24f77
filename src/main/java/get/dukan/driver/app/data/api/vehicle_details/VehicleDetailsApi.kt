/*
 * Declares the Retrofit endpoints for the driver's vehicle details. Both use one path: GET reads
 * the record, and PATCH sends a VehicleDetailsDto body and returns a VehicleResponseDto.
 */
package get.dukan.driver.app.data.api.vehicle_details

import get.dukan.driver.app.data.dto.auth.VehicleDetailsDto
import get.dukan.driver.app.data.dto.auth.VehicleResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

interface VehicleDetailsApi {

    @GET("driver/vehicle-details")
    suspend fun getVehicleDetails(): Response<VehicleResponseDto>

    @PATCH("driver/vehicle-details")
    suspend fun updateVehicleDetails(@Body body: VehicleDetailsDto): Response<VehicleResponseDto>
}
