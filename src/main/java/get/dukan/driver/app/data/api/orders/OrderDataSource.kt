/*
 * Declares the order operations of the data layer: listing active and finished orders, reading
 * details, metrics and dispute issues, and accepting, rejecting, updating status or opening
 * disputes. Calls suspend and yield a DTO, a PagingResponse page, or Void.
 */
package get.dukan.driver.app.data.api.orders

import com.dallevik.core.data.rest.response.PagingResponse
import com.dallevik.core.data.rest.response.Result
import get.dukan.driver.app.data.dto.metrics.OrderMetricsDto
import get.dukan.driver.app.data.dto.order.ActiveOrderDto
import get.dukan.driver.app.data.dto.order.DetailedOrderDto
import get.dukan.driver.app.data.dto.order.FinishedOrderDto
import get.dukan.driver.app.data.dto.order.OrderStatusRequestDto
import get.dukan.driver.app.data.dto.order.dispute.OrderDisputeIssueDto
import get.dukan.driver.app.data.dto.order.dispute.OrderDisputeRequestDto

/**
 * Order operations, each returning its payload wrapped in a Result.
 */
interface OrderDataSource {

    suspend fun fetchActiveOrders(): Result<PagingResponse<ActiveOrderDto>>

    /**
     * Every argument is nullable, so the date range and paging values can each be left out.
     */
    suspend fun fetchOrdersPage(
        startDate: String?,
        endDate: String?,
        page: Int?,
        perPage: Int?
    ): Result<PagingResponse<FinishedOrderDto>>

    suspend fun acceptOrder(id: Int): Result<Void>

    suspend fun fetchOrderMetrics(startDate: String, endDate: String): Result<OrderMetricsDto>

    /**
     * The order id is a String here, while the other methods take Int ids.
     */
    suspend fun fetchDisputeOrderIssues(orderId: String): Result<PagingResponse<OrderDisputeIssueDto>>

    suspend fun fetchOrderDetails(id: Int): Result<DetailedOrderDto>

    /**
     * Yields the resulting DetailedOrderDto, whereas accept and reject yield Void.
     */
    suspend fun updateOrderStatus(id: Int, request: OrderStatusRequestDto): Result<DetailedOrderDto>

    suspend fun rejectOrder(id: Int): Result<Void>

    suspend fun createOrderDispute(payload: OrderDisputeRequestDto): Result<Void>
}
