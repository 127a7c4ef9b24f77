/*
 * Rebuilds the WebView screen's single required argument, a SupportPage, from a navigation Bundle.
 * fromBundle checks in order that the key exists, that the type can travel in a Bundle, and that
 * the stored value is not null, and it throws on the first failure.
 */
package get.dukan.driver.app.presentation.view.web

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.driver.app.domain.model.general.SupportPage
import java.io.Serializable

data class WebViewFragmentArgs(
    val supportPage: SupportPage
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // The class loader is set before any read, so a parcelled SupportPage can be
            // unparcelled with the app's classes.
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("supportPage")) throw IllegalArgumentException("Required argument \"supportPage\" is missing and does not have an android:defaultValue")
            // This check fails only if SupportPage implements neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(SupportPage::class.java) &&
                !Serializable::class.java.isAssignableFrom(SupportPage::class.java)
            ) {
                throw UnsupportedOperationException("${SupportPage::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A present key holding null ends here with IllegalArgumentException, while a missing
            // key was already rejected above.
            val supportPage = bundle["supportPage"] as SupportPage?
                ?: throw IllegalArgumentException("Argument \"supportPage\" is marked as non-null but was passed a null value.")

            return WebViewFragmentArgs(supportPage)
        }
    }
}
