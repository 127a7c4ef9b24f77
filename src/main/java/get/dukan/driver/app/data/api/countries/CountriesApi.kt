/*
 * Declares the Retrofit GET endpoint that lists countries for drivers, returning the raw response.
 */
package get.dukan.driver.app.data.api.countries

import get.dukan.driver.app.data.dto.country.CountryDto
import retrofit2.Response
import retrofit2.http.GET

interface CountriesApi {

    @GET("driver/countries")
    suspend fun getCountries(): Response<List<CountryDto>>
}
