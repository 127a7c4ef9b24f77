/*
 * Contract for fetching the country list, wrapped in a Result for callers.
 */
package get.dukan.driver.app.data.api.countries

import get.dukan.driver.app.data.dto.country.CountryDto

import com.dallevik.core.data.rest.response.Result

interface CountriesDataSource {

    suspend fun getCountries(): Result<List<CountryDto>>
}
