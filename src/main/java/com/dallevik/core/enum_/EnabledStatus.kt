/*
 * Two-state flag, ENABLED or DISABLED, with an empty companion object.
 */
package com.dallevik.core.enum_

enum class EnabledStatus {
    ENABLED,
    DISABLED;

    companion object {}
}
