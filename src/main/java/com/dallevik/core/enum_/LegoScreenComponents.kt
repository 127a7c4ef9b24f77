/*
 * Twenty-one screen component kinds, covering banners, swimlanes, account entries and a version
 * label, and ending in UNKNOWN; the constants carry no data, and the companion object is empty.
 */
package com.dallevik.core.enum_

enum class LegoScreenComponents {
    BILLBOARD_BANNER,
    VERTICALS_MOSAIC,
    TRACKABLE_ORDERS,
    HERO_VENDOR_SWIMLANE,
    GENERIC_SWIMLANE,
    MATRIX_VENDOR_SWIMLANE,
    BANNER_CAROUSEL,
    VERTICALS_LIST,
    VENDOR,
    WIDE_VENDOR_SWIMLANE,
    BANNER,
    PROFILE_SECTION,
    MY_ORDERS_SWIMLANE,
    MY_FAVOURITES_SWIMLANE,
    MY_ACCOUNT_CARI_PRIZE,
    MY_ACCOUNT_CARI_UNLIMITED,
    MY_ACCOUNT_GENERIC_ENTRY,
    VENDOR_NOT_FOUND_BANNER,
    SEARCH_STORE,
    VERSION_LABEL,
    UNKNOWN
    ;


    companion object {}
}
