/*
 * Gson model of a driver profile, turned into the domain User by toUser, which copies the plain
 * fields and parses the two status strings into enum entries.
 */
package get.dukan.driver.app.data.dto.profile

import com.dallevik.core.enum_.DriverUserStatus
import com.dallevik.core.enum_.OnlineStatus
import com.google.gson.annotations.SerializedName

import get.dukan.driver.app.domain.model.user.User

data class DriverDto(
    @SerializedName("id") val id: Int,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("email") val email: String,
    @SerializedName("status") val status: String,
    @SerializedName("current_status") val currentStatus: String,
    @SerializedName("status_description") val statusDescription: String?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("language") val language: String?,
) {
    /**
     * Each status string is compared with every enum entry's value and the first match is taken; a
     * status with no match becomes BLOCKED and a currentStatus with no match becomes OFFLINE, so
     * an unexpected server string still yields a User.
     */
    fun toUser(): User {
        return User(
            id = id,
            firstName = firstName,
            lastName = lastName,
            email = email,
            userStatus = DriverUserStatus.values().firstOrNull { it.value == status }
                ?: DriverUserStatus.BLOCKED,
            onlineStatus = OnlineStatus.values().firstOrNull { it.value == currentStatus }
                ?: OnlineStatus.OFFLINE,
            avatar = avatar,
            statusDescription = statusDescription,
            language = language
        )
    }
}
