/*
 * Resolves an order status code to localized text by finding the OrderStatus enum constant whose
 * code matches.
 */
package com.dallevik.core.util.order

import android.content.Context
import com.dallevik.core.util.order.OrderStatus.*
import get.cari.driver.app.R

object OrderStatusHelper {

    fun getStatusText(context: Context, code: Int) :String {
        // firstOrNull scans the constants in declaration order, so a duplicated code resolves to
        // the first one, and an unknown code yields null, which is shown as the failed text.
        // Because the when covers every constant plus null, adding a constant without a branch
        // stops compilation.
        return when(OrderStatus.values().firstOrNull { it.code == code }) {
            SCHEDULED -> context.getString(R.string.order_scheduled)
            NEW -> context.getString(R.string.order_new)
            APPROVED -> context.getString(R.string.order_approved)
            PREPARING -> context.getString(R.string.order_preparing)
            READY -> context.getString(R.string.order_ready)
            DISPATCHED -> context.getString(R.string.order_dispatched)
            COMPLETED -> context.getString(R.string.order_completed)
            REJECTED -> context.getString(R.string.order_rejected)
            CANCELED -> context.getString(R.string.order_cancelled)
            FAILED -> context.getString(R.string.order_failed)
            PAYMENT_PENDING -> context.getString(R.string.awaiting_payment)
            IN_PROGRESS -> context.getString(R.string.processing)
            ABANDONED -> context.getString(R.string.abandoned)
            null -> context.getString(R.string.order_failed)
        }

    }
}
