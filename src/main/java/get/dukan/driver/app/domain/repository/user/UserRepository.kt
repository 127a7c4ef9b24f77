package get.dukan.driver.app.domain.repository.user

import get.dukan.driver.app.domain.model.bank_info.BankInfo
import get.dukan.driver.app.domain.model.user.AuthModel
import get.dukan.driver.app.domain.model.user.DeviceToken
import get.dukan.driver.app.domain.model.user.OtpResponseModel
import get.dukan.driver.app.domain.model.user.User
import kotlinx.coroutines.flow.Flow

interface UserRepository {

    /**
     * Logs the driver in with phone and password; the tokens and the driver are saved.
     */
    suspend fun login(countryCode: String, phoneNumber: String, password: String): AuthModel

    /**
     * Sends a one-time code to the phone; the result carries the id to verify it with.
     */
    suspend fun requestOTP(phoneNumber: String, countryCode: String): OtpResponseModel

    suspend fun verifyOtp(id: String, otp: String): AuthModel

    suspend fun register(
        email: String,
        firstName: String,
        lastName: String,
        repeatPassword: String,
        deviceId: String,
        language: String,
        countryCode: String,
        platform: String,
        phoneNumber: String,
        password: String
    ): AuthModel

    /**
     * Signs in to Firebase with the custom token; emits once, with the outcome.
     */
    fun firebaseLogin(token: String): Flow<Result<Any?>>

    fun setSelectedCountryId(id: Int)

    fun clearSession()

    fun isLoggedIn(): Boolean

    fun getUserId(): String?

    fun getUser(): User?

    suspend fun getDriverProfile(): User

    suspend fun getBankInfo(): BankInfo?

    suspend fun getRemoteFirebaseToken(): String

    suspend fun updateDeviceToken(token: String, platform: String): DeviceToken

    suspend fun changeDriverCurrentStatus(status: String, latitude: Double?, longitude: Double?): User

    suspend fun logout()

    // Token getter
    fun getToken(): String?
}
