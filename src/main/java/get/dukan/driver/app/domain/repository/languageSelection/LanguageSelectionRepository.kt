package get.dukan.driver.app.domain.repository.languageSelection

import get.dukan.driver.app.domain.model.user.User

interface LanguageSelectionRepository{
    /**
     * Saves the driver's language on the server; returns the updated driver.
     */
    suspend fun selectLanguage(languageCode: String): User
}
