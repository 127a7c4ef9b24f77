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

    suspend fun fetchOrdersPage(
        startDate: String?,
        endDate: String?,
        page: Int?,
        perPage: Int?
    ): Result<PagingResponse<FinishedOrderDto>>

    /**
     * Accepts the order.
     */
    suspend fun fetchOrderDetails(id: Int): Result<Void>

    /**
     * The metrics of the period.
     */
    suspend fun fetchOrderTracking(startDate: String, endDate: String): Result<OrderMetricsDto>

    /**
     * The issues a dispute of the order may name.
     */
    suspend fun fetchOrderByNumber(num: String): Result<PagingResponse<OrderDisputeIssueDto>>

    /**
     * The order's details.
     */
    suspend fun fetchOrderStatus(id: Int): Result<DetailedOrderDto>

    suspend fun updateOrderStatus(id: Int, request: OrderStatusRequestDto): Result<DetailedOrderDto>

    /**
     * Rejects the order.
     */
    suspend fun cancelOrder(id: Int): Result<Void>

    suspend fun createOrderDispute(payload: OrderDisputeRequestDto): Result<Void>
}
