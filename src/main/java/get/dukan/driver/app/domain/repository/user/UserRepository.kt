package get.dukan.driver.app.domain.repository.user

import get.dukan.driver.app.domain.model.user.User
import kotlinx.coroutines.flow.Flow

interface UserRepository {

    /**
     * These four calls may return null, so check before casting.
     */
    suspend fun login(phone: String, password: String): Any?

    suspend fun register(name: String, phone: String, password: String): Any?

    suspend fun fetchProfile(): Any?

    suspend fun verifyOtp(phone: String, otp: String): Any?

    suspend fun updateProfile(
        firstName: String,
        lastName: String,
        email: String,
        dateofBirth: String,
        phone: String,
        address: String,
        country:String,
        city: String,
        vehicleType: String,
        nICNumber: String
    ): Any

    fun observeUser(userId: String): Flow<User>

    suspend fun deleteAccount(): Any

    /**
     * The login state is a plain Int, so its allowed values are not checked here.
     */
    fun setLoginState(loginState: Int)

    fun clearSession()

    fun isLoggedIn(): Boolean

    /**
     * Callers must handle a null id.
     */
    fun getUserId(): String?

    fun getUser(): User

    suspend fun updateDeviceToken(id: String, deviceToken: String): Any

    /**
     * Coordinates are nullable here, unlike updateLocation in LocationRepository.
     */
    suspend fun updateUserLocation(id: String, latitude: Double?, longitude: Double?): Any

    suspend fun logout(): Any

    suspend fun refreshToken(): Any

    // Token getter
    fun getToken(): String?
}
