/*
 * Only exposes the language repository to its callers and adds no logic of its own.
 */
package get.dukan.driver.app.domain.usecase

import get.dukan.driver.app.domain.repository.languageSelection.LanguageSelectionRepository

class LanguageSelectionUseCase (
    val languageSelectionRepository: LanguageSelectionRepository
)
