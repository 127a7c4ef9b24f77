/*
 * Fourteen order-help content kinds, from support call and chat options to info, input dialog and
 * timeline, ending in UNKNOWN; the companion is empty.
 */
package com.dallevik.core.enum_.orderHelp

enum class OrderHelpContentType {
    CALL_CUSTOMER_SUPPORT,
    CANCEL_REQUEST,
    CHANGE_DELIVERY_ADDRESS,
    CHAT_CUSTOMER_SUPPORT,
    CUSTOMER_SUPPORT,
    CUSTOMER_SUPPORT_PRODUCT_SELECTION,
    CUSTOMER_SUPPORT_REFUND_SELECTION,
    CUSTOMER_SUPPORT_REQUEST_STATUS,
    INFO,
    INPUT_DIALOG,
    MULTI_INFO,
    ORDER_DELAYED,
    TIMELINE,
    UNKNOWN
    ;
    companion object {}
}
