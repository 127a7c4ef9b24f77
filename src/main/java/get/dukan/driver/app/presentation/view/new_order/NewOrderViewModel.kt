/*
 * Backs the new-order screen: acceptOrder and rejectOrder each launch on the IO context, wrap one
 * repository call between showLoading and hideLoading, then set actionDoneEvent to true.
 * hasActiveOrder reads orderEvent's current value back as a NotificationOrder. The base class
 * receives the user repository and context provider and is typed on NewOrderFragmentArgs.
 */
package get.dukan.driver.app.presentation.view.new_order

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.driver.app.domain.model.order.NotificationOrder
import get.dukan.driver.app.domain.repository.order.OrderRepository
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class NewOrderViewModel(
    val userRepository: UserRepository,
    val orderRepository: OrderRepository,
    contextPprovider: CoroutineContextProvider,
) : BaseViewModel<NewOrderFragmentArgs>(userRepository, contextPprovider) {
    val orderEvent = SingleLiveEvent<Any>()
    val actionDoneEvent = SingleLiveEvent<Any>()

    fun hasActiveOrder(): Boolean {
        // A null value yields false; any value that is not a NotificationOrder makes the cast
        // throw ClassCastException.
        val order = orderEvent.value as NotificationOrder?
        // An order with delivery status 100 does not count as active
        return order != null && order.info.deliveryStatus != 100
    }

    fun acceptOrder(orderId: Int) {
        viewModelScope.launch(contextProvider.io) {
            showLoading()
            orderRepository.acceptOrder(orderId)
            hideLoading()
            // Reached only when the repository call returns normally; an exception ends the
            // coroutine before hideLoading and this event.
            actionDoneEvent.value = true
        }
    }

    fun rejectOrder(orderId: Int) {
        viewModelScope.launch(contextProvider.io) {
            showLoading()
            orderRepository.rejectOrder(orderId)
            hideLoading()
            actionDoneEvent.value = true
        }
    }

}
