/*
 * Logs in through the use case on the IO context, with loading shown meanwhile, and signals
 * success through a one-shot event.
 */
package get.dukan.driver.app.presentation.view.auth.login

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.domain.usecase.user.LoginUseCase
import get.dukan.driver.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class LoginViewModel(
    val loginUseCase: LoginUseCase,
    userRepository: UserRepository,
    contextProvider: CoroutineContextProvider
) : BaseViewModel<Any>(userRepository, contextProvider) {
    val loginSuccessEvent = SingleLiveEvent<Any>()

    fun login(phone: String, password: String, countryCode: String) {
        // If login throws, the later steps are skipped and the exception goes to exceptionHandler,
        // so no success is posted and hideLoading is not reached here.
        viewModelScope.launch(contextProvider.io() + exceptionHandler) {
            showLoading()
            loginUseCase.login(phone, password, countryCode)
            // postValue is used because this block runs on the IO context.
            loginSuccessEvent.postValue(true)
            hideLoading()
        }
    }
}
