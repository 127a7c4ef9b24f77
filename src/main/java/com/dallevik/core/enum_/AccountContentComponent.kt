/*
 * Nine constants ending in UNKNOWN, with an empty companion object for extensions.
 */
package com.dallevik.core.enum_

enum class AccountContentComponent {
    CARI_UNLIMITED,
    FAVOURITES,
    CARI_PRIZE,
    SAVED_CARDS,
    MANAGE_ADDRESSES,
    LANGUAGE,
    ABOUT_US,
    LOGOUT,
    UNKNOWN
    ;
    companion object {}
}
