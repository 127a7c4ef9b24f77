/*
 * Shows the bottom navigation bar only while the current destination is the home, account or
 * orders dashboard tab, and hides it on any other destination. It re-checks this on each
 * destination change the NavController reports.
 */
package get.dukan.driver.app.presentation.view.main

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import get.cari.driver.app.R

class BottomNavVisibilityListener(val activity: MainActivity) : NavController.OnDestinationChangedListener
{

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val destinationId = destination.id
        activity.binding.apply {
            when (destinationId)
            {
                // GONE rather than INVISIBLE, so on inner screens the bar also gives up its layout
                // space.
                R.id.fragment_home, R.id.fragment_account, R.id.fragment_orders_dashboard -> { bottomNavigationView.visibility = View.VISIBLE }
                else  -> { bottomNavigationView.visibility = View.GONE }
            }
        }
    }

}
