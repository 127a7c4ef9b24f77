/*
 * Carries the user repository and dispatcher into BaseViewModel, and keeps the repository public
 * so MainActivity can check sign-in.
 */
package get.dukan.driver.app.presentation.view.main

import com.dallevik.core.util.CoroutineContextProvider

import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.view.base.BaseViewModel

class MainViewModel(
    val userRepository: UserRepository,
    dispatcher: CoroutineContextProvider
) : BaseViewModel<Any>(userRepository, dispatcher) {
}
