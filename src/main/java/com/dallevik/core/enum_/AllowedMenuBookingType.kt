/*
 * Three constants, ALL, INSTANT_ONLY or SCHEDULED_ONLY, plus an empty companion object.
 */
package com.dallevik.core.enum_

enum class AllowedMenuBookingType {
    ALL,
    INSTANT_ONLY,
    SCHEDULED_ONLY
    ;

    companion object {}
}
