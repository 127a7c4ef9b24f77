/*
 * Runs the driver home screen: it loads the driver profile, refreshes the device token and fetches
 * active orders, and it sends the results to the screen through single-fire LiveData events.
 * loadInput starts three tasks side by side: the initial load, a Firebase sign-in that retries on
 * failure, and an event collector that reloads orders. The latest coordinates from
 * sendDriverLocation are kept in fields and reused when the online status changes. Each order
 * status update ends by reloading the active orders.
 */
package get.dukan.driver.app.presentation.view.main

import androidx.lifecycle.viewModelScope
import com.dallevik.core.enum_.OnlineStatus
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.driver.app.domain.model.order.ActiveOrder
import get.dukan.driver.app.domain.model.user.User
import get.dukan.driver.app.domain.repository.location.LocationRepository
import get.dukan.driver.app.domain.repository.order.OrderRepository
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.domain.usecase.UpdateDeviceTokenUseCase
import get.dukan.driver.app.domain.usecase.auth.firebase.GetActiveFirebaseSessionTokenUseCase
import get.dukan.driver.app.domain.usecase.auth.firebase.GetRemoteFirebaseAuthTokenUseCase
import get.dukan.driver.app.presentation.util.EventBus
import get.dukan.driver.app.presentation.view.base.BaseViewModel
import get.dukan.driver.app.presentation.view.base.IBaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

