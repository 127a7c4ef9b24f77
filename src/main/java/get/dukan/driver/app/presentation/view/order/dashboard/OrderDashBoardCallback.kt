/*
 * A single callback class acts both as a LiveData observer and as a plain (Any?) -> Unit function
 * for the order dashboard, and the integer action given at construction picks one branch. The
 * branches show an error dialog, fill the metric texts, append a page of finished orders, open an
 * order's details, navigate, or apply a new date range and reload. Each branch casts the untyped
 * payload to the type it expects, so an action id paired with the wrong payload throws
 * ClassCastException.
 */
package get.dukan.driver.app.presentation.view.order.dashboard

import androidx.core.util.Pair
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import com.dallevik.core.util.formatDate
import get.cari.driver.app.R
import get.dukan.driver.app.domain.model.metrics.OrderMetrics
import get.dukan.driver.app.domain.model.order.FinishedOrder
import get.dukan.driver.app.presentation.view.account.ActionDispatcher
import timber.log.Timber
import java.util.Date

// The action id picks which event of the dashboard this callback handles.
class OrderDashBoardCallback(private val fragment : OrderDashBoardFragment, private val action: Int) : (Any?)->Unit, Observer<Any?> {
    /**
     * LiveData delivers through onChanged, and forwarding it to invoke gives observer use and
     * direct function calls the same branches.
     */
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(data: Any?) {
        when (action) {
            2 -> {
                val error = data as Throwable
                // The dialog is cancelable only when ErrorBehaviorHelper does not rate the error
                // as fatal.
                DialogBuilder.show(fragment.requireContext(),!ErrorBehaviorHelper.isFatal(error),fragment.getString(R.string.error),
                    error.message, ActionDispatcher(10, error, fragment)
                ).show()
            }

            3->{
                val metrics = data as OrderMetrics
                fragment.binding.cashText.text = metrics.totalCash.toString()
                fragment.binding.cancelledText.text = metrics.totalCancelled
                fragment.binding.completedText.text = metrics.totalCompleted
                fragment.binding.deliveriesText.text = metrics.totalDeliveries

            }

            4->{

                val orders = data as List<*> as List<FinishedOrder>
                val paginationRecyclerView = fragment.binding.ordersRecyclerView
                // A page shorter than pageSize marks the end of paging: with pageSize 20, a page
                // of 12 orders (or an empty page) sets isLastPage true, while a full page of 20
                // leaves it false.
                paginationRecyclerView.isLastPage = orders.size < paginationRecyclerView.pageSize
                Timber.d("InfiniteRecyclerView evaluateLastPage -> isLastPage (${ paginationRecyclerView.isLastPage})")
                // Pages are appended to the existing items, so the list grows across pages until
                // the date-range branch clears it.
                fragment.adapter?.items?.addAll(orders)
                fragment.adapter?.notifyDataSetChanged()
            }

            0 -> {
                val order = data as FinishedOrder
                // Directions carrying the order id are posted to messageEvent instead of being
                // navigated to here.
                fragment.viewModel.messageEvent.value =
                    OrderDashBoardFragmentDirections.actionOrderDashBoardFragmentToOrderDetailsFragment(
                        order.id
                    )
            }
            1 -> {
                val actionId = data as NavDirections
                try {
                    // Any exception thrown by navigate is swallowed, so a failed navigation leaves
                    // the screen unchanged.
                    fragment.findNavController().navigate(actionId)
                } catch (e: java.lang.Exception) {
                    // Navigation failures are ignored
                }
            }
            else -> {
                // Every action id not matched above lands here and must carry a Pair of epoch
                // milliseconds for the start and end of the range.
                val date = data as Pair<Long, Long>
                fragment.viewModel.startDate = Date(date.first)
                fragment.viewModel.endDate = Date(date.second)
                if (fragment.viewModel.startDate != null) {
                    fragment.binding.metricDateRangeTextView.text = "${formatDate(fragment.viewModel.startDate!!)} - ${formatDate(fragment.viewModel.endDate!!)}"
                }
                // The old rows are dropped before reloading, so the first page of the new range
                // does not get appended to results from the previous range.
                fragment.adapter?.apply {
                    items.clear()
                    items.addAll(listOf())
                    notifyDataSetChanged()
                }
                fragment.viewModel.getDriverOrderMetrics()
                // The page is reset to 1 before fetching, so the new range is loaded from its
                // first page.
                fragment.viewModel.page = 1
                fragment.viewModel.getFinishedOrders()
                Timber.e("The selected date range is ${date.first} - ${date.second}")
            }
        }
    }
}
