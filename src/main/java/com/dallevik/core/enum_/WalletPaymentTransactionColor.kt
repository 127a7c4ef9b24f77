/*
 * Four named colours plus DEFAULT, with an empty companion object.
 */
package com.dallevik.core.enum_

enum class WalletPaymentTransactionColor {
    GREEN,
    GREY,
    RED,
    PINK,
    DEFAULT
    ;

    companion object {}
}
