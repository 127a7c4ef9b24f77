/*
 * Wraps a single non-null string id for a one-time-password response.
 */
package get.dukan.driver.app.domain.model.user

data class OtpResponseModel(
    val id: String
)
