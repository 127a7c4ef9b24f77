/*
 * Carries an order's code, pickup time, integer status codes and dispute status; @Parcelize
 * generates its Parcelable code for Android bundles.
 */
package get.dukan.driver.app.domain.model.order

import android.os.Parcelable
import get.dukan.driver.app.domain.model.order.dispute.DisputeStatus
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class NotificationOrderInfo(
    val code: String,
    val pickupTime: Date,
    val status: Int,
    val deliveryStatus: Int,
    val disputeStatus: DisputeStatus,
) : Parcelable
