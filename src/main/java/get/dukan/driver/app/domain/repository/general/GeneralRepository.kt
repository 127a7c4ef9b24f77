package get.dukan.driver.app.domain.repository.general

interface GeneralRepository{
    /**
     * The result is untyped, so callers cast it to the settings type they expect.
     */
    suspend fun getAppSettings(): Any
}
