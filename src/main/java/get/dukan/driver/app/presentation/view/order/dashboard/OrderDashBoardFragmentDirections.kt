/*
 * Builds the navigation action from the order dashboard to the order details screen. The order id
 * travels as an Int in the argument Bundle under the key "orderId".
 */
package get.dukan.driver.app.presentation.view.order.dashboard

import android.os.Bundle
import androidx.navigation.NavDirections
import get.cari.driver.app.R

class OrderDashBoardFragmentDirections private constructor() {
    /**
     * Private, so callers can only get it as a NavDirections through the companion factory.
     */
    private data class ActionOrderDashBoardFragmentToOrderDetailsFragment(
      public val orderId: Int
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_orderDashBoardFragment_to_orderDetailsFragment

        /**
         * A new Bundle is built on each read, from the stored orderId.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("orderId", this.orderId)
                return result
            }
    }

    public companion object {
        public fun actionOrderDashBoardFragmentToOrderDetailsFragment(orderId: Int): NavDirections =
            ActionOrderDashBoardFragmentToOrderDetailsFragment(orderId)
    }
}
