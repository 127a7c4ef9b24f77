/*
 * Wraps the auth, profile, bank info and firebase data sources behind the user repository and
 * keeps the session in preferences. Most suspend methods follow one pattern: call a data source,
 * unwrap its Result, and map the DTO to a domain model. A Result.Error rethrows its exception, and
 * a Success with null data throws EmptyBodyException. Login, OTP verification, registration,
 * status changes and profile fetches pass their result through saveAuthModel. getUser, isLoggedIn
 * and getUserId then read those stored values back without any network call.
 */
package get.dukan.driver.app.data.repository.user

import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result
import get.dukan.driver.app.data.api.auth.AuthDataSource
import get.dukan.driver.app.data.api.bank_info.BankInfoDataSource
import get.dukan.driver.app.data.api.firebase.FirebaseDataSource
import get.dukan.driver.app.data.api.profile.ProfileDataSource
import get.dukan.driver.app.data.dto.auth.AuthDto
import get.dukan.driver.app.data.dto.auth.LoginRequestDto
import get.dukan.driver.app.data.dto.auth.RegisterDto
import get.dukan.driver.app.data.dto.auth.RequestOtpDto
import get.dukan.driver.app.data.dto.auth.VerifyOtpDto
import get.dukan.driver.app.data.dto.profile.DeviceTokenDto
import get.dukan.driver.app.data.dto.profile.DriverStatusRequestDto
import get.dukan.driver.app.domain.model.bank_info.BankInfo
import get.dukan.driver.app.domain.model.user.DeviceToken
import get.dukan.driver.app.domain.model.user.AuthModel
import get.dukan.driver.app.domain.model.user.OtpResponseModel
import get.dukan.driver.app.domain.model.user.User
import get.dukan.driver.app.domain.repository.user.UserRepository
import kotlinx.coroutines.flow.Flow

