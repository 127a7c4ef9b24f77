/*
 * Carries a finished order's info block as parsed by Gson and maps it to the domain
 * FinishedOrderInfo.
 */
package get.dukan.driver.app.data.dto.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import get.dukan.driver.app.domain.model.order.FinishedOrderInfo
import get.dukan.driver.app.domain.model.order.dispute.DisputeStatus
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class FinishedOrderInfoDto(
    @field:SerializedName("code")
    val code: String,

    @field:SerializedName("pickup_time")
    val pickupTime: Date,

    @field:SerializedName("new_at")
    val newAt: Date?,

    @field:SerializedName("timezone")
    val timezone: String,

    @field:SerializedName("status")
    val status: Int,

    @field:SerializedName("delivery_status")
    val deliveryStatus: Int,

    @field:SerializedName("dispute_status")
    val disputeStatus: String,

    @field:SerializedName("additional_info")
    val additionalInfo: String?,
) : Parcelable {
    /**
     * Copies fields as they are except disputeStatus, whose raw string is resolved through
     * DisputeStatus.getStatus.
     */
    fun toFinishedOrderInfo(): FinishedOrderInfo {
        return FinishedOrderInfo(
            code = code,
            pickupTime = pickupTime,
            newAt = newAt,
            timezone = timezone,
            status = status,
            deliveryStatus = deliveryStatus,
            disputeStatus = DisputeStatus.getStatus(disputeStatus),
            additionalInfo = additionalInfo
        )
    }
}
