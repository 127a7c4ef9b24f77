package get.dukan.driver.app.data.api.general

import get.dukan.driver.app.data.api.PublicApiFunctions
import get.dukan.driver.app.data.response.safeApiResult

class GeneralDataSourceImpl(private val api: PublicApiFunctions) : GeneralDataSource {

    /**
     * The string label identifies this call to safeApiResult.
     */
    override suspend fun getSupportPages(): Any? = safeApiResult({
        api.getSupportPages()
    }, "getSupportPages Api")
}
