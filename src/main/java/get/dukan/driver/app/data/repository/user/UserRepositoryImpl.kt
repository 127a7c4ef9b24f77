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
import get.dukan.driver.app.domain.model.profile.DeviceToken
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
    override fun observeUser(userId: String): Flow<User?> {
        return firebaseDataSource.firebaseLogin(userId)
    }

    override fun setLoginState(id: Int) {
        preferences.setSelectedCountryId(id)
    }

    override suspend fun logout() {
        when (val result = authDataSource.logout()) {
            is Result.Error -> throw (result.a)
            is Result.Success -> Unit
        }
        // Reached only after the server confirms logout; on a remote error the exception
        // propagates and the stored user and tokens stay in place.
        clearSession()
    }

    override suspend fun changeDriverCurrentStatus(
        userId: String,
        latitude: Double?,
        longitude: Double?
    ): User {
        val updatedUser =
            profileDataSource.updateDriverCurrentStatus(
                DriverStatusRequestDto(
                    userId = userId,
                    latitude = latitude,
                    longitude = longitude
                )
            )
        // Every remote call here follows the same rule: a Result.Error rethrows its exception and
        // a success with a null body throws EmptyBodyException, so callers get either a non-null
        // value or an exception.
        val user = when (updatedUser) {
            is Result.Error -> throw (updatedUser.a)
            is Result.Success -> updatedUser.a ?: throw EmptyBodyException()
        }
        // Wrapping the driver in AuthDto reuses saveAuthModel to refresh the cached user;
        // saveAuthModel skips any field that comes back null.
        saveAuthModel(AuthDto(driver = user).toAuthModel())
        return user.toUser()
    }

    override suspend fun updateDeviceToken(
        userId: String,
        deviceToken: String
    ): DeviceToken {
        val updatedDeviceToken =
            profileDataSource.updateDeviceToken(
                DeviceTokenDto(
                    userId = userId,
                    deviceToken = deviceToken
                )
            )
        val response = when (updatedDeviceToken) {
            is Result.Error -> throw (updatedDeviceToken.a)
            is Result.Success -> updatedDeviceToken.a ?: throw EmptyBodyException()
        }
        return response.toDeviceToken()
    }

    override suspend fun requestOTP(
        email: String,
        userCode: String
    ): OtpResponseModel {
        val response =
            authDataSource.requestOtp(
                RequestOtpDto(
                    email = email,
                    userCode = userCode
                )
            )
        val user = when (response) {
            is Result.Error -> throw (response.a)
            is Result.Success -> response.a ?: throw EmptyBodyException()
        }
        return user.toOtpResponseModel()
    }

    override suspend fun login(
        token: String,
        firstName: String,
        lastName: String
    ): AuthModel {
        val response = authDataSource.login(
            LoginRequestDto(
                token = token,
                firstName = firstName,
                lastName = lastName
            )
        )
        val user = when (response) {
            is Result.Error -> throw (response.a)
            is Result.Success -> response.a ?: throw EmptyBodyException()
        }
        val authModel = user.toAuthModel()
        saveAuthModel(authModel)
        return authModel
    }

    override fun getUser(): User? {
        return preferences.getUser()
    }

    override fun clearSession() {
        preferences.clearAllExcept()
    }

    override suspend fun verifyOtp(
        email: String,
        userCode: String,
    ): AuthModel {
        val response =
            authDataSource.verifyOtp(
                VerifyOtpDto(
                    email = email,
                    userCode = userCode
                )
            )
        val user =
            when (response) {
                is Result.Error -> throw (response.a)
                is Result.Success -> response.a ?: throw EmptyBodyException()
            }
        val authModel = user.toAuthModel()
        saveAuthModel(authModel)
        return authModel
    }

    override suspend fun register(
        userId: String,
        driverTypeId: String,
        avatarType: String,
        firstName: String,
        lastName: String,
        mobile: String,
        email: String,
        bio: String,
        plateNumber: String,
        licenseNumber: String,
    ): AuthModel {
        // notificationChannelId is filled from the country id stored by setLoginState, so if that
        // has not run, whatever preferences returns by default is sent.
        val response =
            authDataSource.register(
                RegisterDto(
                    id = userId,
                    driverTypeId = driverTypeId,
                    avatarType = avatarType,
                    firstName = firstName,
                    lastName = lastName,
                    mobile = mobile,
                    email = email,
                    bio = bio,
                    plateNumber = plateNumber,
                    licenseNumber = licenseNumber,
                    notificationChannelId = preferences.getSelectedCountryId()
                )
            )
        val user = when (response) {
            is Result.Error -> throw (response.a)
            is Result.Success -> response.a ?: throw EmptyBodyException()
        }
        val authModel = user.toAuthModel()
        saveAuthModel(authModel)
        return authModel
    }

    override fun getToken(): String? {
        // This class only reads "fcm_token"; nothing here writes it.
        return preferences.getString("fcm_token")
    }

    override suspend fun getProfile(): User {
        val updatedToken = profileDataSource.getProfile()
        val driver = when (updatedToken) {
            is Result.Error -> throw (updatedToken.a)
            is Result.Success -> updatedToken.a ?: throw EmptyBodyException()
        }
        // Each profile fetch also refreshes the cached user that getUser and isLoggedIn read.
        saveAuthModel(AuthDto(driver = driver).toAuthModel())
        return driver.toUser()
    }

    override fun isLoggedIn(): Boolean {
        // Logged-in status depends only on a stored user, not on any access or refresh token.
        return preferences.getUser() != null
    }

    override fun getUserId(): String? {
        // The user id is read from the "firebase_token" key, the same key that
        // getRemoteFirebaseToken and saveAuthModel write.
        return preferences.getString("firebase_token")
    }

    override suspend fun getRemoteFirebaseToken(): String? {
        val result = authDataSource.getFirebaseToken()
        val user =
            when (result) {
                is Result.Error -> throw (result.a)
                is Result.Success -> result.a ?: throw EmptyBodyException()
            }
        val token = user.firebaseAuthToken
        // The token is stored before it is returned, so later getUserId calls read it without a
        // network call.
        preferences.putString("firebase_token", token)
        return token
    }

    override suspend fun getBankInfo(): BankInfo? {
        val result = bankInfoDataSource.getBankInfo()
        val user =
            when (result) {
                is Result.Error -> throw (result.a)
                is Result.Success -> result.a ?: throw EmptyBodyException()
            }
        return user.toBankInfo()
    }

    /**
     * Persists only the parts of the auth response that are present, so callers can pass a model
     * that carries just a user.
     */
    fun saveAuthModel(authModel: AuthModel) {
        authModel.user?.let { driver -> preferences.saveUser(driver) }
        // Both token fields write the same "access_token" key, so when both are present the
        // accessToken on the next line wins. A null field leaves the value already stored under
        // its key untouched rather than clearing it.
        authModel.tempAccessToken?.let { preferences.putString("access_token", it) }
        authModel.accessToken?.let { preferences.putString("access_token", it) }
        authModel.refreshToken?.let { preferences.putString("refresh_token", it) }
        authModel.firebaseToken?.let { preferences.putString("firebase_token", it) }
    }
}
