/*
 * Request body for a dispute on an order, written by Gson under the snake_case keys shown.
 */
package get.dukan.driver.app.data.dto.order.dispute

import com.google.gson.annotations.SerializedName

data class OrderDisputeRequestDto(
    @SerializedName("order_id") val orderId: String,
    @SerializedName("order_dispute_issue_id") val orderDisputeIssueId: Int,
    @SerializedName("description") val description : String,
)
