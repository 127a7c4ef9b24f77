/*
 * Supplies the country list by passing the PublicApiFunctions call to safeApiResult with a place
 * label, so that callers receive a Result rather than a Retrofit Response.
 */
package get.dukan.driver.app.data.api.countries

import get.dukan.driver.app.data.dto.country.CountryDto

import com.dallevik.core.data.rest.response.Result

import get.dukan.driver.app.data.api.PublicApiFunctions
import get.dukan.driver.app.data.response.safeApiResult

class CountriesDataSourceImpl(
    val publicApiFunctions: PublicApiFunctions
): CountriesDataSource {
    override suspend fun getCountries(): Result<List<CountryDto>> = safeApiResult(
        call = {publicApiFunctions.getCountries()},
        place = "getCountries API"
    )
}
