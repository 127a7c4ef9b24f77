/*
 * Hosts the signed-in part of the app: it sets up bottom tabs over the navigation graph, asks for
 * the notification permission, and routes each launch or new intent to sign-in or to deep link
 * handling. binding and navController are lateinit, so onCreate must run before the other methods
 * read them. A shared application flag marks when the activity is in the foreground.
 */
package get.dukan.driver.app.presentation.view.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior

import get.cari.driver.app.R
import get.dukan.driver.app.databinding.ActivityMainBinding
import get.dukan.driver.app.presentation.application.MyDriverApplication
import get.dukan.driver.app.presentation.util.deeplink.DeepLinkActions
import get.dukan.driver.app.presentation.util.deeplink.handleDeepLink
import get.dukan.driver.app.presentation.util.deeplink.navigate
import get.dukan.driver.app.presentation.view.auth.UserAuthenticationActivity
import get.dukan.driver.app.presentation.view.base.BaseActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class MainActivity : BaseActivity() {
    private val mainViewModel: MainViewModel by viewModel()

    lateinit var binding: ActivityMainBinding

    lateinit var navController: NavController

    lateinit var permissionLauncher: ActivityResultLauncher<String>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navController = findNavController(R.id.nav_host_fragment)

        // Clearing first leaves only the items of bottom_nav_menu. The menu must exist before
        // setupWithNavController, which matches item ids to destination ids.
        binding.bottomNavigationView.menu.clear()
        binding.bottomNavigationView.inflateMenu(R.menu.bottom_nav_menu)

        val navigationView = binding.bottomNavigationView

        navigationView.setupWithNavController(navController)

        navController.addOnDestinationChangedListener(BottomNavVisibilityListener(this))

        // The pull reloads the current screen and releases the spinner at once.
        binding.globalSwipeRefreshLayout.setOnRefreshListener {
            binding.globalSwipeRefreshLayout.isRefreshing = false
            MainRefreshCallback(this).onRefresh()
        }

        // Launchers must be registered before the activity is started, so this stays in onCreate.
        // The callback gets true or false for the grant.
        permissionLauncher = registerForActivityResult(
                ActivityResultContracts.RequestPermission()
        ) {
            //all good or deny
            MainRefreshCallback(this).onActivityResult(it)
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request. A refusal is told in a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        // A signed-out user is sent to sign-in and this task is closed.
        routeLaunchIntent(this)
        // Padding by the system bar insets keeps content clear of the bars. Returning the insets
        // unconsumed lets children see them too.
        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinatorLayout) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // routeLaunchIntent reads this.intent, so without setIntent the first launch intent would
        // be routed again.
        setIntent(intent)
        Timber.d("onNewIntent : $intent")
        routeLaunchIntent(this)
    }

    /**
     * Slides the bottom bar back into view, and does nothing before onCreate has inflated the
     * binding. The bar must be a direct child of a CoordinatorLayout for the cast. The
     * hide-on-scroll behavior is attached once and reused after that.
     */
    fun attachBottomNavBehavior() {
        if (::binding.isInitialized) {
            val layoutParams = binding.bottomNavigationView.layoutParams as CoordinatorLayout.LayoutParams

            if (layoutParams.behavior == null) {
                layoutParams.behavior =
                        HideBottomViewOnScrollBehavior<View>()
            }

            (layoutParams.behavior as HideBottomViewOnScrollBehavior<View>).slideUp(binding.bottomNavigationView)
        }
    }

    private val topLevelDestinationIds = setOf(
            R.id.fragment_home,
            R.id.fragment_orders_dashboard,
            R.id.fragment_account
    )

    /**
     * Returns to the root of the selected tab when the user is deeper in it. Menu item ids double
     * as destination ids, so from order details opened on the home tab it pops to fragment_home.
     * If that root is not on the back stack, it navigates there instead. Nothing happens on a tab
     * root or with no current destination.
     */
    fun navigateToSelectedTab() {
        val currentDestinationId = navController.currentDestination?.id ?: return

        if (currentDestinationId !in topLevelDestinationIds) {
            try {
                val selectedItemId = binding.bottomNavigationView.selectedItemId
                val poppedBack = navController.popBackStack(
                        destinationId = selectedItemId,
                        inclusive = false,
                        saveState = false
                )

                if (!poppedBack) {
                    navigate(navController, selectedItemId)
                }
            } catch (e: Exception) {
                Timber.e("Navigation Error navigating to root: ${e.message}")
                binding.bottomNavigationView.setSelectedItemId(R.id.fragment_home) // Fall back to the home tab
            }
        }
    }



    /**
     * Both callers pass this, so mainActivity is this activity.
     */
    private fun routeLaunchIntent(mainActivity: MainActivity) {
        if (!mainViewModel.userRepository.isLoggedIn()) {
            startActivity(Intent(mainActivity, UserAuthenticationActivity::class.java))
            finishAffinity()
        } else {
            val intentData = this.intent
            mainActivity.handleDeepLink(intentData)
        }
    }

    /**
     * Hands the URI to the imported handleDeepLink only when it contains the short scheme plus ://
     * or the long scheme plus /, anywhere in the string. A null intent, no data, a blank URI or
     * any other URI goes straight to the callback with false and None.
     */
    private fun Activity.handleDeepLink(intentData: Intent?) {
        // Every branch ends in the callback, including a swallowed exception from link handling.
        val catchAllCallback: (finish: Boolean, navigationAction: DeepLinkActions) -> Unit = DeepLinkHandler(this, 1)

        intentData?.data?.let { uri ->
            val url = uri.toString()
            if (url.isNotBlank()) {
                val shortScheme = "${getString(R.string.deep_link_short_scheme)}://"
                val longScheme = "${getString(R.string.deep_link_long_scheme)}/"

                when {
                    url.contains(shortScheme) || url.contains(longScheme) -> {
                        try {
                            handleDeepLink(this, uri.toString(), catchAllCallback)
                        } catch (e: Exception) {
                            catchAllCallback(false, DeepLinkActions.None)
                        }
                    }
                    else -> catchAllCallback(false, DeepLinkActions.None)
                }
            } else {
                catchAllCallback(false, DeepLinkActions.None)
            }
        } ?: catchAllCallback(false, DeepLinkActions.None)
    }

    override fun onPause() {
        super.onPause()
        MyDriverApplication.isAppRunning = false
    }

    /**
     * The flag is set before super.onResume and cleared after super.onPause, so it is true only
     * between the two.
     */
    override fun onResume() {
        MyDriverApplication.isAppRunning = true
        super.onResume()
    }
}
