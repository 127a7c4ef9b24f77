/*
 * Implements the profile data source by passing each request to safeApiResult as a lambda on
 * PublicApiFunctions, together with a label naming the call. Because the request is handed over
 * unstarted, safeApiResult runs it and builds the ResponseResult itself. The three methods differ
 * only in which endpoint runs and which label goes with it.
 */
package get.dukan.driver.app.data.api.profile

import get.dukan.driver.app.data.api.PublicApiFunctions
import get.dukan.driver.app.data.dto.profile.DeviceTokenDto
import get.dukan.driver.app.data.dto.profile.DeviceTokenResponseDto
import get.dukan.driver.app.data.dto.profile.DriverDto
import get.dukan.driver.app.data.dto.profile.DriverStatusRequestDto
import get.dukan.driver.app.data.response.ResponseResult
import get.dukan.driver.app.data.response.safeApiResult

class ProfileDataSourceImpl(private val api: PublicApiFunctions) : ProfileDataSource{

    override suspend fun updateDriverCurrentStatus(dto: DriverStatusRequestDto): ResponseResult<DriverDto> {
        // The label is just passed along with the lambda; keep it distinct per call so results
        // from different endpoints can be told apart.
        return safeApiResult({ api.updateCurrentStatus(dto) },"updateDriverCurrentStatus API")
    }

    override suspend fun getProfile(): ResponseResult<DriverDto> {
        return safeApiResult({ api.getProfile() },"getProfile API")
    }

    override suspend fun updateDeviceToken(dto: DeviceTokenDto): ResponseResult<DeviceTokenResponseDto> {
        return safeApiResult({ api.updateDeviceToken(dto) },"updateDeviceToken API")
    }
}
