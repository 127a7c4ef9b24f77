/*
 * Three checkout error kinds, GENERAL, MAX_QUANTITY and NOT_FOUND, with an empty companion.
 */
package com.dallevik.core.enum_.error

enum class CustomerCheckoutProductsErrorType {
    GENERAL,
    MAX_QUANTITY,
    NOT_FOUND
    ;

    companion object {}
}
