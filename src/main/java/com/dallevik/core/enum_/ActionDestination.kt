/*
 * Six action targets ending in UNKNOWN, with an empty companion object.
 */
package com.dallevik.core.enum_

enum class ActionDestination {
    CALL,
    MY_ORDER,
    ORDER_HELP_SCREEN,
    SUBMIT,
    FRESH_CHAT,
    UNKNOWN
    ;

    companion object {}

}
