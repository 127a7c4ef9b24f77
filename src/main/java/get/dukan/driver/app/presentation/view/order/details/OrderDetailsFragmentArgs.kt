/*
 * Rebuilds the order details screen's navigation arguments from a Bundle. The integer orderId is
 * mandatory and has no fallback value.
 */
package get.dukan.driver.app.presentation.view.order.details

import android.os.Bundle

import androidx.navigation.NavArgs

data class OrderDetailsFragmentArgs(
        val orderId: Int
) : NavArgs {
    @SuppressWarnings("unchecked")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailsFragmentArgs {
            bundle.classLoader = OrderDetailsFragmentArgs::class.java.classLoader
            val __orderId : Int
            // The key's presence is checked first because getInt returns 0 for an absent key,
            // which would look the same as a real order id of 0.
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getInt("orderId")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return OrderDetailsFragmentArgs(__orderId)
        }
    }
}
