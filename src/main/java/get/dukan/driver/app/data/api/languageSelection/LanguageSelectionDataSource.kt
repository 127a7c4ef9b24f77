package get.dukan.driver.app.data.api.languageSelection

import get.dukan.driver.app.data.dto.languageSelection.LanguageSelectionDto

interface LanguageSelectionDataSource {
    /**
     * The result is typed Any?, so callers must check its type before use.
     */
    suspend fun selectLanguage(dto: LanguageSelectionDto): Any?
}
