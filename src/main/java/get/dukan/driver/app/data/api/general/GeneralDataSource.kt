/*
 * Contract for fetching support pages, which yields the core library Result rather than a raw
 * Retrofit Response.
 */
package get.dukan.driver.app.data.api.general

import get.dukan.driver.app.data.dto.general.SupportPageDto

import com.dallevik.core.data.rest.response.PagingResponse

import com.dallevik.core.data.rest.response.Result

interface GeneralDataSource {
    suspend fun getSupportPages(): Result<PagingResponse<SupportPageDto>>
}