class HomeViewModel constructor(
    val userRepository: UserRepository,
    private val orderRepository: OrderRepository,
    val locationRepository: LocationRepository,
    private val eventBus: EventBus,
    private val updateDeviceTokenUseCase: UpdateDeviceTokenUseCase,
    private val remoteAuthTokenUseCase: GetRemoteFirebaseAuthTokenUseCase,
    private val activeSessionTokenUseCase: GetActiveFirebaseSessionTokenUseCase,
    contextProvider: CoroutineContextProvider,
) : BaseViewModel<Any>(userRepository, contextProvider) {

    val userProfile: SingleLiveEvent<User> = SingleLiveEvent()
    val activeOrders: SingleLiveEvent<List<ActiveOrder>?> = SingleLiveEvent()
    val loadFailed: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val locationSending: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val onlineStatus: SingleLiveEvent<Boolean> = SingleLiveEvent()

    private var activeJob: Job? = null
    /**
     * Counts Firebase login attempts. It starts at 1, so the first retry waits one minute, and it
     * returns to 1 after a successful login.
     */
    private var loginAttempts = 1
    /**
     * Holds the last coordinates given to sendDriverLocation. It stays null until the first call,
     * and after that it is preferred over the caller's values in changeDriverStatusOnlineOffline.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null

    private fun firebaseLogin(userId: String?) {
        // A null argument falls back to the stored user id, and a null id is passed on as an empty
        // string.
        val userId = userId ?: userRepository.getUserId()
        viewModelScope.launch(contextProvider.io() + exceptionHandler) {
            userRepository.firebaseLogin(userId.orEmpty()).first().run {
                onSuccess {
                    Timber.d("FirebaseAuth : login success!")
                    loginAttempts = 1
                }
                onFailure {
                    Timber.e("FirebaseAuth : login Failed with exception -> $it")
                    // Retry with a fresh token, waiting one more minute after each failed attempt
                    val token = remoteAuthTokenUseCase.getRemoteToken()
                    // The post-increment uses the current count before raising it, so attempts 1,
                    // 2 and 3 wait 60000, 120000 and 180000 ms.
                    val retryDelay = loginAttempts++ * 60000L
                    delay(retryDelay)
                    // Each retry launches a new coroutine with the fresh token instead of looping
                    // inside this one.
                    firebaseLogin(token)
                }
            }
        }
    }

    private suspend fun getDriverProfile() {
        try {
            userProfile.value = userRepository.getDriverProfile()
            // The online flag comes from isDriverOnline, which reads the user stored in the
            // repository.
            onlineStatus.value = isDriverOnline()
        } catch (e: Exception) {
            Timber.e("Error getting driver profile")
        }
    }

    private suspend fun updateDeviceFCMToken() {
        try {
            updateDeviceTokenUseCase.updateDeviceToken(false)
        } catch (e: Exception) {
            Timber.e("Error updating deviceFCMToken")
        }
    }

    fun changeDriverStatusOnlineOffline(
        stats: OnlineStatus,
        lat: Double?,
        lng: Double?
    ) {
        // Stored coordinates win over lat and lng, so the arguments are used only until a location
        // has been sent.
        val latitude = latitude ?: lat
        val longitude = longitude ?: lng
        // Failures go to exceptionHandler2, which also raises loadFailed and sets progress back to
        // idle.
        viewModelScope.launch(contextProvider.io() + exceptionHandler2) {
            val userData = userRepository.changeDriverCurrentStatus(stats.value, latitude, longitude)
            userProfile.value = userData
            onlineStatus.value = stats == OnlineStatus.ONLINE
            hideLoading()
            // The device token is refreshed only after the status change returns, and any error it
            // throws is logged rather than rethrown.
            updateDeviceFCMToken()
        }
    }

    fun executeDriverProfile() {
        try {
            viewModelScope.launch(contextProvider.io()) {
                getDriverProfile()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun getActiveDriverOrders() {
        viewModelScope.launch(contextProvider.io() + exceptionHandler) {
            val locationRepo = locationRepository
            showLoading()
            val orders = orderRepository.getActiveOrders()
            // When there are no orders, every stored location is cleared; otherwise only the
            // stored locations of trackable orders are deleted.
            if (orders.isNullOrEmpty()) locationRepo.clearLocations() else
                orders.forEach { order ->
                    if (order.isTrackable) locationRepo.deleteLocation(order.info.code)
                }
            activeOrders.value = orders
            hideLoading()
        }
    }

    fun getDriverName(): String {
        val user = userRepository.getUser()
        return "${user?.firstName} ${user?.lastName}"
    }

    /**
     * Reads the last emitted list, so it returns true before the first load has finished.
     */
    fun isOrdersEmpty(): Boolean {
        return activeOrders.value.isNullOrEmpty()
    }

    fun isDriverOnline(): Boolean {
        return userRepository.getUser()?.isOnline ?: false
    }

    fun sendDriverLocation(latitude: Double, longitude: Double) {
        this.latitude = latitude
        this.longitude = longitude
        // The coordinates are kept even when the driver is logged out, so a later status change
        // can still use them.
        if (userRepository.isLoggedIn().not()) return

        viewModelScope.launch(contextProvider.io() + exceptionHandler) {
            // The location is sent to the server only while the stored user is online, and this
            // check runs inside the coroutine.
            if (userRepository.getUser()?.isOnline == true) {
                locationSending.value = true
                locationRepository.updateDriverLocation(latitude, longitude)
            }
        }

        // Each pending location is saved with the current user id and the newest coordinates.
        // Nothing is saved when there is no user.
        locationRepository.getPendingLocations()?.onEach { location ->
            userRepository.getUser()?.let { user ->
                locationRepository.saveLocation(location, user.id, latitude, longitude)
            }
        }
    }

    suspend fun collectEvents() {
        // Every event, whatever it contains, triggers a fresh load of active orders, and this call
        // suspends for as long as the collection runs.
        eventBus.events.collect { event ->
            getActiveDriverOrders()
        }
    }

    private val exceptionHandler2: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                loadFailed.value = true
                exceptionEvent.value = exception
                progress.value = IBaseViewModel.Progress.IDLE
            }
        }

    /**
     * Loads the profile, the device token and the orders, signs in to the tracking database, and
     * reloads the orders on every app event.
     */
    fun loadInput() {
        // collectEvents keeps suspending while it collects, so each task is started on its own
        // instead of one after another.
        launch { loadInitialData() }
        launch { loadSessionToken() }
        launch { collectEvents() }
    }

    private suspend fun loadInitialData() {
        // The loading state shown here is cleared by the coroutine that getActiveDriverOrders
        // starts.
        showLoading()
        getDriverProfile()
        updateDeviceFCMToken()
        getActiveDriverOrders()
    }

    private suspend fun loadSessionToken() {
        try {
            // If fetching the session token throws, the exception is logged and no login is
            // attempted.
            firebaseLogin(activeSessionTokenUseCase.getActiveSessionToken())
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun updateToNextDeliveryStatus(order: ActiveOrder, nextStatus: Int) = launch { updateOrderDeliveryStatus(order, nextStatus) }

    private suspend fun updateOrderDeliveryStatus(order: ActiveOrder, status: Int) {
        showLoading()
        val detailedOrder = orderRepository.updateDeliveryStatus(order.id, status)
        // A trackable order's stored location is removed once its status has changed, and then the
        // order list is reloaded.
        if (detailedOrder.info.trackable) locationRepository.deleteLocation(detailedOrder.info.code)
        getActiveDriverOrders()
        hideLoading()
    }
}
