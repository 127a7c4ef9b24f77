/*
 * Declares the Retrofit endpoints that change an order: a PATCH of its delivery status and POSTs
 * to accept or reject it, each keyed by the order_id path segment.
 */
package get.dukan.driver.app.data.api.orders

import get.dukan.driver.app.data.dto.order.DetailedOrderDto
import get.dukan.driver.app.data.dto.order.OrderStatusRequestDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface OrderUpdateApi {
    /**
     * Of the three calls, only this one sends a body and returns the full updated order.
     */
    @PATCH("driver/orders/{order_id}/status")
    suspend fun updateDeliveryStatus(
        @Path("order_id") orderId: Int,
        @Body model: OrderStatusRequestDto
    ): Response<DetailedOrderDto>

    /**
     * No body is sent or read, so the result is known only from the HTTP status.
     */
    @POST("driver/orders/{order_id}/accept")
    suspend fun acceptOrder(@Path("order_id") orderId: Int): Response<Void>

    @POST("driver/orders/{order_id}/reject")
    suspend fun rejectOrder(@Path("order_id") orderId: Int): Response<Void>
}
