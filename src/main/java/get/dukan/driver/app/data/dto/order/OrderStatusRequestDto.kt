/*
 * Pairs a numeric order status with an optional comment for JSON serialization.
 */
package get.dukan.driver.app.data.dto.order

import com.google.gson.annotations.SerializedName

data class OrderStatusRequestDto(
    @field:SerializedName("status")
    val status: Int,
    @SerializedName("comment")
    val comment: String?
)
