/*
 * Nine image identifiers ending in UNKNOWN; the constants carry no data, and the companion object
 * is empty.
 */
package com.dallevik.core.enum_

enum class ResourceImage {
    CALL_CUSTOMER_SUPPORT,
    DELIVERED_BY_STORE,
    DELIVERY_INSTRUCTIONS,
    NOT_ALLOWED,
    NOT_RECEIVED,
    OUT_FOR_DELIVERY,
    SUPPORT_REQUEST_REFUND_METHOD,
    SUPPORT_REQUEST_STATUS,
    UNKNOWN
    ;
    companion object {}
}
