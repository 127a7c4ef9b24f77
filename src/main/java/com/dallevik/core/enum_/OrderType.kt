/*
 * Three order kinds, SINGLE, GROUP and CORRECTION, plus an empty companion.
 */
package com.dallevik.core.enum_

enum class OrderType {
    SINGLE,
    GROUP,
    CORRECTION;

    companion object {}
}
