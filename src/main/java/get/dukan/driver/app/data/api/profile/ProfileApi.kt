/*
 * Declares the Retrofit endpoints for the driver profile: a GET that fetches the profile and two
 * PATCH calls that send a status or a device token as the request body. Each suspends and returns
 * the raw Response, so callers must check the status and body themselves.
 */
package get.dukan.driver.app.data.api.profile

import get.dukan.driver.app.data.dto.profile.DeviceTokenDto
import get.dukan.driver.app.data.dto.profile.DeviceTokenResponseDto
import get.dukan.driver.app.data.dto.profile.DriverDto
import get.dukan.driver.app.data.dto.profile.DriverStatusRequestDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

interface ProfileApi {

    @GET("driver/profile")
    suspend fun getProfile(): Response<DriverDto>

    @PATCH("driver/profile/current-status")
    suspend fun updateCurrentStatus(@Body model: DriverStatusRequestDto): Response<DriverDto>

    @PATCH("driver/profile/device-token")
    suspend fun updateDeviceToken(@Body model: DeviceTokenDto): Response<DeviceTokenResponseDto>
}
