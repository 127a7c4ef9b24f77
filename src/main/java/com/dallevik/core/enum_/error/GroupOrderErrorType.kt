/*
 * Group-order error kinds, each carrying a lowercase string value.
 */
package com.dallevik.core.enum_.error

enum class GroupOrderErrorType(val value: String) {
    CANCELLED("cancelled"),
    EXPIRED("expired"),
    NOT_FOUND("not_found"),
    NOT_MEMBER("not_member"),
    UNKNOWN("unknown")
}
