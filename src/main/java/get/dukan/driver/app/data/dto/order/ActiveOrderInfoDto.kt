/*
 * Holds an active order as parsed from JSON, with each field tied to its JSON key by
 * @SerializedName, and turns it into the domain ActiveOrderInfo. @Parcelize generates the
 * Parcelable code, so the object can be put in a Bundle or Intent.
 */
package get.dukan.driver.app.data.dto.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import get.dukan.driver.app.domain.model.order.ActiveOrderInfo
import get.dukan.driver.app.domain.model.order.dispute.DisputeStatus
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class ActiveOrderInfoDto(
    @SerializedName("code")
    val code: String,
    @SerializedName("pickup_time")
    val pickupTime: Date,
    @SerializedName("new_at")
    val newAt: Date?,
    @SerializedName("dispute_status")
    val disputeStatus: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("delivery_status")
    val deliveryStatus: Int,
    @SerializedName("additional_info")
    val additionalInfo: String?,
    @SerializedName("iso_two_code")
    val isoTwoCode: String,
    @SerializedName("trackable")
    val trackable: Boolean,
): Parcelable{
    /**
     * Every field is copied across unchanged except disputeStatus, the only one converted: its raw
     * string goes through DisputeStatus.getStatus to become a DisputeStatus value.
     */
    fun toActiveOrderInfo(): ActiveOrderInfo{
        return ActiveOrderInfo(
            code = code,
            pickupTime = pickupTime,
            newAt = newAt,
            disputeStatus = DisputeStatus.getStatus(disputeStatus),
            status = status,
            deliveryStatus = deliveryStatus,
            additionalInfo = additionalInfo,
            isoTwoCode = isoTwoCode,
            trackable = trackable
        )
    }
}
