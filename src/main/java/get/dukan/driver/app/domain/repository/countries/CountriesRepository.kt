/*
 * Contract for loading the list of countries; the call suspends, so callers run it in a coroutine.
 */
package get.dukan.driver.app.domain.repository.countries

import get.dukan.driver.app.domain.model.country.Country

interface CountriesRepository {
    suspend fun getCountries(): List<Country>
}
