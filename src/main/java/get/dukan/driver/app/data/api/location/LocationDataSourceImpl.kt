/*
 * Implements LocationDataSource by handing the DTO to PublicApiFunctions.updateDriverLocation
 * inside safeApiResultEmpty, which produces the ApiResult<Unit>.
 */
package get.dukan.driver.app.data.api.location

import get.dukan.driver.app.data.api.PublicApiFunctions
import get.dukan.driver.app.data.dto.location.LocationDto
import get.dukan.driver.app.data.response.ApiResult
import get.dukan.driver.app.data.response.safeApiResultEmpty

class LocationDataSourceImpl (
    private val publicApiFunctions: PublicApiFunctions
) : LocationDataSource {

    override suspend fun updateDriverLocation(dto: LocationDto): ApiResult<Unit> =
        safeApiResultEmpty({
            // The call sits in a lambda, so it runs under safeApiResultEmpty and not before it.
            publicApiFunctions.updateDriverLocation(dto)
        }, "updateDriverLocation API")
}
