/*
 * Produces the splash result: one second after creation it reads the login state from the user
 * repository and publishes it on loginStateEvent for the activity.
 */
package get.dukan.driver.app.presentation.view.splash

import androidx.lifecycle.viewModelScope

import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent

import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.view.base.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashViewModel(val userRepository: UserRepository, coroutineContextProvider: CoroutineContextProvider) :
    BaseViewModel<Any>(userRepository, coroutineContextProvider) {
    /**
     * Typed Any, so whatever isLoggedIn returns is published unchanged.
     */
    val loginStateEvent = SingleLiveEvent<Any>()

    init {
        // After one second, publishes the login state on the main thread
        viewModelScope.run { launch(coroutineContextProvider.bg()) { delay(1000); withContext(Dispatchers.Main) { loginStateEvent.value = userRepository.isLoggedIn() } } }
    }
}
