/*
 * Requests an OTP for a phone number in the background and, when the request succeeds, posts
 * directions to the OTP screen that carry the returned id.
 */
package get.dukan.driver.app.presentation.view.auth.phone_number

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class PhoneNumberViewModel(
  val userRepository: UserRepository,
  contextProvider: CoroutineContextProvider
) : BaseViewModel<Any>(userRepository, contextProvider) {

  fun requestOtp(phoneNumber: String, countryCode: String) {
    // Runs on the io dispatcher; if requestOTP throws, the steps after it are skipped and
    // exceptionHandler receives the exception.
    viewModelScope.launch(contextProvider.io() + exceptionHandler) {
      showLoading()
      val userLoginModel = userRepository.requestOTP(
        phoneNumber,
        countryCode
      )
      hideLoading()
      // postValue is used instead of setValue because this coroutine runs off the main thread.
      messageEvent.postValue(
        PhoneNumberFragmentDirections.actionPhoneNumberFragmentToOtpFragment(
          phoneNumber,
          userLoginModel.id,
          countryCode
        )
      )
    }
  }
}
