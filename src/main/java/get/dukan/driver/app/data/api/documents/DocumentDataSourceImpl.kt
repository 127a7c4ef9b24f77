/*
 * Backs the document operations by passing PublicApiFunctions calls to safeApiResult with place
 * labels. The upload path first turns a map of field names to bytes into multipart parts and then
 * sends them in one request. The list calls forward directly, with no extra processing.
 */
package get.dukan.driver.app.data.api.documents

import get.dukan.driver.app.data.dto.document.RequiredDocumentDto

import com.dallevik.core.data.rest.response.PagingResponse
import com.dallevik.core.data.rest.response.Result
import get.dukan.driver.app.data.api.PublicApiFunctions
import get.dukan.driver.app.data.dto.document.DocumentDto
import get.dukan.driver.app.data.response.safeApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class DocumentDataSourceImpl (
    val publicApiFunctions: PublicApiFunctions
): DocumentDataSource {

    override suspend fun getDocuments(): Result<PagingResponse<DocumentDto>> = safeApiResult(
        call = {publicApiFunctions.getDocuments()},
        place = "getDocuments API"
    )

    override suspend fun uploadDocuments(fileBytes:Map<String,ByteArray>): Result<PagingResponse<DocumentDto>> {

        // The parts are built inside the call lambda, so they are constructed within safeApiResult
        // along with the request. An empty map sends an upload with no parts.
        return  safeApiResult(
            call = {
                val list = mutableListOf<MultipartBody.Part>()
                fileBytes.keys.forEach {
                    // Every part is typed image/png and its filename comes from the current
                    // millis. For example, key "license" at 1234 ms gives field "license" and file
                    // "1234pic.png", and parts built within the same millisecond share a filename.
                    // The !! lookup always succeeds because each key comes from the map itself.
                    list.add(
                        MultipartBody.Part.createFormData(
                            name = it, filename = "${System.currentTimeMillis()}pic.png",body = fileBytes[it]!!.toRequestBody("image/png".toMediaType())
                        )
                    )
                }
            publicApiFunctions.uploadDocuments(files = list)
            },
            place = "Upload file"
        )
    }

    override suspend fun getRequiredDocuments(): Result<PagingResponse<RequiredDocumentDto>> {
        return  safeApiResult(
            call = {publicApiFunctions.getRequiredDocuments()},
            place = "getRequiredDocuments API"
        )
    }

}
