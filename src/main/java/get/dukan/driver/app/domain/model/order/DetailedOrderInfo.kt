/*
 * Parcelable order metadata, including the two-letter country code that DetailedOrder compares for
 * its country flags.
 */
package get.dukan.driver.app.domain.model.order

import android.os.Parcelable
import get.dukan.driver.app.domain.model.order.dispute.DisputeStatus
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class DetailedOrderInfo(
    val code: String,
    val pickupTime: Date,
    val newAt: Date?,
    val status: Int,
    val deliveryStatus: Int,
    val disputeStatus: DisputeStatus,
    val isoTwoCode: String,
    val additionalInfo: String?,
    val trackable: Boolean = false
) : Parcelable {
    /**
     * True only for NOT_DISPUTED; every other dispute status gives false.
     */
    fun orderCanBeDisputed(): Boolean = disputeStatus == DisputeStatus.NOT_DISPUTED
}
