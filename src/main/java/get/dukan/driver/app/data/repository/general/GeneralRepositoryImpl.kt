/*
 * Fetches support pages from the general data source and maps them to domain models, turning a
 * failed call or an empty body into a thrown exception.
 */
package get.dukan.driver.app.data.repository.general

import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result
import get.dukan.driver.app.data.api.general.GeneralDataSource
import get.dukan.driver.app.domain.model.general.SupportPage
import get.dukan.driver.app.domain.repository.general.GeneralRepository

class GeneralRepositoryImpl(private val generalDataSource: GeneralDataSource): GeneralRepository {

    override suspend fun getSupportPages(): List<SupportPage> {
        // A success with null data throws EmptyBodyException, and otherwise each entry in items is
        // mapped through toSupportPage in source order.
        return when (val response = generalDataSource.getSupportPages()) {
            is Result.Success -> (response.data
                ?: throw EmptyBodyException()).items.map { it.toSupportPage() }
            is Result.Error -> throw response.exception
        }
    }

}
