/*
 * Declares the read-only Retrofit GET endpoints for orders: paged active and finished lists, one
 * order's details, and metrics over a date range. Each returns a Retrofit Response, so the caller
 * can check the HTTP status before using the body.
 */
package get.dukan.driver.app.data.api.orders

import com.dallevik.core.data.rest.response.PagingResponse
import get.dukan.driver.app.data.dto.metrics.OrderMetricsDto
import get.dukan.driver.app.data.dto.order.ActiveOrderDto
import get.dukan.driver.app.data.dto.order.DetailedOrderDto
import get.dukan.driver.app.data.dto.order.FinishedOrderDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderFetchApi {
    /**
     * page and per_page are nullable. A null value is left out of the URL rather than sent empty.
     */
    @GET("driver/orders/active")
    suspend fun getActiveOrders(
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?
    ): Response<PagingResponse<ActiveOrderDto>>

    /**
     * Every filter is optional. The date strings are sent exactly as given, with no format check
     * on this side.
     */
    @GET("driver/orders/finished")
    suspend fun getFinishedOrders(
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?,
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?
    ): Response<PagingResponse<FinishedOrderDto>>

    @GET("driver/orders/{order_id}/details")
    suspend fun getOrderDetails(@Path("order_id") orderId: Int): Response<DetailedOrderDto>

    /**
     * Both dates are non-null, so this request always carries start_date and end_date.
     */
    @GET("driver/metrics")
    suspend fun getMetrics(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String
    ): Response<OrderMetricsDto>
}
