/*
 * The auth calls as suspend functions that return Result instead of a raw Response. login,
 * requestOtp and verifyOtp always give a Result, while register, logout and getRemoteFirebaseToken
 * may give null, so their callers must handle null as well as Success and Error.
 */
package get.dukan.driver.app.data.api.auth

import com.dallevik.core.data.rest.response.Result
import get.dukan.driver.app.data.dto.auth.AuthDto
import get.dukan.driver.app.data.dto.auth.FirebaseAuthTokenDto
import get.dukan.driver.app.data.dto.auth.LoginRequestDto
import get.dukan.driver.app.data.dto.auth.OtpResponseDto
import get.dukan.driver.app.data.dto.auth.RegisterDto
import get.dukan.driver.app.data.dto.auth.RequestOtpDto
import get.dukan.driver.app.data.dto.auth.VerifyOtpDto

interface AuthDataSource {
    suspend fun login(dto: LoginRequestDto): Result<AuthDto>

    suspend fun requestOtp(dto: RequestOtpDto): Result<OtpResponseDto>

    suspend fun verifyOtp(dto: VerifyOtpDto): Result<AuthDto>

    suspend fun register(dto: RegisterDto): Result<AuthDto>?

    suspend fun logout(): Result<Unit>?

    suspend fun getRemoteFirebaseToken(): Result<FirebaseAuthTokenDto>?
}
