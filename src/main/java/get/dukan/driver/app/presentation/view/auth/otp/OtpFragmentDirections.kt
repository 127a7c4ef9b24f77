/*
 * Builds the one navigation action out of the OTP screen, which carries the phone number and
 * country code to account registration under the keys phoneNumber and countryCode.
 */
package get.dukan.driver.app.presentation.view.auth.otp

import android.os.Bundle

import androidx.navigation.NavDirections

import get.cari.driver.app.R

/**
 * The private constructor means no instances are made; callers use the companion factory.
 */
class OtpFragmentDirections private constructor() {
    private data class ActionOtpFragmentToAccountRegistrationFragment(
        val phoneNumber: String,
        val countryCode: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_otpFragment_to_accountRegistrationFragment

        /**
         * A new Bundle is built on every read, so changes made to a returned bundle do not carry
         * over.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("phoneNumber", this.phoneNumber)
            result.putString("countryCode", this.countryCode)
            return result
        }
    }

    companion object {
        fun actionOtpFragmentToAccountRegistrationFragment(phoneNumber: String, countryCode: String):
                NavDirections = ActionOtpFragmentToAccountRegistrationFragment(phoneNumber, countryCode)
    }
}
