/*
 * Describes a driver profile and derives two boolean flags from its status enums.
 */
package get.dukan.driver.app.domain.model.user

import com.dallevik.core.enum_.DriverUserStatus
import com.dallevik.core.enum_.OnlineStatus

data class User(
    val id: Int,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val userStatus: DriverUserStatus,
    val onlineStatus: OnlineStatus,
    val avatar: String?,
    val statusDescription: String?,
    val language: String?,
) {
    /**
     * Recomputed on each read: only APPROVED counts as active, and every other status gives false.
     */
    val isActive: Boolean
        get() = userStatus == DriverUserStatus.APPROVED
    val isOnline: Boolean
        get() = onlineStatus == OnlineStatus.ONLINE
}
