/*
 * Declares the Retrofit endpoints for the driver's documents: listing them, uploading files, and
 * listing required documents, each returning a paged body.
 */
package get.dukan.driver.app.data.api.documents

import com.dallevik.core.data.rest.response.PagingResponse
import get.dukan.driver.app.data.dto.document.DocumentDto
import get.dukan.driver.app.data.dto.document.RequiredDocumentDto
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface DocumentApi {
    @GET("driver/documents")
    suspend fun getDocuments():Response<PagingResponse<DocumentDto>>

    /**
     * The caller builds the multipart parts, and each part carries its own field name, filename
     * and media type.
     */
    @Multipart
    @POST("driver/documents/upload")
    suspend fun uploadDocuments(
        @Part files:List<MultipartBody.Part>
    ):Response<PagingResponse<DocumentDto>>

    @GET("driver/documents/required")
    suspend fun getRequiredDocuments():Response<PagingResponse<RequiredDocumentDto>>
}
