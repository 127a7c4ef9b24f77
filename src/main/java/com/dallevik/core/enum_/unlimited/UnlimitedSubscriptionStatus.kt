/*
 * Seven subscription states, from ACTIVE to HIDDEN, with no UNKNOWN entry.
 */
package com.dallevik.core.enum_.unlimited

enum class UnlimitedSubscriptionStatus {
    ACTIVE,
    EXPIRED,
    CANCELLED,
    FROZEN,
    AWAITING_PAYMENT,
    PAYMENT_ERROR,
    HIDDEN;

    companion object {}
}
