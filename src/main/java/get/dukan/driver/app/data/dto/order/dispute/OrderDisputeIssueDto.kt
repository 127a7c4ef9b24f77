/*
 * Gson model of a dispute issue, converted to the domain OrderDisputeIssue by copying its id and
 * name unchanged.
 */
package get.dukan.driver.app.data.dto.order.dispute

import com.google.gson.annotations.SerializedName

import get.dukan.driver.app.domain.model.order.dispute.OrderDisputeIssue

data class OrderDisputeIssueDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
) {

    fun toOrderDisputeIssue(): OrderDisputeIssue {
        return OrderDisputeIssue(
            id = id,
            name = name
        )
    }
}
