/*
 * Four vertical kinds, PARENT, CHILD, INDEPENDENT and PREMIUM, plus an empty companion.
 */
package com.dallevik.core.enum_

enum class VerticalType {
    PARENT,
    CHILD,
    INDEPENDENT,
    PREMIUM;

    companion object {}
}
