/*
 * Holds the two required string arguments of the registration screen and rebuilds them from a
 * Bundle. Each key must be present and non-null, otherwise an IllegalArgumentException is thrown.
 */
package get.dukan.driver.app.presentation.view.auth.register

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountRegistrationFragmentArgs(
        val phoneNumber: String,
        val countryCode: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountRegistrationFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = AccountRegistrationFragmentArgs::class.java.classLoader
            val __phoneNumber : String?
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
                // A key that is present but holds null is rejected, just like a missing key.
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists, so a bundle without phoneNumber fails here before countryCode
                // is even checked.
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            val __countryCode : String?
            if (bundle.containsKey("countryCode")) {
                __countryCode = bundle.getString("countryCode")
                if (__countryCode == null) {
                    throw IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue")
            }
            // Both values are non-null by this point because every other path has thrown.
            return AccountRegistrationFragmentArgs(
                    phoneNumber = __phoneNumber,
                    countryCode = __countryCode
            )
        }
    }
}
