/*
 * Handles OtpFragment's clicks by requesting the OTP again with the fragment's arguments, going
 * back, or checking the entered code.
 */
package get.dukan.driver.app.presentation.view.auth.otp

import android.view.View
import androidx.navigation.fragment.findNavController
import get.cari.driver.app.R
import get.dukan.driver.app.domain.model.validation.ValidationModel

/**
 * Click listener of [OtpFragment]; [action] selects the clicked view.
 */
class OtpClickListener(private val fragment: OtpFragment, val action: Int) :
  View.OnClickListener {
  override fun onClick(v: View?) {
    when (action) {
      0 -> {
        fragment.viewModel.requestOtp(
          fragment.args.phoneNumber,
          fragment.args.countyCode
        )
      }
      1 -> fragment.findNavController().navigateUp()
      else -> {
        val code = fragment.binding.otpView.text?.toString()
        val navigationEvent = fragment.viewModel.navigationEvent
        when {
          // A null or blank code, or one under four characters, gives an invalid model with
          // R.string.invalid_otp, so "123" fails and "1234" passes; value is set directly, which
          // needs the main thread that clicks run on.
          code.isNullOrBlank() || code.length < 4 -> navigationEvent.value =
            ValidationModel(false, R.string.invalid_otp)
          else -> navigationEvent.value = ValidationModel(true)
        }
      }
    }
  }
}
