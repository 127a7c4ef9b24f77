/*
 * Sends a chosen language code to the language selection data source and returns the user built
 * from the reply, so callers get either a User or an exception, never a Result.
 */
package get.dukan.driver.app.data.repository.languageSelection

import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result
import get.dukan.driver.app.data.api.languageSelection.LanguageSelectionDataSource
import get.dukan.driver.app.data.dto.languageSelection.LanguageSelectionDto
import get.dukan.driver.app.domain.model.user.User
import get.dukan.driver.app.domain.repository.languageSelection.LanguageSelectionRepository

class LanguageSelectionRepositoryImpl(private val languageSelectionDataSource: LanguageSelectionDataSource): LanguageSelectionRepository {

    override suspend fun selectLanguage(languageCode: String): User {
        // The code is sent as the language field of LanguageSelectionDto, an empty success body
        // raises EmptyBodyException, and an error result rethrows its own exception.
        return when (val response = languageSelectionDataSource.selectLanguage(LanguageSelectionDto(language = languageCode))) {
            is Result.Success -> (response.data ?: throw EmptyBodyException()).toUser()
            is Result.Error -> throw response.exception
        }
    }

}
