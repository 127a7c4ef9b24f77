package get.dukan.driver.app.data.dto.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import get.dukan.driver.app.domain.model.order.NotificationOrderInfo
import get.dukan.driver.app.domain.model.order.dispute.DisputeStatus
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationOrderInfoDto(
    @SerializedName("code")
    val code: String,
    @SerializedName("pickup_time")
    val pickupTime: Date,
    @SerializedName("dispute_status")
    val disputeStatus: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("delivery_status")
    val deliveryStatus: Int
    ) : Parcelable{
    /**
     * The constructor takes disputeStatus last, after status and deliveryStatus. Its raw string is
     * passed through DisputeStatus.getStatus instead of being stored as a String.
     */
    fun toDomain() : NotificationOrderInfo {
        return NotificationOrderInfo(
            code,pickupTime,status,deliveryStatus,DisputeStatus.getStatus(disputeStatus)
        )
    }
}
