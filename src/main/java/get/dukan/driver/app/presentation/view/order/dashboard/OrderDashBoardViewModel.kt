/*
 * Holds the dashboard's date range, page number and loading flag, and loads driver metrics and
 * finished orders from OrderRepository. Each loader runs in viewModelScope on the IO context with
 * the shared exception handler, and posts its result through a SingleLiveEvent. Both loaders do
 * nothing while startDate is null. Dates are converted with formatStartDate and formatEndDate
 * before they are sent.
 */
package get.dukan.driver.app.presentation.view.order.dashboard

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import com.dallevik.core.util.formatEndDate
import com.dallevik.core.util.formatStartDate
import get.dukan.driver.app.domain.model.metrics.OrderMetrics
import get.dukan.driver.app.domain.repository.order.OrderRepository
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.view.base.BaseViewModel
import java.util.Date
import kotlinx.coroutines.launch

class OrderDashBoardViewModel(
    private val userRepository: UserRepository,
        private val orderRepository: OrderRepository,
        contextProvider: CoroutineContextProvider) : BaseViewModel<Any>(userRepository,contextProvider) {
    var startDate: Date? = null
    var endDate: Date? = null
    var isLoading = false

    val driverMetricsEvent = SingleLiveEvent<OrderMetrics>()
    val finishedOrdersEvent = SingleLiveEvent<MutableList<Any>>()

    val pageSize = 20
    /**
     * Starts at 1 and is sent with pageSize, so page 3 is requested as (3, 20).
     */
    var page = 1

    fun getDriverOrderMetrics() {
        if(startDate != null) {
            viewModelScope.launch(contextProvider.io() + exceptionHandler) {
                showLoading()
                var start = startDate.formatStartDate()
                var end  = endDate.formatEndDate()
                var response = orderRepository.getDriverOrderMetrics(start, end)
                driverMetricsEvent.value = response
            }
        }
    }



    fun getFinishedOrders() {

        if(startDate != null) {
            // The page is read inside the coroutine, so the request uses the page value at the
            // time the coroutine runs.
            viewModelScope.launch(contextProvider.io() + exceptionHandler) {
                showLoading()

                // Cleared when the request ends, whether it failed or not; the fragment's load-more
                // guard reads this flag.
                isLoading = true;
                var start = startDate.formatStartDate()
                var end  = endDate.formatEndDate()
                var response = orderRepository.getFinishedOrders(start,end,page,pageSize)
                // Each emission carries only the page that was just fetched.
                finishedOrdersEvent.value = response.toMutableList()
                isLoading = false;
                hideLoading()
            }.invokeOnCompletion { isLoading = false }
        }

    }
}
