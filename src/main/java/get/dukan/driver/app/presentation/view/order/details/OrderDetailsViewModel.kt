/*
 * Loads one order's details and publishes them through orderDetailsEvent, once when input arrives
 * and again each time the shared event bus emits. It also advances an order's delivery status and
 * publishes the order that comes back. Each load and update runs its repository call between
 * showLoading and hideLoading.
 */
package get.dukan.driver.app.presentation.view.order.details

import androidx.lifecycle.viewModelScope

import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent

import get.dukan.driver.app.domain.model.order.DetailedOrder
import get.dukan.driver.app.domain.repository.location.LocationRepository
import get.dukan.driver.app.domain.repository.order.OrderRepository
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.util.EventBus
import get.dukan.driver.app.presentation.view.base.BaseViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OrderDetailsViewModel(repository: UserRepository,
                            private val orderRepository: OrderRepository,
                            private val locationRepository: LocationRepository,
                            private val eventBus: EventBus,
                            contextProvider: CoroutineContextProvider): BaseViewModel<OrderDetailsFragmentArgs>(repository, contextProvider) {

    val orderDetailsEvent = SingleLiveEvent<DetailedOrder>()
    /**
     * Holds only the event-bus subscription, so a later loadInput cancels the previous
     * subscription instead of stacking a second one.
     */
    private var inputJob: Job? = null

    override fun loadInput(input: OrderDetailsFragmentArgs) {
        inputJob?.cancel()
        // Reload the order details whenever an app event arrives
        inputJob = viewModelScope.launch(contextProvider.dispatcher() + exceptionHandler) {
            // The emitted event's content is ignored, so any emission triggers a fresh fetch of
            // the orderId captured from input.
            eventBus.events.collect {
                val orderId = input.orderId
                // This reload is launched directly in viewModelScope rather than as a child of
                // inputJob. Cancelling inputJob stops new reloads but not one already running. Two
                // quick events can run two fetches in parallel, and whichever finishes last sets
                // the value.
                viewModelScope.launch(contextProvider.dispatcher() + exceptionHandler) {
                    showLoading()
                    val order: DetailedOrder = orderRepository.getOrderDetails(orderId)
                    orderDetailsEvent.value = order
                    hideLoading()
                }
            }
        }
        // The initial fetch does not depend on the bus, so the screen gets data even if no event
        // ever arrives.
        viewModelScope.launch(contextProvider.dispatcher() + exceptionHandler) {
            showLoading()
            val order: DetailedOrder = orderRepository.getOrderDetails(input.orderId)
            orderDetailsEvent.value = order
            hideLoading()
        }
    }

    fun updateToNextDeliveryStatus(order: DetailedOrder, nextStatus: Int) {
        viewModelScope.launch(contextProvider.dispatcher() + exceptionHandler) {
            showLoading()
            val updated: DetailedOrder = orderRepository.updateDeliveryStatus(order.id, nextStatus)
            // For a trackable order, the stored location keyed by its info code is deleted before
            // the updated order is published.
            if (updated.info.trackable) {
                locationRepository.deleteLocation(updated.info.code)
            }
            orderDetailsEvent.value = updated
            hideLoading()
        }
    }

}
