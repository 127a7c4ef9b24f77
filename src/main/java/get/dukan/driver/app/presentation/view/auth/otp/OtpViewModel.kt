/*
 * Runs the two code operations for the OTP screen through the base class's launch. Each one shows
 * loading, awaits the repository, signals the fragment through a Boolean event, then hides
 * loading.
 */
package get.dukan.driver.app.presentation.view.auth.otp

import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent

import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.view.base.BaseViewModel

class OtpViewModel(private val userRepository: UserRepository, coroutineContextProvider: CoroutineContextProvider) :
    BaseViewModel<Any>(userRepository, coroutineContextProvider) {
    val requestOtpEvent = SingleLiveEvent<Boolean>()
    val verifyOtpEvent = SingleLiveEvent<Boolean>()
    val resendOtpEvent = SingleLiveEvent<Boolean>()


    /**
     * If requestOTP throws, the lines after it do not run, so requestOtpEvent is not set and
     * hideLoading is not reached inside this block.
     */
    fun requestOtp(phoneNumber: String, countryCode: String) = launch {
        showLoading()
        userRepository.requestOTP(phoneNumber, countryCode)
        requestOtpEvent.value = true
        hideLoading()
    }

    /**
     * verifyOtpEvent is set to true only after verifyOtp returns normally, and the fragment
     * navigates on that event.
     */
    fun verifyOtp(phoneVerificationId: String, otpCode: String) = launch {
        showLoading()
        userRepository.verifyOtp(phoneVerificationId, otpCode)
        verifyOtpEvent.value = true
        hideLoading()
    }

}
