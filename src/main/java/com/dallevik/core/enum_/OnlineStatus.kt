/*
 * ONLINE or OFFLINE, each holding its lowercase string form in value.
 */
package com.dallevik.core.enum_

enum class OnlineStatus(val value : String) {
    ONLINE("online"),
    OFFLINE("offline");

    companion object {}
}
