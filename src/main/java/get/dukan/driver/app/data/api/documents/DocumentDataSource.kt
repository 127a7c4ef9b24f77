/*
 * Contract for the document operations, exposing paged results wrapped in a Result rather than raw
 * responses.
 */
package get.dukan.driver.app.data.api.documents

import get.dukan.driver.app.data.dto.document.RequiredDocumentDto

import com.dallevik.core.data.rest.response.PagingResponse
import com.dallevik.core.data.rest.response.Result
import get.dukan.driver.app.data.dto.document.DocumentDto

interface DocumentDataSource {

    suspend fun getDocuments(): Result<PagingResponse<DocumentDto>>
    /**
     * Keys become the form-field names, and values are the raw bytes of each file.
     */
    suspend fun uploadDocuments(
        fileBytes: Map<String, ByteArray>
    ): Result<PagingResponse<DocumentDto>>

    suspend fun getRequiredDocuments(): Result<PagingResponse<RequiredDocumentDto>>


}
