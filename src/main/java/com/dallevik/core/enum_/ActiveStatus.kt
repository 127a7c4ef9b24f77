/*
 * Two-state flag, ACTIVE or INACTIVE, with an empty companion object.
 */
package com.dallevik.core.enum_

enum class ActiveStatus {
    ACTIVE,
    INACTIVE
    ;

    companion object {}
}
