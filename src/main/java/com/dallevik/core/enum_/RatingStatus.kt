/*
 * Two states, RATED or NOT_RATED, with an empty companion object.
 */
package com.dallevik.core.enum_

enum class RatingStatus {
    RATED,
    NOT_RATED;

    companion object {}
}
