package get.dukan.driver.app.data.api.orders

import get.dukan.driver.app.data.dto.MessageResponseDto
import get.dukan.driver.app.data.dto.order.ActiveOrderDto
import get.dukan.driver.app.data.dto.order.OrderDetailsDto
import get.dukan.driver.app.data.dto.order.OrderStatusDto
import get.dukan.driver.app.data.dto.order.OrderStatusRequestDto
import get.dukan.driver.app.data.dto.order.OrderTrackingResponseDto
import get.dukan.driver.app.data.dto.order.OrdersPageDto
import get.dukan.driver.app.data.dto.order.dispute.OrderDisputeDto
import get.dukan.driver.app.data.dto.order.dispute.OrderDisputeRequestDto
import get.dukan.driver.app.data.response.ApiResult

/**
 * Order operations, each returning its payload wrapped in an ApiResult.
 */
interface OrderDataSource {

    //update order status
    suspend fun updateOrderStatus(
        orderId: Int,
        request: OrderStatusRequestDto
    ): ApiResult<MessageResponseDto>

    //fetch order by tracking number
     suspend fun fetchOrderByNumber(trackingNumber: String): ApiResult<OrderDetailsDto>

    /**
     * Looks up by numeric id; fetchOrderByNumber covers lookup by tracking number.
     */
    suspend fun fetchOrderDetails(orderId: Int): ApiResult<OrderDetailsDto>

    suspend fun fetchOrderStatus(orderId: Int): ApiResult<OrderStatusDto>

    suspend fun cancelOrder(orderId: Int): ApiResult<MessageResponseDto>

    suspend fun createOrderDispute(request: OrderDisputeRequestDto): ApiResult<OrderDisputeDto>

    /**
     * Takes the order id as a String, unlike the Int ids elsewhere, plus the tracking number.
     */
    suspend fun fetchOrderTracking(orderId: String, trackingNumber: String): ApiResult<OrderTrackingResponseDto>

    suspend fun fetchActiveOrders(): ApiResult<List<ActiveOrderDto>>

    /**
     * Every parameter defaults to null, so callers pass only the filters they need.
     */
    suspend fun fetchOrdersPage(
        status: String? = null,
        search: String? = null,
        page: Int? = null,
        size: Int? = null
    ): ApiResult<OrdersPageDto>
}
