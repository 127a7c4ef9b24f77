/*
 * Runs registration for the form in a coroutine, showing loading while it works. It signals
 * success through registeredEvent, which the fragment observes.
 */
package get.dukan.driver.app.presentation.view.auth.register

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.domain.usecase.user.RegisterUseCase
import get.dukan.driver.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class AccountRegistrationViewModel(
    private val registerUseCase: RegisterUseCase,
    repository: UserRepository, schedulers: CoroutineContextProvider
) : BaseViewModel<Any>(repository, schedulers) {
    /**
     * A SingleLiveEvent is used for the one-off success signal.
     */
    val registeredEvent = SingleLiveEvent<Boolean>()

    fun register(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        confirmPassword: String,
        phoneNumber: String,
        countryCode: String
    ) {
        // All steps run in order inside one launch from BaseViewModel.
        launch {
            showLoading()
            registerUseCase.register(
                firstName = firstName,
                lastName = lastName,
                email = email,
                password = password,
                confirmPassword = confirmPassword,
                phoneNumber = phoneNumber,
                countryCode = countryCode
            )

            // These run only after register returns normally. If it throws, neither the success
            // signal nor hideLoading is reached here.
            registeredEvent.postValue(true)
            hideLoading()
        }
    }
}
