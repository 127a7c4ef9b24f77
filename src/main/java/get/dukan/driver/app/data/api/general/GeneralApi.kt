/*
 * Retrofit endpoint that lists driver support pages as a paged SupportPageDto response inside a
 * Retrofit Response.
 */
package get.dukan.driver.app.data.api.general

import com.dallevik.core.data.rest.response.PagingResponse
import get.dukan.driver.app.data.dto.general.SupportPageDto
import retrofit2.Response
import retrofit2.http.GET

interface GeneralApi {

    @GET("driver/support-pages")
    suspend fun getSupportPages(): Response<PagingResponse<SupportPageDto>>
}
