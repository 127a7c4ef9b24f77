/*
 * Implements GeneralDataSource by running the support-pages request on PublicApiFunctions through
 * safeApiResult, which produces the returned Result.
 */
package get.dukan.driver.app.data.api.general

import get.dukan.driver.app.data.dto.general.SupportPageDto

import com.dallevik.core.data.rest.response.PagingResponse

import com.dallevik.core.data.rest.response.Result

import get.dukan.driver.app.data.api.PublicApiFunctions
import get.dukan.driver.app.data.response.safeApiResult

class GeneralDataSourceImpl(private val api: PublicApiFunctions) : GeneralDataSource {

    /**
     * The request is wrapped in a lambda so that safeApiResult invokes it itself; the string is a
     * label passed along with it.
     */
    override suspend fun getSupportPages(): Result<PagingResponse<SupportPageDto>> = safeApiResult({
        api.getSupportPages()
    }, "getSupportPages Api")
}
