/*
 * Supplies the single navigation action from the order details screen to the dispute help center
 * dialog. Callers can only obtain it through the companion factory, because the constructor and
 * the action class are private.
 */
package get.dukan.driver.app.presentation.view.order.details

import android.os.Bundle

import androidx.navigation.NavDirections

import get.cari.driver.app.R

class OrderDetailsFragmentDirections private constructor() {

    private data class ActionOrderDetailsFragmentToOrderDisputeHelpCenterDialogFragment(val orderId: String) : NavDirections {
        override val actionId: Int = R.id.action_orderDetailsFragment_to_orderDisputeHelpCenterDialogFragment

        /**
         * A new bundle is built on every read and carries the order id as a String under the key
         * "orderId". Because the action is a data class, two actions with the same id compare
         * equal.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("orderId", orderId)
        }
    }

    companion object {
        fun actionOrderDetailsFragmentToOrderDisputeHelpCenterDialogFragment(orderId: String): NavDirections =
                ActionOrderDetailsFragmentToOrderDisputeHelpCenterDialogFragment(orderId)
    }

}
