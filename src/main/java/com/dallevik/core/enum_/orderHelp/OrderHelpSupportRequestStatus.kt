/*
 * Four support request states: IN_PROGRESS, APPROVED, REJECTED or UNKNOWN.
 */
package com.dallevik.core.enum_.orderHelp

enum class OrderHelpSupportRequestStatus {
    IN_PROGRESS,
    APPROVED,
    REJECTED,
    UNKNOWN
    ;

    companion object {}

}
