/*
 * Holds the three string arguments the OTP screen is opened with and rebuilds them from a
 * navigation Bundle. fromBundle checks the keys in the order phoneNumber, phoneVerificationId,
 * countyCode and throws IllegalArgumentException at the first one that is absent or null, so a
 * bundle missing two keys reports only the first.
 */
package get.dukan.driver.app.presentation.view.auth.otp

import android.os.Bundle

import androidx.navigation.NavArgs

/**
 * All three fields are non-null, and countyCode is also the exact key read from the bundle, so
 * callers must use that spelling.
 */
data class OtpFragmentArgs(
    val phoneNumber: String,
    val phoneVerificationId: String,
    val countyCode: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpFragmentArgs {
            // Points the bundle at the app's class loader before any value is read back from it.
            bundle.setClassLoader(OtpFragmentArgs::class.java.classLoader)
            val __phoneNumber : String?
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
                // A key can be present with a null value, as after putString("phoneNumber", null);
                // it passes containsKey but is rejected here.
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            val __phoneVerificationId : String?
            if (bundle.containsKey("phoneVerificationId")) {
                __phoneVerificationId = bundle.getString("phoneVerificationId")
                if (__phoneVerificationId == null) {
                    throw IllegalArgumentException("Argument \"phoneVerificationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneVerificationId\" is missing and does not have an android:defaultValue")
            }
            val __countyCode : String?
            if (bundle.containsKey("countyCode")) {
                __countyCode = bundle.getString("countyCode")
                if (__countyCode == null) {
                    throw IllegalArgumentException("Argument \"countyCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Example: a bundle holding phoneNumber and phoneVerificationId but not countyCode
                // passes both earlier checks and fails only here.
                throw IllegalArgumentException("Required argument \"countyCode\" is missing and does not have an android:defaultValue")
            }
            return OtpFragmentArgs(__phoneNumber, __phoneVerificationId, __countyCode)
        }
    }
}
