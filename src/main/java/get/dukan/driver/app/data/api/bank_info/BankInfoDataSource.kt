package get.dukan.driver.app.data.api.bank_info

interface BankInfoDataSource {

    /**
     * Declared as Any, so callers must type-check what comes back.
     */
    suspend fun getBankInfo():Any
}
