/*
 * Backs the account screen with its user repository and one-shot events. Profile reload and logout
 * each run inside launch, wrap the repository call in showLoading and hideLoading, and post the
 * outcome to profileEvent or logoutEvent.
 */
package get.dukan.driver.app.presentation.view.account

import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.driver.app.domain.model.user.User
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.view.base.BaseViewModel

class AccountViewModel(val userRepository: UserRepository, coroutineContextProvider: CoroutineContextProvider) :
    BaseViewModel<Any>(userRepository, coroutineContextProvider) {

    /**
     * Starts as false; only logout sets it, to true.
     */
    val logoutEvent = SingleLiveEvent(false)

    val loginEvent = SingleLiveEvent<Any>()

    val updateEvent = SingleLiveEvent<Any>()

    val profileEvent = SingleLiveEvent<User>()

    fun getDriverProfile() {
        launch {
            showLoading()
            val user = userRepository.getDriverProfile()
            profileEvent.value = user
            hideLoading()
        }
    }

    fun logout() {
        launch {
            showLoading()
            userRepository.logout()
            logoutEvent.value = true
            hideLoading()
        }
    }

}
