/*
 * Builds the navigation actions that leave the home screen. One goes to order details and carries
 * an order id. The other goes to the overlay permission screen and takes no arguments. Both come
 * from the companion factories as NavDirections.
 */
package get.dukan.driver.app.presentation.view.main

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import get.cari.driver.app.R

class HomeFragmentDirections private constructor() {
  data class ActionHomeFragmentToOrderDetailsFragment(
    public val orderId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_orderDetailsFragment

    /**
     * A new Bundle is built on each read, with the id stored under the key "orderId".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("orderId", this.orderId)
        return result
      }
  }

  public companion object {
    public fun actionHomeFragmentToOrderDetailsFragment(orderId: Int):
        ActionHomeFragmentToOrderDetailsFragment = ActionHomeFragmentToOrderDetailsFragment(orderId)

    public fun actionHomeFragmentToOverlayPermissionRequestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_overlayPermissionRequestFragment)
  }
}
