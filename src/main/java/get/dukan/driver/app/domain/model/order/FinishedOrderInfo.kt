/*
 * Holds a finished order's code, pickup time, timezone, numeric status codes and dispute status in
 * one value that can be parcelled.
 */
package get.dukan.driver.app.domain.model.order

import get.dukan.driver.app.domain.model.order.dispute.DisputeStatus
import java.util.Date
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Only newAt and additionalInfo may be null; every other field is required.
 */
@Parcelize
data class FinishedOrderInfo(
    val code: String,
    val pickupTime: Date,
    val newAt: Date?,
    val timezone: String,
    val status: Int,
    val deliveryStatus: Int,
    val disputeStatus: DisputeStatus,
    val additionalInfo: String?,
) : Parcelable
