/*
 * Builds the navigation directions used from the phone-number screen: one carries three string
 * arguments and one carries none.
 */
package get.dukan.driver.app.presentation.view.auth.phone_number

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import get.cari.driver.app.R

/**
 * The private constructor leaves callers only the companion factories.
 */
class PhoneNumberFragmentDirections private constructor() {
  private data class ActionPhoneNumberFragmentToOtpFragment(
    val phoneNumber: String,
    val phoneVerificationId: String,
    val countyCode: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_phoneNumberFragment_to_otpFragment
    /**
     * A new Bundle is built on each read, and its keys must match the argument names the OTP
     * destination reads.
     */
    override val arguments: Bundle get() = Bundle().apply {
      putString("phoneNumber", this@ActionPhoneNumberFragmentToOtpFragment.phoneNumber)
      putString("phoneVerificationId", this@ActionPhoneNumberFragmentToOtpFragment.phoneVerificationId)
      putString("countyCode", this@ActionPhoneNumberFragmentToOtpFragment.countyCode)
    }
  }

  companion object {
    fun actionPhoneNumberFragmentToOtpFragment(
      phoneNumber: String,
      phoneVerificationId: String,
      countyCode: String
    ): NavDirections =
        ActionPhoneNumberFragmentToOtpFragment(phoneNumber, phoneVerificationId, countyCode)

    /**
     * ActionOnlyNavDirections supplies an empty arguments Bundle.
     */
    fun actionPhoneNumberFragmentToCountriesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_phoneNumberFragment_to_countriesFragment)
  }
}
