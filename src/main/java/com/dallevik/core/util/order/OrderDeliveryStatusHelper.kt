/*
 * Maps integer delivery status codes, taken from OrderDeliveryStatus constants, to display labels,
 * dialog messages and the next step of the delivery flow. The label and message lookups only
 * translate, while getNextStatus encodes the forward order a delivery passes through, from
 * NOT_ASSIGNED to COMPLETED. Each lookup matches the code against the constants in turn and falls
 * back to a failure value when none matches.
 */
package com.dallevik.core.util.order

import android.content.Context
import androidx.annotation.StringRes
import get.cari.driver.app.R

object OrderDeliveryStatusHelper {



    /**
     * Returns a string resource id rather than text, so callers resolve it with their own context;
     * unmatched codes get the failed string.
     */
    @JvmStatic
    fun getDeliveryStatusLabelRes(status: Int) : Int {
        return when(status) {
            OrderDeliveryStatus.NOT_ASSIGNED -> R.string.not_assigned
            OrderDeliveryStatus.ASSIGNED -> R.string.assigned
            OrderDeliveryStatus.HEADING_TO_STORE -> R.string.route_to_store
            OrderDeliveryStatus.ARRIVED_AT_STORE -> R.string.arrived_to_store
            OrderDeliveryStatus.PICKED_ORDER -> R.string.order_picked
            OrderDeliveryStatus.HEADING_TOWARDS_CUSTOMER ->R.string.picked_up_and_on_route
            OrderDeliveryStatus.ARRIVED_AT_CUSTOMER ->R.string.arrived_at_customer
            OrderDeliveryStatus.DELIVERED ->R.string.status_order_delivered
            OrderDeliveryStatus.COLLECTING_PAYMENT ->R.string.payment_collected
            OrderDeliveryStatus.COMPLETED ->R.string.order_completed
            OrderDeliveryStatus.CANCELED ->R.string.status_order_cancelled
            else -> R.string.failed
        }
    }

    /**
     * This does not mirror getDeliveryStatusLabelRes: DELIVERED and COMPLETED use different strings here.
     */
    fun getDeliveryStatusText(context: Context,status: Int) : String {
        return when(status) {
            // Each branch resolves with the given context at call time, so the text follows that
            // context's locale.
            OrderDeliveryStatus.NOT_ASSIGNED -> context.getString(R.string.not_assigned)
            OrderDeliveryStatus.ASSIGNED -> context.getString(R.string.assigned)
            OrderDeliveryStatus.HEADING_TO_STORE -> context.getString(R.string.route_to_store)
            OrderDeliveryStatus.ARRIVED_AT_STORE -> context.getString(R.string.arrived_to_store)
            OrderDeliveryStatus.PICKED_ORDER -> context.getString(R.string.order_picked)
            OrderDeliveryStatus.HEADING_TOWARDS_CUSTOMER ->context.getString(R.string.picked_up_and_on_route)
            OrderDeliveryStatus.ARRIVED_AT_CUSTOMER ->context.getString(R.string.arrived_at_customer)
            OrderDeliveryStatus.DELIVERED ->context.getString(R.string.order_delivered)
            OrderDeliveryStatus.COLLECTING_PAYMENT ->context.getString(R.string.payment_collected)
            OrderDeliveryStatus.COMPLETED ->context.getString(R.string.completed_delivery)
            OrderDeliveryStatus.CANCELED ->context.getString(R.string.status_order_cancelled)
            // Only the literal 192 gets the localized failed string; every other unmatched code
            // returns the English literal below, untranslated.
            192 -> context.getString(R.string.failed)
            else -> "Failed"
        }
    }

    /**
     * NOT_ASSIGNED, ASSIGNED and CANCELED have no message branch and, like unknown codes, get the
     * failed string.
     */
    @StringRes
    @JvmStatic
    fun getMessageResId(status: Int) : Int {
        return when(status) {
            OrderDeliveryStatus.HEADING_TO_STORE -> R.string.dialog_description_heading_to_store
            OrderDeliveryStatus.ARRIVED_AT_STORE -> R.string.dialog_description_arrived_at_store
            OrderDeliveryStatus.PICKED_ORDER -> R.string.dialog_description_picked_order
            OrderDeliveryStatus.HEADING_TOWARDS_CUSTOMER ->R.string.dialog_description_heading_to_customer
            OrderDeliveryStatus.ARRIVED_AT_CUSTOMER ->R.string.dialog_description_arrived_at_customer
            OrderDeliveryStatus.DELIVERED ->R.string.dialog_description_delivered_order
            OrderDeliveryStatus.COLLECTING_PAYMENT ->R.string.dialog_description_collected_payment
            OrderDeliveryStatus.COMPLETED ->R.string.dialog_description_completed
            else -> R.string.failed
        }
    }

    /**
     * Advances one step, e.g. ARRIVED_AT_STORE gives PICKED_ORDER and COLLECTING_PAYMENT gives
     * COMPLETED; COMPLETED, CANCELED and unknown codes give -1, which is not a status, so callers
     * must check for it before using the result.
     */
    @JvmStatic
    fun getNextStatus(status: Int) :Int = when(status) {
        OrderDeliveryStatus.NOT_ASSIGNED -> OrderDeliveryStatus.ASSIGNED
        OrderDeliveryStatus.ASSIGNED -> OrderDeliveryStatus.HEADING_TO_STORE
        OrderDeliveryStatus.HEADING_TO_STORE -> OrderDeliveryStatus.ARRIVED_AT_STORE
        OrderDeliveryStatus.ARRIVED_AT_STORE -> OrderDeliveryStatus.PICKED_ORDER
        OrderDeliveryStatus.PICKED_ORDER -> OrderDeliveryStatus.HEADING_TOWARDS_CUSTOMER
        OrderDeliveryStatus.HEADING_TOWARDS_CUSTOMER ->OrderDeliveryStatus.ARRIVED_AT_CUSTOMER
        OrderDeliveryStatus.ARRIVED_AT_CUSTOMER ->OrderDeliveryStatus.DELIVERED
        OrderDeliveryStatus.DELIVERED ->OrderDeliveryStatus.COLLECTING_PAYMENT
        OrderDeliveryStatus.COLLECTING_PAYMENT ->OrderDeliveryStatus.COMPLETED
        else -> -1
    }
}
