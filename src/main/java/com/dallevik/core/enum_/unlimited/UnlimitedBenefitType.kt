/*
 * Two benefit kinds, FREE_DELIVERY and UNKNOWN, with an empty companion object.
 */
package com.dallevik.core.enum_.unlimited

enum class UnlimitedBenefitType {
    FREE_DELIVERY,
    UNKNOWN
    ;

    companion object {}
}
