/*
 * Sends the chosen language code to the use case's repository on viewModelScope, with loading
 * shown around the call. It then publishes the code through selectedLanguage, which the dialog
 * observes to apply the locale.
 */
package get.dukan.driver.app.presentation.view.language_selection

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.domain.usecase.LanguageSelectionUseCase
import get.dukan.driver.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class LanguageDialogViewModel(
    private val languageSelectionUseCase: LanguageSelectionUseCase,
    @JvmField val userRepository: UserRepository,
    contextProvider: CoroutineContextProvider
) : BaseViewModel<Any?>(userRepository, contextProvider) {

    /**
     * The event starts with "en" as its initial value.
     */
    val selectedLanguage = SingleLiveEvent<Any?>("en")
    fun selectLanguage(language: String) {
        viewModelScope.launch {
            showLoading()
            languageSelectionUseCase.languageSelectionRepository.selectLanguage(language)
            // The code is published only after the repository call returns, so the locale is
            // applied after that call completes.
            selectedLanguage.value = language
            hideLoading()
        }
    }

}
