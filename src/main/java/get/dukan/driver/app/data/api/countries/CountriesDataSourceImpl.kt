package get.dukan.driver.app.data.api.countries

import get.dukan.driver.app.data.api.PublicApiFunctions
import get.dukan.driver.app.data.response.safeApiResult

class CountriesDataSourceImpl(
    val publicApiFunctions: PublicApiFunctions
): CountriesDataSource {
    /**
     * The call is passed as a lambda, so it runs only when safeApiResult invokes it.
     */
    override suspend fun getCountries(): Any = safeApiResult(
        call = {publicApiFunctions.getCountries()},
        responseName = "getCountries API"
    )
}
