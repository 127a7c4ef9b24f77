/*
 * Each constant carries a string; fromValue matches it exactly and case-sensitively, so
 * "GROUP_ORDER" yields UNKNOWN.
 */
package com.dallevik.core.enum_.error

enum class ErrorEntity(
    val value : String
) {
    GROUP_ORDER("group_order"),
    UNKNOWN("unknown")
    ;

    companion object {
        fun fromValue(value : String) : ErrorEntity {
            return entries.firstOrNull { it.value == value } ?: UNKNOWN
        }
    }

}
