/*
 * Integer codes rising by ten from 100 to 190, with CANCELED at 191; as const vals they are
 * compile-time constants copied into the code that uses them.
 */
package com.dallevik.core.util.order

/**
 * The codes of an order's delivery steps, in the order the driver goes through them.
 */
object OrderDeliveryStatus {
    const val NOT_ASSIGNED = 100
    const val ASSIGNED = 110
    const val HEADING_TO_STORE = 120
    const val ARRIVED_AT_STORE = 130
    const val PICKED_ORDER = 140
    const val HEADING_TOWARDS_CUSTOMER = 150
    const val ARRIVED_AT_CUSTOMER = 160
    const val DELIVERED = 170
    const val COLLECTING_PAYMENT = 180
    const val COMPLETED = 190
    const val CANCELED = 191
}
