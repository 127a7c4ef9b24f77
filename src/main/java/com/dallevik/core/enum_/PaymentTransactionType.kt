/*
 * Five transaction kinds, CREDIT through DECLINED, ending in UNKNOWN.
 */
package com.dallevik.core.enum_

enum class PaymentTransactionType {
    CREDIT,
    DEBIT,
    REFUND,
    DECLINED,
    UNKNOWN
    ;

    companion object {}
}
