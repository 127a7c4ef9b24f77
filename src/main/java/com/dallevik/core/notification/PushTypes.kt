/*
 * Seven push kinds, six named ones plus NONE, with an empty companion.
 */
package com.dallevik.core.notification

enum class PushTypes {
    ORDER,
    STORE,
    WALLET,
    GROUP_ORDER,
    CS_REQUEST_STATUS,
    CARI_UNLIMITED,
    NONE
    ;

    companion object {}
}
