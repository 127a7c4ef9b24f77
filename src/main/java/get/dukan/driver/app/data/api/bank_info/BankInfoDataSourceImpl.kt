/*
 * Supplies bank info by passing the PublicApiFunctions call to safeApiResult, tagged with a place
 * label, so that callers get a Result instead of a Retrofit Response.
 */
package get.dukan.driver.app.data.api.bank_info

import get.dukan.driver.app.data.dto.bank_info.BankInfoDto

import com.dallevik.core.data.rest.response.Result

import get.dukan.driver.app.data.api.PublicApiFunctions
import get.dukan.driver.app.data.response.safeApiResult

class BankInfoDataSourceImpl(
    val publicApiFunctions: PublicApiFunctions
): BankInfoDataSource {

    override suspend fun getBankInfo(): Result<BankInfoDto> = safeApiResult(
        call = { publicApiFunctions.getBankInfo()},
        place = "getBankInfo Api"
    )

}
