/*
 * Forwards each authentication request (login, OTP request and check, registration, logout,
 * Firebase token fetch) to the injected PublicApiFunctions, wrapping every call in safeApiResult
 * with a label naming the endpoint. Each call is independent: it shares no state beyond the api
 * reference and needs no particular call order.
 */
package get.dukan.driver.app.data.api.auth

import com.dallevik.core.data.rest.response.Result
import get.dukan.driver.app.data.api.PublicApiFunctions
import get.dukan.driver.app.data.dto.auth.AuthDto
import get.dukan.driver.app.data.dto.auth.FirebaseAuthTokenDto
import get.dukan.driver.app.data.dto.auth.OtpResponseDto
import get.dukan.driver.app.data.dto.auth.LoginRequestDto
import get.dukan.driver.app.data.dto.auth.RegisterDto
import get.dukan.driver.app.data.dto.auth.RequestOtpDto
import get.dukan.driver.app.data.dto.auth.VerifyOtpDto
import get.dukan.driver.app.data.response.safeApiResult

/**
 * Implementation of AuthDataSource.
 * Uses the PublicApiFunctions interface to make network calls.
 */

class AuthDataSourceImpl(
    private val api: PublicApiFunctions
) : AuthDataSource {//user login, OTP, register, logout, firebase token

    /**
     * The API call is passed as a lambda rather than its value, so safeApiResult decides when it
     * runs; the string labels this endpoint.
     */
    override suspend fun login(dto: LoginRequestDto): Result<AuthDto> =
        safeApiResult(
            { api.login(dto) },
            "login API"
        )

    override suspend fun requestOtp(dto: RequestOtpDto): Result<OtpResponseDto> =
        safeApiResult(
            {api.requestOtp(dto)},
            "requestOtp API"
        )

    override suspend fun verifyOtp(dto: VerifyOtpDto): Result<AuthDto> =
        safeApiResult(
            {api.verifyOtp(dto)},
            "verifyOtp API"
        )

    /**
     * The declared return type is nullable, so callers must handle null as well as a Result.
     */
    override suspend fun register(dto:RegisterDto): Result<AuthDto>? =
        safeApiResult(
            {api.register(dto)},
            "register API"
        )

    /**
     * Logout needs no request body, and its Result<Unit> carries only success or failure.
     */
    override suspend fun logout(): Result<Unit>? =
        safeApiResult(
            { api.logout() },
            "logout API"
        )

    /**
     * Fetches the Firebase auth token from the server, and like register and logout, returns a
     * nullable Result.
     */
    override suspend fun getRemoteFirebaseToken(): Result<FirebaseAuthTokenDto>? =
        safeApiResult(
            { api.getRemoteFirebaseToken() },
            "getRemoteFirebaseToken API"
        )

}
