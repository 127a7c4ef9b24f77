/*
 * Implements LanguageSelectionDataSource by passing the dto unchanged to
 * PublicApiFunctions.selectLanguage inside safeApiResult.
 */
package get.dukan.driver.app.data.api.languageSelection

import get.dukan.driver.app.data.dto.profile.DriverDto

import com.dallevik.core.data.rest.response.Result

import get.dukan.driver.app.data.api.PublicApiFunctions
import get.dukan.driver.app.data.dto.languageSelection.LanguageSelectionDto
import get.dukan.driver.app.data.response.safeApiResult

class LanguageSelectionDataSourceImpl(private val api: PublicApiFunctions) : LanguageSelectionDataSource {
    /**
     * The request is wrapped in a lambda so that safeApiResult invokes it itself; the string is a
     * label passed along with it.
     */
    override suspend fun selectLanguage(dto: LanguageSelectionDto): Result<DriverDto> = safeApiResult({
        api.selectLanguage(dto)
    }, "selectLanguage API")
}
