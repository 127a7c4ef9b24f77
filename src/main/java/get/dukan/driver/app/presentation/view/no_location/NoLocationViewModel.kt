/*
 * Sends the driver offline on the IO context, bracketing the request with showLoading and
 * hideLoading. Because hideLoading sits in finally, the loading state ends whether the status
 * update succeeds or throws.
 */
package get.dukan.driver.app.presentation.view.no_location

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class NoLocationViewModel(
    val userRepository: UserRepository,
    contextProvider: CoroutineContextProvider,
) : BaseViewModel<Any>(userRepository, contextProvider) {
    fun turnDriverOff() {
        viewModelScope.launch(contextProvider.io) {
            showLoading()
            try {
                userRepository.changeDriverCurrentStatus("offline", null, null)
            } catch (e: Exception) {
                // A failed status update is ignored
            } finally {
                hideLoading()
            }
        }
    }
}
