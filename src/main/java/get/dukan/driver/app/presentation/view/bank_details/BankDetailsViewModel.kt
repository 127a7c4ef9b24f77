/*
 * Loads the user's bank info on the io context and publishes it through bankInfoEvent. Loading is
 * shown before the repository call and hidden after it. The base class supplies the
 * contextProvider, the exceptionHandler and the loading helpers.
 */
package get.dukan.driver.app.presentation.view.bank_details

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.driver.app.domain.model.bank_info.BankInfo
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class BankDetailsViewModel(
    private val userRepository: UserRepository,
    contextProvider: CoroutineContextProvider
) : BaseViewModel<Any>(userRepository, contextProvider) {

    val bankInfoEvent = SingleLiveEvent<BankInfo>()

    fun getUserProfile() {
        // Adding exceptionHandler to the context routes any exception thrown by the coroutine to
        // that handler.
        viewModelScope.launch(contextProvider.io + exceptionHandler) {
            showLoading()
            userRepository.getBankInfo()
                .also(bankInfoEvent::postValue)
            hideLoading()
        }
    }
}
