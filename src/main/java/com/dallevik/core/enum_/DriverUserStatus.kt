/*
 * Four statuses, each carrying its lowercase string form in value.
 */
package com.dallevik.core.enum_

enum class DriverUserStatus(val value: String) {
    PENDING("pending"),
    APPROVED("approved"),
    BLOCKED("blocked"),
    REJECTED("rejected");

    companion object {}
}
