/*
 * Contract for loading the driver's bank info as a Result rather than a raw response.
 */
package get.dukan.driver.app.data.api.bank_info

import get.dukan.driver.app.data.dto.bank_info.BankInfoDto

import com.dallevik.core.data.rest.response.Result

interface BankInfoDataSource {

    suspend fun getBankInfo(): Result<BankInfoDto>
}
