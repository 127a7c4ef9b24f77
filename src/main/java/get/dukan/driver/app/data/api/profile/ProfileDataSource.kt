/*
 * Defines the profile operations the data layer offers, each a suspending call that returns a
 * ResponseResult wrapper instead of a raw Retrofit Response.
 */
package get.dukan.driver.app.data.api.profile

import get.dukan.driver.app.data.dto.profile.DeviceTokenDto
import get.dukan.driver.app.data.dto.profile.DeviceTokenResponseDto
import get.dukan.driver.app.data.dto.profile.DriverDto
import get.dukan.driver.app.data.dto.profile.DriverStatusRequestDto
import get.dukan.driver.app.data.response.ResponseResult

interface ProfileDataSource {
    suspend fun getProfile(): ResponseResult<DriverDto>
    /**
     * Both status and profile calls yield a DriverDto, so callers can refresh the driver from the
     * update's result.
     */
    suspend fun updateDriverCurrentStatus(dto: DriverStatusRequestDto): ResponseResult<DriverDto>
    suspend fun updateDeviceToken(dto: DeviceTokenDto): ResponseResult<DeviceTokenResponseDto>
}
