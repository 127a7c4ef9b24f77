/*
 * Contract for a driver's order work: accepting or rejecting orders, reading active, finished and
 * detailed orders, moving the delivery status and filing disputes. Every call suspends, so callers
 * run them from coroutines. The dispute calls take the order id as a String, while the others take
 * an Int.
 */
package get.dukan.driver.app.domain.repository.order

import get.dukan.driver.app.domain.model.metrics.OrderMetrics
import get.dukan.driver.app.domain.model.order.ActiveOrder
import get.dukan.driver.app.domain.model.order.DetailedOrder
import get.dukan.driver.app.domain.model.order.FinishedOrder
import get.dukan.driver.app.domain.model.order.dispute.OrderDisputeIssue

interface OrderRepository {
    suspend fun rejectOrder(orderId: Int)
    suspend fun getOrderDetails(orderId: Int): DetailedOrder
    suspend fun getActiveOrders(): List<ActiveOrder>
    /**
     * Results come page by page, using page and perPage, within the date range passed as strings.
     */
    suspend fun getFinishedOrders(startDate: String, endDate: String, page: Int, perPage: Int): List<FinishedOrder>
    suspend fun getDriverOrderMetrics(startDate: String, endDate: String): OrderMetrics
    suspend fun updateDeliveryStatus(orderId: Int, status: Int): DetailedOrder
    suspend fun submitOrderDisputeIssue(orderId: String, issueId: Int, disputeDetails: String)
    suspend fun acceptOrder(orderId: Int)
    suspend fun getDisputeOrderIssues(orderId: String): List<OrderDisputeIssue>
}
