/*
 * Two-state payment flag, PAID or NOT_PAID, with an empty companion.
 */
package com.dallevik.core.enum_

enum class PaymentStatus {
    PAID,
    NOT_PAID;

    companion object {}
}
