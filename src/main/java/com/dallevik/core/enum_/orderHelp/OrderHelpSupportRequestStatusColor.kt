/*
 * Three named colours plus DEFAULT, with an empty companion object.
 */
package com.dallevik.core.enum_.orderHelp

enum class OrderHelpSupportRequestStatusColor {
    GREEN,
    PINK,
    RED,
    DEFAULT
    ;

    companion object {}
}
