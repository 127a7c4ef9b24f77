/*
 * Three support page kinds: FAQ, TERMS_AND_CONDITIONS and HOW_IT_WORKS.
 */
package com.dallevik.core.enum_.unlimited

enum class UnlimitedSupportPagesSlug {
    FAQ,
    TERMS_AND_CONDITIONS,
    HOW_IT_WORKS
    ;

    companion object {}
}
