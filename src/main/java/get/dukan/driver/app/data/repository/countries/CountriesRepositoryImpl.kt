/*
 * Fetches countries from the data source, converts each entry with toCountry, and throws on either
 * a failed call or a missing body.
 */
package get.dukan.driver.app.data.repository.countries

import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result

import get.dukan.driver.app.data.api.countries.CountriesDataSource
import get.dukan.driver.app.domain.model.country.Country
import get.dukan.driver.app.domain.repository.countries.CountriesRepository

class CountriesRepositoryImpl(
    val dataSource: CountriesDataSource
) : CountriesRepository {

    override suspend fun getCountries(): List<Country> {
        // Callers get either a list or an exception: a Success with null data throws
        // EmptyBodyException, and an Error rethrows its own exception.
        return when (val result = dataSource.getCountries()) {
            is Result.Success -> result.data?.map { it.toCountry() } ?: throw EmptyBodyException()
            is Result.Error -> throw result.exception
        }
    }
}
