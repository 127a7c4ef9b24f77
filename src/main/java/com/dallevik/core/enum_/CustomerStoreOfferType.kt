/*
 * Three offer kinds, REGULAR, CASHBACK and CARI_UNLIMITED, with an empty companion.
 */
package com.dallevik.core.enum_

enum class CustomerStoreOfferType {
    REGULAR,
    CASHBACK,
    CARI_UNLIMITED
    ;

    companion object {}
}
