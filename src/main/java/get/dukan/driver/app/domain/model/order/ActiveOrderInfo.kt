/*
 * Holds an order's Parcelable details: code, pickup and new times, statuses, dispute state and
 * country code.
 */
package get.dukan.driver.app.domain.model.order

import android.os.Parcelable

import get.dukan.driver.app.domain.model.order.dispute.DisputeStatus

import java.util.Date

import kotlinx.parcelize.Parcelize

/**
 * Only newAt and additionalInfo may be null, and trackable is false when omitted.
 */
@Parcelize
data class ActiveOrderInfo(
    val code: String,
    val pickupTime: Date,
    val newAt: Date?,
    val disputeStatus: DisputeStatus,
    val status: Int,
    val deliveryStatus: Int,
    val additionalInfo: String?,
    val isoTwoCode: String,
    val trackable: Boolean = false
): Parcelable
