package get.dukan.driver.app.data.api.bank_info

import get.dukan.driver.app.data.api.PublicApiFunctions
import get.dukan.driver.app.data.response.safeApiResult

class BankInfoDataSourceImpl(
    val publicApiFunctions: PublicApiFunctions
): BankInfoDataSource {

    /**
     * The request runs inside the lambda; responseName only labels it for safeApiResult.
     */
    override suspend fun getBankInfo(): Any = safeApiResult(
        call = { publicApiFunctions.getBankInfo()},
        responseName = "getBankInfo Api"
    )

}
