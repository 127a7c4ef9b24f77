/*
 * Three button styles, PRIMARY, SECONDARY and INACTIVE, with an empty companion.
 */
package com.dallevik.core.enum_

enum class ButtonType {
    PRIMARY,
    SECONDARY,
    INACTIVE
    ;

    companion object {}
}
