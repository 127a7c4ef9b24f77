/*
 * Two states, VALID or EXPIRED, with an empty companion object.
 */
package com.dallevik.core.enum_

enum class PaymentValidityStatus {
    VALID,
    EXPIRED;

    companion object {}
}
