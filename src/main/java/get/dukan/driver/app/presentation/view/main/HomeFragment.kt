/*
 * Shows the driver's home screen: the active orders list, or an empty state, plus an
 * online/offline indicator. It also decides when the background LocationService runs. Data comes
 * from HomeViewModel's observed streams, set up in loadData, and from three NYBus channels
 * registered in onResume. A system broadcast receiver watches location providers, and
 * checkLocationSettings blocks an idle driver with a dialog when permission or GPS is missing.
 * startLocationService and stopLocationService use one alarm PendingIntent with request code 3, so
 * stopping cancels the repeating restart that starting scheduled.
 */
package get.dukan.driver.app.presentation.view.main

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import com.dallevik.core.util.DialogBuilder
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.mindorks.nybus.NYBus
import com.mindorks.nybus.annotation.Subscribe

import get.cari.driver.app.R
import get.dukan.driver.app.databinding.FragmentHomeBinding
import get.dukan.driver.app.domain.model.order.ActiveOrder
import get.dukan.driver.app.presentation.application.MyDriverApplication
import get.dukan.driver.app.presentation.location.DefaultLocationClient
import get.dukan.driver.app.presentation.location.LocationService
import get.dukan.driver.app.presentation.location.hasLocationPermission
import get.dukan.driver.app.presentation.location.isGpsEnabled
import get.dukan.driver.app.presentation.location.isLocationServiceRunning
import get.dukan.driver.app.presentation.view.base.BaseFragment
import get.dukan.driver.app.presentation.view.main.adapter.HomeAdapter

