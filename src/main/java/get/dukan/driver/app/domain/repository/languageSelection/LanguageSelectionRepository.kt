package get.dukan.driver.app.domain.repository.languageSelection

interface LanguageSelectionRepository{
    /**
     * Takes the language as plain text; no format is enforced here.
     */
    suspend fun saveLanguage(language: String): Any
}
