/*
 * Dispatches single-value home-screen callbacks by kind. Each kind casts the value to the type it
 * expects and hands it to HomeFragment, its view model or, for kind 10, the hosting MainActivity's
 * bottom bar. The kinds cover opening an order's details, refreshing online status, following a
 * permission result, toggling the location service, reporting the driver online or offline,
 * navigating, showing an error dialog, refreshing the order list and filling the toolbar from the
 * user. Kind 9 works on the dialog field that DialogBuilder keeps statically, so it interacts with
 * any other code showing dialogs through it.
 */
package get.dukan.driver.app.presentation.view.main

import android.location.Location
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.enum_.OnlineStatus
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.loadImage
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView
import get.cari.driver.app.R
import get.dukan.driver.app.domain.model.order.ActiveOrder
import get.dukan.driver.app.domain.model.user.User
import timber.log.Timber

/**
 * Single-argument callbacks used by [HomeFragment], chosen by [kind].
 * Any other kind forwards the received [Location] to [target].
 */
class HomeFragmentHandler(val target: Any, val kind: Int) : (Any?) -> Unit
{

    override fun invoke(value: Any?) {

        // A kind from 0 to 11 paired with a target that isn't a HomeFragment fails with a
        // ClassCastException at its cast.
        when (kind)
        {
            0 -> { (target as HomeFragment).also {
                val order = value as ActiveOrder
                // The order id is posted as a navigation event on the view model instead of
                // navigating here directly.
                it.viewModel.    messageEvent.value = get.dukan.driver.app.presentation.view.main.HomeFragmentDirections.actionHomeFragmentToOrderDetailsFragment(order.id)
            }}  // 0

            1 -> { (target as HomeFragment).also {
                val isConnected = value as Boolean
                it.updateOnlineStatus()
            }}  // 1

            2 -> { (target as HomeFragment).also {
                val granted = value as Boolean
                // A denied permission does nothing. Only a grant goes on to check location
                // settings.
                if (granted) { it.checkLocationSettings() }
            }}  // 2

            3 -> { (target as HomeFragment).also {
                val enable = value as Boolean
                // The same flag drives both the empty state and the service. For example, true
                // shows the empty state and starts the location service.
                it.showOrderEmptyState(enable)
                when (enable)
                {
                    true  -> it.startLocationService()
                    false -> it.stopLocationService()
                }
            }}  // 3

            4 -> { (target as HomeFragment).also {
                // Kinds 4, 6 and 7 all report OFFLINE, and kind 5 reports ONLINE. A null location
                // sends null latitude and longitude.
                val location = value as Location?
                it.viewModel.changeDriverStatusOnlineOffline(stats = OnlineStatus.OFFLINE, location?.latitude, location?.longitude)
            }}  // 4

            5 -> { (target as HomeFragment).also {
                val location = value as Location?
                it.viewModel.changeDriverStatusOnlineOffline(stats = OnlineStatus.ONLINE, location?.latitude, location?.longitude)
            }}  // 5

            6 -> { (target as HomeFragment).also {
                val location = value as Location?
                it.viewModel.changeDriverStatusOnlineOffline(stats = OnlineStatus.OFFLINE, location?.latitude, location?.longitude)
            }}  // 6

            7 -> { (target as HomeFragment).also {
                val location = value as Location?
                it.viewModel.changeDriverStatusOnlineOffline(stats = OnlineStatus.OFFLINE, location?.latitude, location?.longitude)
            }}  // 7

            8 -> { (target as HomeFragment).also {
                val direction = value as NavDirections
                // NavController.navigate throws when the current destination has no such action.
                // That error is logged here instead of crashing.
                try { it.findNavController().navigate(direction) }
                catch (exception: Exception) { Timber.e(exception) }
            }}  // 8

            9 -> { (target as HomeFragment).also {
                val message = (value as Throwable).message
                // A throwable without a message shows no dialog.
                if (message != null)
                {
                    // Dismiss the dialog that is still shown before showing the new one
                    if (DialogBuilder.dialog?.isShowing == true)
                    {
                        DialogBuilder.dialog?.dismiss()
                        DialogBuilder.dialog = null
                    }
                    // show may return null, hence the safe call below.
                    val dialog = DialogBuilder.show(it.requireContext(), message = message)
                    dialog?.show()
                }
            }}  // 9

            10 -> { (target as HomeFragment).also {
                val orders = value as List<ActiveOrder>
                it.updateOrders(orders)
                val activity = it.requireActivity()
                // Only a MainActivity host gets its bottom bar revealed. Other hosts still get the
                // orders updated.
                if (activity is MainActivity)
                {
                    // This cast throws if the bar's parent is not a CoordinatorLayout.
                    val layoutParams = activity.binding.bottomNavigation.layoutParams as CoordinatorLayout.LayoutParams
                    // The hide-on-scroll behaviour is installed the first time orders arrive and
                    // reused afterwards. slideUp then brings the bar back into view if scrolling
                    // had hidden it.
                    if (layoutParams.behavior == null) { layoutParams.behavior = HideBottomViewOnScrollBehavior<BottomNavigationView>() }
                    (layoutParams.behavior as HideBottomViewOnScrollBehavior<BottomNavigationView>).slideUp(activity.binding.bottomNavigation)
                }
            }}  // 10

            11 -> { (target as HomeFragment).also {
                val user = value as User
                
                val placeholder = R.drawable.ic_logo_placeholder
                it.binding.    viewToolbar.titleTextView.text = it.viewModel.getDriverName()
                // The name comes from the view model and the avatar from the repository's stored
                // user, not from the user passed in. With no stored user or no avatar, the photo
                // stays as it was.
                it.viewModel.userRepository.getUser()?.avatar?.let { avatar -> it.binding.viewToolbar.ivProfilePhoto.loadImage(avatar, placeholder, placeholder) }
                // An inactive user is switched to the account tab.
                if (!user.isActive) (it.activity as? MainActivity)?.binding?.bottomNavigation?.selectedItemId = R.id.fragment_account
                it.updateOnlineStatus()
            }}  // 11
            else  -> { (target as (Location?) -> Unit).invoke(value as Location?) }
        }

    }

}
