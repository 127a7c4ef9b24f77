/*
 * Reads the single required documentUrl argument for the document viewer out of a Bundle.
 * fromBundle accepts it only when the key is present and holds a non-null string, and throws
 * IllegalArgumentException in every other case.
 */
package get.dukan.driver.app.presentation.view.documents.document_viewer

import android.os.Bundle
import androidx.navigation.NavArgs

data class DocumentViewerFragmentArgs(
    val documentUrl: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentViewerFragmentArgs {
            // Set before reading so the bundle unparcels its values with this class's loader.
            bundle.setClassLoader(DocumentViewerFragmentArgs::class.java.classLoader)
            val __documentUrl : String?
            if (bundle.containsKey("documentUrl")) {
                __documentUrl = bundle.getString("documentUrl")
                if (__documentUrl == null) {
                    throw IllegalArgumentException("Argument \"documentUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"documentUrl\" is missing and does not have an android:defaultValue")
            }
            return DocumentViewerFragmentArgs(__documentUrl)
        }
    }
}
