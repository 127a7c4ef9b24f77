/*
 * Adapts the order endpoints to the OrderDataSource contract. Each override hands its arguments
 * unchanged to one call on the injected api, wraps that call in a lambda, and returns the Result
 * that safeApiResult builds from it. The second argument is a label for the call, formed from the
 * api method name plus "API". The class keeps no state, so its methods can be called in any order
 * and nothing here enforces an order.
 */
package get.dukan.driver.app.data.api.orders

import com.dallevik.core.data.rest.response.PagingResponse
import com.dallevik.core.data.rest.response.Result
import get.dukan.driver.app.data.api.PublicApiFunctions
import get.dukan.driver.app.data.dto.metrics.OrderMetricsDto
import get.dukan.driver.app.data.dto.order.ActiveOrderDto
import get.dukan.driver.app.data.dto.order.DetailedOrderDto
import get.dukan.driver.app.data.dto.order.FinishedOrderDto
import get.dukan.driver.app.data.dto.order.OrderStatusRequestDto
import get.dukan.driver.app.data.dto.order.dispute.OrderDisputeIssueDto
import get.dukan.driver.app.data.dto.order.dispute.OrderDisputeRequestDto
import get.dukan.driver.app.data.response.safeApiResult

/**
 * The api is the only dependency, and this class caches nothing, so each call goes to the api
 * again.
 */
class OrderDataSourceImpl(private val api: PublicApiFunctions) : OrderDataSource {

    override suspend fun fetchActiveOrders(): Result<PagingResponse<ActiveOrderDto>> {
        // Both paging arguments are null, and Retrofit drops null query values, so the
        // active-orders request carries neither page nor per_page.
        return safeApiResult(
            { api.getActiveOrders(null, null) },
            "getActiveOrders API"
        )
    }

    override suspend fun fetchOrdersPage(
        startDate: String?, endDate: String?, page: Int?, perPage: Int?
    ): Result<PagingResponse<FinishedOrderDto>> {
        // Any null argument is left out of the query. For example, null dates with page 2 and
        // perPage 20 request driver/orders/finished?page=2&per_page=20.
        return safeApiResult(
            { api.getFinishedOrders(startDate, endDate, page, perPage) },
            "getFinishedOrders API"
        )
    }

    override suspend fun acceptOrder(id: Int): Result<Void> {
        // Returns Result<Void>, so callers get no order data back and must fetch the details again
        // to see the new state.
        return safeApiResult(
            { api.acceptOrder(id) },
            "acceptOrder API"
        )
    }

    override suspend fun fetchOrderMetrics(startDate: String, endDate: String): Result<OrderMetricsDto> {
        // Unlike the finished-orders call, both dates are required here, so the metrics range is
        // always sent.
        return safeApiResult(
            { api.getMetrics(startDate, endDate) },
            "getMetrics API"
        )
    }

    /**
     * orderId becomes the order_id path segment of the dispute-issues endpoint.
     */
    override suspend fun fetchDisputeOrderIssues(orderId: String): Result<PagingResponse<OrderDisputeIssueDto>> {
        return safeApiResult(
            { api.getDisputeOrderIssues(orderId) },
            "getDisputeOrderIssues API"
        )
    }

    override suspend fun fetchOrderDetails(id: Int): Result<DetailedOrderDto> {
        return safeApiResult(
            { api.getOrderDetails(id) },
            "getOrderDetails API"
        )
    }

    override suspend fun updateOrderStatus(
        id: Int,
        request: OrderStatusRequestDto
    ): Result<DetailedOrderDto> {
        // Yields the DetailedOrderDto from the PATCH reply, so callers can show the updated order
        // without a separate fetchOrderDetails call.
        return safeApiResult(
            { api.updateDeliveryStatus(id, request) },
            "updateDeliveryStatus API"
        )
    }

    override suspend fun rejectOrder(id: Int): Result<Void> {
        // Like acceptOrder, this returns only success or failure, with no order body.
        return safeApiResult(
            { api.rejectOrder(id) },
            "rejectOrder API"
        )
    }

    override suspend fun createOrderDispute(payload: OrderDisputeRequestDto): Result<Void> {
        // The payload is passed unchanged as the request body.
        return safeApiResult(
            { api.submitOrderDisputeIssue(payload) },
            "submitOrderDisputeIssue API"
        )
    }
}
