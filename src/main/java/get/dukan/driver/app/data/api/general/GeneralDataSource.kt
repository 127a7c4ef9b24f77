package get.dukan.driver.app.data.api.general

interface GeneralDataSource {
    /**
     * The result is typed Any?, so callers must check its type before use.
     */
    suspend fun getSupportPages(): Any?
}
