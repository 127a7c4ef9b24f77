/*
 * Retrofit endpoint that POSTs a LocationDto to the driver/location path.
 */
package get.dukan.driver.app.data.api.location

import get.dukan.driver.app.data.dto.location.LocationDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LocationApi {

    /**
     * Response<Void> gives callers the status and headers but no parsed body.
     */
    @POST("driver/location")
    suspend fun updateDriverLocation(@Body location: LocationDto): Response<Void>
}
