package get.dukan.driver.app.data.api.documents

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

    override suspend fun getDocuments(): Any = safeApiResult(
        call = {publicApiFunctions.getDocuments()},
        responseName = "getDocuments API"
    )

    override suspend fun uploadDocuments(fileBytes:Map<String,ByteArray>): Result<PagingResponse<DocumentDto>> {

        return  safeApiResult(
            call = {
                val list = mutableListOf<MultipartBody.Part>()
                fileBytes.keys.forEach {
                    // One part per map key, in the map's iteration order; an empty map sends an
                    // empty part list.
                    list.add(
                        MultipartBody.Part.createFormData(
                            name = it, filename = "${System.currentTimeMillis()}pic.png",body = fileBytes[it]!!.toRequestBody("image/png".toMediaType())
                        )
                    )
                }
            publicApiFunctions.uploadDocuments(files = list)
            },
            responseName = "Upload file"
        )
    }

    override suspend fun getRequiredDocuments(): Any {
        return  safeApiResult(
            call = {publicApiFunctions.getRequiredDocuments()},
            responseName = "getRequiredDocuments API"
        )
    }

}
