/*
 * Holds the single navigation argument isFromSignupFlow and rebuilds it from a Bundle.
 */
package get.dukan.driver.app.presentation.view.documents

import android.os.Bundle
import androidx.navigation.NavArgs

data class DocumentUploadFragmentArgs(
    val isFromSignupFlow:Boolean
): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentUploadFragmentArgs {
            bundle.setClassLoader(DocumentUploadFragmentArgs::class.java.classLoader)
            val __isFromSignupFlow : Boolean
            // The argument has no default, so a bundle without the key throws
            // IllegalArgumentException instead of yielding false.
            if (bundle.containsKey("isFromSignupFlow")) {
                __isFromSignupFlow = bundle.getBoolean("isFromSignupFlow")
            } else {
                throw IllegalArgumentException("Required argument \"isFromSignupFlow\" is missing and does not have an android:defaultValue")
            }
            return DocumentUploadFragmentArgs(__isFromSignupFlow)
        }
    }
}
