/*
 * Two preparation modes, DEFAULT or AUTO, with an empty companion object.
 */
package com.dallevik.core.enum_

enum class StorePreparationMode {
    DEFAULT,
    AUTO;

    companion object {}
}
