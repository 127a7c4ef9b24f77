/*
 * Two booking kinds, INSTANT or SCHEDULED, with an empty companion object.
 */
package com.dallevik.core.enum_

enum class OrderBookingType {
    INSTANT,
    SCHEDULED;

    companion object {}
}