import java.util.Calendar

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class HomeFragment : BaseFragment(), OnPullToRefreshListener {
    val viewModel: HomeViewModel by viewModel()
    /**
     * Set when a provider-off broadcast has already triggered a settings check, so repeated
     * broadcasts do not re-run it. Cleared once both providers are back on.
     */
    private var awaitingLocationSettings = false

    lateinit var binding: FragmentHomeBinding
    private lateinit var homeAdapter: HomeAdapter
    /**
     * Holds the dialog currently shown by showLocationServiceDialog. checkLocationSettings reads
     * it so a second dialog is never stacked while one is showing.
     */
    @JvmField var locationDialog: Dialog? = null

    private lateinit var locationClient: DefaultLocationClient

    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives with the fragment, not its
     * view.
     */
    private val providersChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                val locationManager =
                    requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

                val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

                // Both providers must be on to count as enabled. With GPS on but network off, the
                // else branch still runs the settings check.
                when {
                    gpsEnabled && networkEnabled -> {
                        if (awaitingLocationSettings) {
                            awaitingLocationSettings = false
                        }
                    }

                    else -> {
                        if (!awaitingLocationSettings) {
                            awaitingLocationSettings = true
                            try {
                                // The check runs only while the app is flagged as running. The
                                // flag is still set even when this is skipped, so the next check
                                // waits for both providers to come back first.
                                if (MyDriverApplication.isAppRunning) {
                                    checkLocationSettings()
                                }
                            } catch (ex: Exception) {
                                Timber.e(ex)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // PROVIDERS_CHANGED_ACTION is the action the receiver acts on. ACTION_PROVIDER_CHANGED is
        // also delivered, but onReceive ignores it.
        val locationIntentFilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        locationIntentFilter.addAction(Intent.ACTION_PROVIDER_CHANGED)
        try {
            // A failed registration is only logged. The matching unregister in onDestroy is
            // likewise wrapped, because it throws if registration never happened.
            requireActivity().registerReceiver(
                providersChangedReceiver,
                locationIntentFilter
            )
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Also reached through the REFRESH_HOME bus channel. It reloads both the profile and the order
     * list.
     */
    override fun onRefresh() {
        viewModel.executeDriverProfile()
        viewModel.getActiveDriverOrders()
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so observers from a destroyed view are dropped
     * rather than duplicated when the view is recreated.
     */
    override fun loadData() {
        viewModel.messageEvent.observe(viewLifecycleOwner) {
            HomeFragmentHandler(this, 8)(it)
        }
        viewModel.exceptionEvent.observe(viewLifecycleOwner) {
            HomeFragmentHandler(this, 9)(it)
        }
        viewModel.activeOrders.observe(viewLifecycleOwner) {
            HomeFragmentHandler(this, 10)(it)
        }
        viewModel.userProfile.observe(viewLifecycleOwner) {
            showProgress(viewModel)
            HomeFragmentHandler(this, 11)(it)
        }
        // A failed load stops location tracking and clears the loading state without touching the
        // list.
        viewModel.loadFailed.observe(viewLifecycleOwner) {
            stopLocationService()
            viewModel.hideLoading()
        }
        viewModel.locationSending.observe(viewLifecycleOwner) {
            showProgress(viewModel)
        }
        viewModel.onlineStatus.observe(viewLifecycleOwner) {
            // The empty state and the location service follow the new online status.
            HomeFragmentHandler(this, 3)(it)
        }
    }

    override fun setupListeners() {
        binding.contactSupportImageView.setOnClickListener(HomeActionClickListener(this, 0))
        binding.viewToolbar.onlineOfflineToggleLayout.setOnClickListener(HomeActionClickListener(this, 1))
    }

    /**
     * The ViewModel outlives the view. If orders were already loaded, for example when returning
     * from another screen, they are redrawn directly instead of being fetched again.
     */
    override fun initViews() {
        showProgress(viewModel)
        binding.viewToolbar.titleTextView.text = viewModel.getDriverName()
        homeAdapter = HomeAdapter(arrayListOf(), HomeFragmentHandler(this, 0), DeepLinkHandler(this, 0), HomeShowDialogAction(this))
        binding.ordersRecyclerView.adapter = homeAdapter

        // The overlay permission is checked on every view creation. A failed navigation is logged
        // and the home screen continues.
        if (!Settings.canDrawOverlays(requireActivity())) {
            try {
                // ask for setting
                findNavController().navigate(
                    HomeFragmentDirections.actionHomeFragmentToOverlayPermissionRequestFragment(),
                )
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
        viewModel.activeOrders.value?.let {
            updateOrders(it)
            updateOnlineStatus()
        } ?: run {
            viewModel.loadInput()
        }
    }

    /**
     * Tracking starts for a non-empty list if any one of these holds: the driver is online, unsent
     * locations are queued, or the first order is trackable. Example: an offline driver with no
     * queued points whose first order is trackable still gets the service started. Only the first
     * order's flag is checked.
     */
    fun updateOrders(orders: List<ActiveOrder>) {
        if (orders.isNotEmpty()) {
            binding.ordersRecyclerView.visibility = View.VISIBLE
            binding.emptyLayoutView.root.visibility = View.GONE
            val isTrackable = orders.first().isTrackable
            // The running-service check prevents re-sending a start command and rescheduling the
            // alarm on every list update.
            if ((viewModel.isDriverOnline() || !viewModel.locationRepository.getPendingLocations().isNullOrEmpty() || isTrackable)) {
                if (!isLocationServiceRunning(requireContext())) {
                    startLocationService()
                }
            }
            homeAdapter.activeOrders.clear()
            homeAdapter.activeOrders.addAll(orders)
            homeAdapter.notifyDataSetChanged()
        } else {
            binding.ordersRecyclerView.visibility = View.GONE
            showOrderEmptyState(viewModel.isDriverOnline())
            binding.emptyLayoutView.root.visibility = View.VISIBLE
            when {
                viewModel.isDriverOnline() -> {
                    if (!isLocationServiceRunning(requireContext())) {
                        startLocationService()
                    }
                }
                else -> stopLocationService()
            }
        }
    }

    /**
     * Reads the current online flag each call, so callers must invoke it after the status changes.
     */
    fun updateOnlineStatus() {
        if (viewModel.isDriverOnline()) {
            binding.viewToolbar.statusTextView.text = getString(R.string.status_online)
            binding.viewToolbar.statusDotImageView.imageTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.status_online,
                    ),
                )
        } else {
            binding.viewToolbar.statusTextView.text = getString(R.string.status_offline)
            binding.viewToolbar.statusDotImageView.imageTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), R.color.status_offline),
                )
        }
    }

    @Subscribe(channelId = "STATUS_UPDATE_CHANNEL")
    fun onStatusUpdateChange(message: String) {
        viewModel.executeDriverProfile()
    }

    @Subscribe(channelId = "REFRESH_HOME")
    fun onRefreshScreen(message: String) {
        onRefresh()
    }

    @Subscribe(channelId = "MOCKED_LOCATION_CHANNEL")
    fun onMockedLocationDetected(message: String) {
        // The location request is made only when the driver is online with orders. The
        // non-cancelable alert is shown in every case.
        if (viewModel.isOrdersEmpty().not() && viewModel.isDriverOnline()) {
            requestCurrentLocation(HomeFragmentHandler(this, 6))
        }
        DialogBuilder.show(
            requireContext(),
            title = getString(R.string.fake_location_alert_title),
            message = getString(R.string.fake_location_alert_description),
            onOk = HomeExitOrRefreshAction(this, 0),
            cancelable = false,
        )?.show()
    }

    /**
     * All three channels are registered here. onStop removes only the status and mocked-location
     * channels, so REFRESH_HOME stays subscribed until onDestroy.
     */
    override fun onResume() {
        super.onResume()
        NYBus.get().register(
            this,
            "STATUS_UPDATE_CHANNEL",
            "MOCKED_LOCATION_CHANNEL",
            "REFRESH_HOME",
        )
        // Re-checking on resume catches permission or GPS changes made in system settings while
        // the app was in the background.
        checkLocationSettings()
    }

    fun showLocationServiceDialog() {
        locationDialog =
            DialogBuilder.show(
                context = requireContext(),
                title = getString(R.string.permission_required),
                message = getString(R.string.location_service_on),
                onOk = HomeExitOrRefreshAction(this, 1),
                cancelable = false,
            )
        locationDialog?.show()
    }

    fun showOrderEmptyState(online: Boolean) {
        if (online) {
            binding.emptyLayoutView.titleTextView.text =
                getString(R.string.no_active_orders)
            binding.emptyLayoutView.descriptionTextView.text =
                getString(R.string.driver_not_active_msg)
            binding.emptyLayoutView.notActiveImageView
                .setImageResource(R.drawable.ic_not_active_home)
        } else {
            binding.emptyLayoutView.titleTextView.text =
                getString(R.string.you_are_offline)
            binding.emptyLayoutView.descriptionTextView.text =
                getString(R.string.you_are_offline_description)
            binding.emptyLayoutView.notActiveImageView
                .setImageResource(R.drawable.ic_offline_home)
        }
    }

    /**
     * The service is started right away, foreground on Android O and later. The alarm then
     * re-sends ACTION_START.
     */
    fun startLocationService() {
        Intent(requireActivity().applicationContext, LocationService::class.java).apply {
            action = "ACTION_START"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requireActivity().startForegroundService(this)
            } else {
                requireActivity().startService(this)
            }
        }
        val intent = Intent(requireContext(), LocationService::class.java)
        intent.action = "ACTION_START"
        // The request code 3 and the ACTION_START intent identify this alarm. stopLocationService
        // rebuilds the same pair to cancel it. FLAG_UPDATE_CURRENT reuses the existing
        // PendingIntent, so calling this again replaces the alarm instead of adding another.
        val pendingIntent: PendingIntent =
            PendingIntent.getService(
                requireContext(),
                3,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        val alarm = requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // restart the location service every five minutes
        alarm.setRepeating(
            AlarmManager.RTC_WAKEUP,
            Calendar.getInstance().timeInMillis,
            300000L,
            pendingIntent,
        )
    }

    fun stopLocationService() {
        // The outer intent only serves as the source for the copy below. Its ACTION_STOP is
        // overwritten with ACTION_START there, so the copy matches the scheduled alarm.
        Intent(requireContext(), LocationService::class.java).apply {
            action = "ACTION_STOP"
            val pendingIntent: PendingIntent = PendingIntent.getService(
                requireContext(), 3, Intent(this).setAction("ACTION_START"), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
            val alarm = requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The alarm is cancelled before the service is stopped, so it cannot start the service
            // again afterwards.
            alarm.cancel(pendingIntent)
            Intent(requireActivity().applicationContext, LocationService::class.java).apply {
                requireActivity().stopService(this)
            }
        }
    }

    fun checkLocationSettings() {
        // Either a missing location permission or GPS being off triggers the dialog path.
        if (!requireContext().hasLocationPermission() || !isGpsEnabled(requireContext())) {
            // only when the orders are loaded and there are none
            if (viewModel.activeOrders.value?.isEmpty() != true) {
                return
            }
            if (locationDialog == null || locationDialog?.isShowing != true) {
                // Issues a location request whose result is ignored, and it turns on the loading
                // state. The service is then stopped and the blocking dialog shown.
                requestCurrentLocation {}
                stopLocationService()
                showLocationServiceDialog()
            }
        }
    }

    override fun onStop() {
        NYBus.get().unregister(this, "STATUS_UPDATE_CHANNEL", "MOCKED_LOCATION_CHANNEL")
        super.onStop()
    }

    /**
     * The receiver and REFRESH_HOME are released here, pairing with onCreate and onResume.
     */
    override fun onDestroy() {
        try {
            requireActivity().unregisterReceiver(providersChangedReceiver)
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        NYBus.get().unregister(this, "REFRESH_HOME")
        super.onDestroy()
    }

    fun requestCurrentLocation(callback: (location: Location?) -> Unit) {
        // The client is created lazily on first use and reused afterwards.
        if (!::locationClient.isInitialized) {
            locationClient = DefaultLocationClient(
                requireActivity(), LocationServices.getFusedLocationProviderClient(requireActivity())
            )
        }
        // Loading is shown before the request starts. The callback may receive a null location.
        viewModel.showLoading()
        locationClient.getCurrentLocation(priority = Priority.PRIORITY_HIGH_ACCURACY, callback = { location ->
            callback(location)
        })
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
