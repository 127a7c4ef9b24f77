/*
 * Collects the backend calls in one Retrofit interface: it inherits the feature API interfaces and
 * adds the auth endpoints, so a single Retrofit service object covers all of them. Each data
 * source built in KoinDefinitionFactory takes it as its only argument. Every call is a suspend
 * function returning Retrofit's Response, so a non-2xx status comes back as a Response to inspect,
 * not as an exception, while network failures still throw.
 */
package get.dukan.driver.app.data.api

import get.dukan.driver.app.data.api.bank_info.BankInfoApi
import get.dukan.driver.app.data.api.countries.CountriesApi
import get.dukan.driver.app.data.api.documents.DocumentApi
import get.dukan.driver.app.data.api.general.GeneralApi
import get.dukan.driver.app.data.api.languageSelection.LanguageSelectionApi
import get.dukan.driver.app.data.api.location.LocationApi
import get.dukan.driver.app.data.api.orders.OrderApi
import get.dukan.driver.app.data.api.profile.ProfileApi
import get.dukan.driver.app.data.api.vehicle_details.VehicleDetailsApi
import get.dukan.driver.app.data.api.vehicle_type.VehicleTypeApi
import get.dukan.driver.app.data.dto.auth.AuthDto
import get.dukan.driver.app.data.dto.auth.FirebaseAuthTokenDto
import get.dukan.driver.app.data.dto.auth.LoginRequestDto
import get.dukan.driver.app.data.dto.auth.OtpResponseDto
import get.dukan.driver.app.data.dto.auth.RegisterDto
import get.dukan.driver.app.data.dto.auth.RequestOtpDto
import get.dukan.driver.app.data.dto.auth.VerifyOtpDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Every endpoint of the driver backend, as one Retrofit service: the feature APIs and the
 * authentication calls.
 */
interface PublicApiFunctions : BankInfoApi, CountriesApi, DocumentApi, GeneralApi, LanguageSelectionApi,
    LocationApi, OrderApi, ProfileApi, VehicleDetailsApi, VehicleTypeApi {

    /**
     * The paths have no leading slash, so Retrofit resolves them against the base URL, including
     * the base URL's own path.
     */
    @POST("driver/auth/login")
    suspend fun login(@Body body: LoginRequestDto): Response<AuthDto>

    @POST("driver/auth/otp/request")
    suspend fun requestOtp(@Body body: RequestOtpDto): Response<OtpResponseDto>

    @POST("driver/auth/otp/verify")
    suspend fun verifyOtp(@Body body: VerifyOtpDto): Response<AuthDto>

    @POST("driver/auth/register")
    suspend fun register(@Body body: RegisterDto): Response<AuthDto>

    @POST("driver/auth/logout")
    suspend fun logout(): Response<Unit>

    @GET("driver/auth/firebase-token")
    suspend fun getRemoteFirebaseToken(): Response<FirebaseAuthTokenDto>
}
