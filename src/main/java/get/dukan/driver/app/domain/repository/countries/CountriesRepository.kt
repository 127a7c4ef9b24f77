package get.dukan.driver.app.domain.repository.countries

interface CountriesRepository {
    /**
     * The result is untyped, so callers cast it to what they expect.
     */
    suspend fun getCountries(): Any
}
