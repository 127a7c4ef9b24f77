/*
 * Pairs a possibly null push token with a numeric user id.
 */
package get.dukan.driver.app.domain.model.user

data class DeviceToken(
    val token: String?,
    val userId: Long,
)
