/*
 * Three card kinds, MASTER_CARD, VISA and GENERIC, plus an empty companion.
 */
package com.dallevik.core.enum_

enum class CreditCardType {
    MASTER_CARD,
    VISA,
    GENERIC
    ;

    companion object {}
}
