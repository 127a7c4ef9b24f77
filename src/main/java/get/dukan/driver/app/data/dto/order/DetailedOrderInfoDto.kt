/*
 * Holds the order's header fields from the server, with pickup_time and new_at decoded into
 * java.util.Date by Gson, and converts them to the domain DetailedOrderInfo.
 */
package get.dukan.driver.app.data.dto.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import get.dukan.driver.app.domain.model.order.DetailedOrderInfo
import get.dukan.driver.app.domain.model.order.dispute.DisputeStatus
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class DetailedOrderInfoDto(
    @SerializedName("code")
    val code: String,
    @SerializedName("pickup_time")
    val pickupTime: Date,
    @SerializedName("new_at")
    val newAt: Date?,
    @SerializedName("status")
    val status: Int,
    @SerializedName("delivery_status")
    val deliveryStatus: Int,
    @SerializedName("dispute_status")
    val disputeStatus: String,
    @SerializedName("iso_two_code")
    val isoTwoCode: String,
    @SerializedName("additional_info")
    val additionalInfo: String?,
    @SerializedName("trackable")
    val trackable: Boolean
) : Parcelable {
    /**
     * Copies every field unchanged except dispute_status, whose raw string is resolved through
     * DisputeStatus.getStatus. status and deliveryStatus stay plain Ints, and the nullable newAt
     * and additionalInfo pass through as null when they are absent.
     */
    fun toDetailedOrderInfo(): DetailedOrderInfo {
        return DetailedOrderInfo(
            code = code,
            pickupTime = pickupTime,
            newAt = newAt,
            status = status,
            deliveryStatus = deliveryStatus,
            disputeStatus = DisputeStatus.getStatus(disputeStatus),
            isoTwoCode = isoTwoCode,
            additionalInfo = additionalInfo,
            trackable = trackable
        )
    }
}
