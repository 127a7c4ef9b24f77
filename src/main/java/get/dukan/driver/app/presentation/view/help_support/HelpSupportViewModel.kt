/*
 * Loads support pages on viewModelScope, showing loading around the repository call and publishing
 * the untyped response through supportPagesEvent for the screen to cast and display.
 */
package get.dukan.driver.app.presentation.view.help_support

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.driver.app.domain.repository.general.GeneralRepository
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class HelpSupportViewModel(
    userRepository: UserRepository,
    private val generalRepository: GeneralRepository,
    contextProvider: CoroutineContextProvider
) : BaseViewModel<Any?>(userRepository, contextProvider) {
    val supportPagesEvent = SingleLiveEvent<Any?>()
    fun getSupportPages() {
        viewModelScope.launch {
            showLoading()
            val response = generalRepository.getSupportPages()
            // The response goes out as Any?, so each observer casts it. hideLoading runs only
            // after the value has been posted.
            supportPagesEvent.value = response
            hideLoading()
        }
    }
}
