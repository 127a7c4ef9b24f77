package get.dukan.driver.app.data.api.countries

interface CountriesDataSource {

    /**
     * Returns Any; callers must cast or type-check the result themselves.
     */
    suspend fun getCountries(): Any
}
