/*
 * Holds the dialog's single navigation argument. fromBundle rebuilds it from a Bundle and refuses
 * to create an instance without a usable orderId.
 */
package get.dukan.driver.app.presentation.view.order.dispute

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderDisputeHelpCenterDialogFragmentArgs(
    val orderId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDisputeHelpCenterDialogFragmentArgs {
            // Sets this class's loader so the bundle can unparcel its contents.
            bundle.classLoader = OrderDisputeHelpCenterDialogFragmentArgs::class.java.classLoader
            // A missing key and a null value both throw IllegalArgumentException, so every
            // returned instance has a non-null orderId.
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return OrderDisputeHelpCenterDialogFragmentArgs(__orderId)
        }
    }
}
