/*
 * Declares the Retrofit GET endpoint for the driver's bank info, returning the raw response.
 */
package get.dukan.driver.app.data.api.bank_info

import get.dukan.driver.app.data.dto.bank_info.BankInfoDto
import retrofit2.Response
import retrofit2.http.GET

interface BankInfoApi {
    @GET("driver/bank-info")
    suspend fun getBankInfo():Response<BankInfoDto>

}
