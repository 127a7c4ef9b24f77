/*
 * Bundles authentication tokens and the user; every field may be null.
 */
package get.dukan.driver.app.domain.model.user

data class AuthModel(
    val tempAccessToken: String?,
    val accessToken: String?,
    val refreshToken: String?,
    val firebaseToken : String?,
    val user: User?,
)
