/*
 * Serves MainActivity as both the global pull-to-refresh listener and the notification-permission
 * result callback. A refresh goes to the nav host's primary fragment only if it implements
 * OnPullToRefreshListener. A denied permission shows a short toast.
 */
package get.dukan.driver.app.presentation.view.main

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import get.cari.driver.app.R

class MainRefreshCallback(val activity: MainActivity) : SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<Boolean>
{

    override fun onRefresh() {
        // With no nav host fragment or no primary fragment, nothing is forwarded.
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment.also {
            if (it is OnPullToRefreshListener) it.onRefresh()
        }
        // The spinner stops immediately, whether or not a fragment handled the refresh.
        activity.binding.globalSwipeRefreshLayout.isRefreshing = false
    }

    override fun onActivityResult(granted: Boolean) {
        if (!granted)
        {
            Toast.makeText(
                activity,
                activity.getString(R.string.revoke_notification_permission_description),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
