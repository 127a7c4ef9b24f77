/*
 * Turns two-value callbacks into UI actions chosen by kind. Kind 0 asks the driver to confirm
 * moving an active order to its next delivery status. Any other kind routes a deep-link action to
 * a bottom-navigation tab and, for some actions, to a screen pushed on the activity's
 * NavController through the shared navigate helper. That routing happens only when the first value
 * says the activity was opened by a notification. Routed actions call navigateToSelectedTab first,
 * then select a tab, then push any inner screen.
 */
package get.dukan.driver.app.presentation.view.main

import android.os.Bundle
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.order.OrderDeliveryStatusHelper
import get.cari.driver.app.R
import get.dukan.driver.app.databinding.ActivityMainBinding
import get.dukan.driver.app.domain.model.order.ActiveOrder
import get.dukan.driver.app.presentation.util.deeplink.DeepLinkActions
import get.dukan.driver.app.presentation.util.deeplink.navigate

/**
 * Two-argument callbacks chosen by kind. Kind 0 needs a HomeFragment target, and every other kind
 * needs a MainActivity.
 */
// The bottom navigation as the deep links and the home handler name it.
val ActivityMainBinding.bottomNavigation get() = bottomNavigationView

/**
 * Callers must pass a target and values of the types the kind expects. A mismatch in either fails
 * with a ClassCastException at the cast, not later.
 */
class DeepLinkHandler(val target: Any, val kind: Int) : (Any?, Any?) -> Unit
{

    override fun invoke(first: Any?, second: Any?) {

        when (kind)
        {
            0 -> { (target as HomeFragment).also {
                // Kind 0 expects an ActiveOrder and an Int position, in that order.
                val order = first as ActiveOrder
                val position = second as Int
                // The title and message name the order's next delivery status, as on the order
                // details; the confirm action reads the order at the card's position.
                val status = OrderDeliveryStatusHelper.getNextStatus(order.info.deliveryStatus)
                DialogBuilder.showYesNoDialog(
                    context = it.requireContext(),
                    title = it.getString(OrderDeliveryStatusHelper.getDeliveryStatusLabelRes(status)),
                    message = it.getString(OrderDeliveryStatusHelper.getMessageResId(status)),
                    onResult = HomeDeliveryStatusConfirmAction(it, position)
                ).show()
            }}  // Update Order Delivery Status

            else  -> { (target as MainActivity).also {
                // When this is false, every action is ignored, so a deep link is acted on here
                // only on the notification path.
                val isOpenedByNotification = first as Boolean
                val action = second as DeepLinkActions
                if (isOpenedByNotification)
                {
                    when (action)
                    {
                        is DeepLinkActions.Home -> {
                            it.navigateToSelectedTab()
                            // Setting selectedItemId behaves like a tap on that tab, so the bottom
                            // navigation's own selection handling runs.
                            it.binding.bottomNavigation.selectedItemId = R.id.fragment_home
                        }
                        is DeepLinkActions.AboutUs -> {
                            it.navigateToSelectedTab()
                            it.binding.bottomNavigation.selectedItemId = R.id.fragment_account
                            // Order matters here: the account tab is selected first, and only then
                            // is the help screen pushed on the same NavController.
                            navigate(navController = it.navController, destinationId = R.id.helpSupportFragment)
                        }
                        is DeepLinkActions.Account -> {
                            it.navigateToSelectedTab()
                            it.binding.bottomNavigation.selectedItemId = R.id.fragment_account
                        }
                        is DeepLinkActions.BankDetails -> {
                            it.navigateToSelectedTab()
                            it.binding.bottomNavigation.selectedItemId = R.id.fragment_account
                            navigate(navController = it.navController, destinationId = R.id.bankDetailsFragment)
                        }
                        is DeepLinkActions.Language -> {
                            it.navigateToSelectedTab()
                            it.binding.bottomNavigation.selectedItemId = R.id.fragment_account
                            navigate(navController = it.navController, destinationId = R.id.languageDialogFragment2)
                        }
                        is DeepLinkActions.Orders -> {
                            it.navigateToSelectedTab()
                            it.binding.bottomNavigation.selectedItemId = R.id.fragment_orders_dashboard
                        }
                        is DeepLinkActions.OrderDetails -> {
                            it.navigateToSelectedTab()
                            // No tab is selected for order details. The `!!` throws a
                            // NullPointerException if the action carries no orderId.
                            navigate(
                                navController = it.navController,
                                destinationId = R.id.orderDetailsFragment,
                                args = Bundle().apply { putInt("orderId", action.orderId!!) }
                            )
                        }
                        is DeepLinkActions.OrderUpdate -> {}
                        is DeepLinkActions.RequiredDocuments -> {
                            it.navigateToSelectedTab()
                            it.binding.bottomNavigation.selectedItemId = R.id.fragment_account
                            // Passes isFromSignupFlow = false, the same flag the vehicle screen
                            // below receives.
                            navigate(
                                navController = it.navController,
                                destinationId = R.id.documentUploadFragment3,
                                args = Bundle().apply { putBoolean("isFromSignupFlow", false) }
                            )
                        }
                        is DeepLinkActions.Vehicles -> {
                            it.navigateToSelectedTab()
                            it.binding.bottomNavigation.selectedItemId = R.id.fragment_account
                            navigate(
                                navController = it.navController,
                                destinationId = R.id.vehicleInfoFragment2,
                                args = Bundle().apply { putBoolean("isFromSignupFlow", false) }
                            )
                        }
                        // AccountStatus is matched as an object rather than with is. Like
                        // OrderUpdate and None, it does nothing.
                        DeepLinkActions.AccountStatus -> {}
                        is DeepLinkActions.None -> {}
                    }
                }
            }}  // Deep link actions

        }

    }

}