class UserRepositoryImpl(
    val profileDataSource: ProfileDataSource,
    val authDataSource: AuthDataSource,
    val preferences: PreferencesDataSource,
    val bankInfoDataSource: BankInfoDataSource,
    val firebaseDataSource: FirebaseDataSource,
) : UserRepository {
    /**
     * Hands back the data source's flow unchanged, so failures reach the caller inside
     * kotlin.Result and nothing is written to preferences here.
     */
    override fun firebaseLogin(token: String): Flow<kotlin.Result<Any?>> {
        return firebaseDataSource.firebaseLogin(token)
    }

    override fun setSelectedCountryId(id: Int) {
        preferences.setSelectedCountryId(id)
    }

    override suspend fun logout() {
        // Only Result.Error stops the logout. If the server call fails, the exception is thrown
        // before clearSession, so the stored user and tokens stay in place.
        when (val result = authDataSource.logout()) {
            is Result.Error -> throw (result.exception)
            else -> Unit
        }
        clearSession()
    }

    override suspend fun changeDriverCurrentStatus(
        status: String,
        latitude: Double?,
        longitude: Double?
    ): User {
        val updatedUser =
            profileDataSource.updateDriverCurrentStatus(
                DriverStatusRequestDto(
                    status = status,
                    lat = latitude,
                    lng = longitude
                )
            )
        val user = when (updatedUser) {
            is Result.Error -> throw (updatedUser.exception)
            is Result.Success -> updatedUser.data ?: throw EmptyBodyException()
        }
        // Wraps the returned driver in an AuthDto whose four other arguments are null so it can
        // reuse saveAuthModel. Because saveAuthModel writes each token only when it is non-null,
        // the tokens already stored are left alone.
        saveAuthModel(AuthDto(null, null, null, null, user).toAuthModel())
        return user.toUser()
    }

    override suspend fun updateDeviceToken(
        token: String,
        platform: String
    ): DeviceToken {
        val updatedDeviceToken =
            profileDataSource.updateDeviceToken(
                DeviceTokenDto(
                    token = token,
                    loginDevice = platform
                )
            )
        val response = when (updatedDeviceToken) {
            is Result.Error -> throw (updatedDeviceToken.exception)
            is Result.Success -> updatedDeviceToken.data ?: throw EmptyBodyException()
        }
        // The device token response is only mapped and returned; nothing about it is stored
        // locally.
        return response.toDeviceToken()
    }

    override suspend fun requestOTP(
        phoneNumber: String,
        countryCode: String
    ): OtpResponseModel {
        val response =
            authDataSource.requestOtp(
                RequestOtpDto(
                    phoneNumber = phoneNumber,
                    countryCode = countryCode
                )
            )
        // The value named user here is the OTP response body, which is mapped to OtpResponseModel
        // and not saved.
        val user = when (response) {
            is Result.Error -> throw (response.exception)
            is Result.Success -> response.data ?: throw EmptyBodyException()
        }
        return user.toOtpResponseModel()
    }

    override suspend fun login(
        countryCode: String,
        phoneNumber: String,
        password: String
    ): AuthModel {
        val response = authDataSource.login(
            LoginRequestDto(
                countryCode = countryCode,
                phoneNumber = phoneNumber,
                password = password
            )
        )
        val user = when (response) {
            is Result.Error -> throw (response.exception)
            is Result.Success -> response.data ?: throw EmptyBodyException()
        }
        val authModel = user.toAuthModel()
        // Saving happens before returning, so isLoggedIn reports true as soon as login returns, as
        // long as the response carried a user.
        saveAuthModel(authModel)
        return authModel
    }

    override fun getUser(): User? {
        return preferences.getUser()
    }

    /**
     * preferences.clearAllExcept is called with no arguments, so whatever it keeps is decided
     * inside the preferences source.
     */
    override fun clearSession() {
        preferences.clearAllExcept()
    }

    override suspend fun verifyOtp(
        id: String,
        otp: String,
    ): AuthModel {
        val response =
            authDataSource.verifyOtp(
                VerifyOtpDto(
                    id = id,
                    otp = otp
                )
            )
        val user =
            when (response) {
                is Result.Error -> throw (response.exception)
                is Result.Success -> response.data ?: throw EmptyBodyException()
            }
        val authModel = user.toAuthModel()
        saveAuthModel(authModel)
        return authModel
    }

    override suspend fun register(
        email: String,
        firstName: String,
        lastName: String,
        repeatPassword: String,
        deviceId: String,
        language: String,
        countryCode: String,
        platform: String,
        phoneNumber: String,
        password: String,
    ): AuthModel {
        // countryId is filled from the country id stored by setSelectedCountryId, so if that has not
        // run, whatever preferences returns by default is sent.
        val response =
            authDataSource.register(
                RegisterDto(
                    email = email,
                    firstName = firstName,
                    lastName = lastName,
                    phoneNumber = phoneNumber,
                    deviceToken = deviceId,
                    language = language,
                    countryCode = countryCode,
                    loginDevice = platform,
                    password = password,
                    repeatPassword = repeatPassword,
                    countryId = preferences.getSelectedCountryId()
                )
            )
        val user = when (response) {
            is Result.Error -> throw (response.exception)
            is Result.Success -> response.data ?: throw EmptyBodyException()
            // The when also handles a null Result from register, treating it the same as an empty
            // body.
            null -> throw EmptyBodyException()
        }
        val authModel = user.toAuthModel()
        saveAuthModel(authModel)
        return authModel
    }

    override fun getToken(): String? {
        // Reads the "fcm_token" key, which no method in this class writes.
        return preferences.getString("fcm_token")
    }

    override suspend fun getDriverProfile(): User {
        val updatedToken = profileDataSource.getProfile()
        val driver = when (updatedToken) {
            is Result.Error -> throw (updatedToken.exception)
            is Result.Success -> updatedToken.data ?: throw EmptyBodyException()
        }
        // Same pattern as changeDriverCurrentStatus: only the fetched driver is saved, and stored
        // tokens are untouched.
        saveAuthModel(AuthDto(null, null, null, null, driver).toAuthModel())
        return driver.toUser()
    }

    override fun isLoggedIn(): Boolean {
        // Login state depends only on a stored user. A session that has tokens but no saved user
        // counts as logged out.
        return preferences.getUser() != null
    }

    override fun getUserId(): String? {
        // Despite the method name, this returns the value stored under "firebase_token". That key
        // is written by saveAuthModel and getRemoteFirebaseToken.
        return preferences.getString("firebase_token")
    }

    override suspend fun getRemoteFirebaseToken(): String {
        val result = authDataSource.getRemoteFirebaseToken()
        val user =
            when (result) {
                is Result.Error -> throw (result.exception)
                is Result.Success -> result.data ?: throw EmptyBodyException()
                // A null Result from the data source is treated like an empty body.
                null -> throw EmptyBodyException()
            }
        val token = user.firebaseAuthToken
        // Overwrites any firebase token that saveAuthModel stored earlier, so the most recent of
        // the two writes is what getUserId returns.
        preferences.saveString("firebase_token", token)
        return token
    }

    override suspend fun getBankInfo(): BankInfo? {
        val result = bankInfoDataSource.getBankInfo()
        val user =
            when (result) {
                is Result.Error -> throw (result.exception)
                is Result.Success -> result.data ?: throw EmptyBodyException()
            }
        // A successful response with a body is always mapped, so a null BankInfo can come only
        // from toBankInfo itself.
        return user.toBankInfo()
    }

    /**
     * Writes each non-null part of the auth model into preferences and skips null parts, so their
     * earlier values remain. Both temporary and full access tokens go to "access_token", and the
     * full one is written second. If a response carries tempAccessToken "t1" and accessToken "a1",
     * "access_token" ends as "a1". If only "t1" is present, "t1" is stored.
     */
    fun saveAuthModel(authModel: AuthModel) {
        authModel.user?.let { driver -> preferences.saveUser(driver) }
        authModel.tempAccessToken?.let { preferences.saveString("access_token", it) }
        authModel.accessToken?.let { preferences.saveString("access_token", it) }
        authModel.refreshToken?.let { preferences.saveString("refresh_token", it) }
        authModel.firebaseToken?.let { preferences.saveString("firebase_token", it) }
    }
}
