/*
 * Contract for sending a driver location, with the outcome returned as an ApiResult that carries
 * no payload.
 */
package get.dukan.driver.app.data.api.location

import get.dukan.driver.app.data.dto.location.LocationDto
import get.dukan.driver.app.data.response.ApiResult

interface LocationDataSource
{
    suspend fun updateDriverLocation(dto: LocationDto) : ApiResult<Unit>
}
