/*
 * Declares the two Retrofit endpoints of the dispute flow: a paged list of the dispute issues for
 * one order, and a POST that submits a dispute request.
 */
package get.dukan.driver.app.data.api.orders

import com.dallevik.core.data.rest.response.PagingResponse
import get.dukan.driver.app.data.dto.order.dispute.OrderDisputeIssueDto
import get.dukan.driver.app.data.dto.order.dispute.OrderDisputeRequestDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface OrderDisputeApi {
    /**
     * orderId is a String here, while the other order endpoints take an Int. Retrofit URL-encodes
     * it into the path.
     */
    @GET("driver/orders/{order_id}/dispute-issues")
    suspend fun getDisputeOrderIssues(@Path("order_id") orderId: String): Response<PagingResponse<OrderDisputeIssueDto>>

    /**
     * The path names no order, and Response<Void> means no reply body is read.
     */
    @POST("driver/dispute-request")
    suspend fun submitOrderDisputeIssue(@Body body: OrderDisputeRequestDto): Response<Void>
}
