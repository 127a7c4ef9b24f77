/*
 * Fetches the countries once and publishes them, whole or filtered, through countriesLiveData.
 * loadInput fills the cache inside a coroutine, with the loading indicator shown around the fetch.
 * search filters that cached copy without calling the repository again.
 */
package get.dukan.driver.app.presentation.view.country_code_selection

import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.driver.app.domain.model.country.Country
import get.dukan.driver.app.domain.repository.countries.CountriesRepository
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.view.base.BaseViewModel
import java.util.Locale

class CountriesViewModel(
    val countriesRepository: CountriesRepository,
    val userRepository: UserRepository,
    contextProvider: CoroutineContextProvider
) : BaseViewModel<Any>(userRepository, contextProvider) {
    /**
     * Set by loadInput; a search before loading has finished finds nothing.
     */
    private var allCountriesList: List<Country> = emptyList()
    val countriesLiveData = SingleLiveEvent<List<Country>>()
    fun loadInput() = launch {
        showLoading()

        allCountriesList = countriesRepository.getCountries()
        countriesLiveData.value = allCountriesList

        hideLoading()
    }

    fun search(name: String) {
        // The match is a case-insensitive prefix on the name. With Germany and Ghana, "ge" returns
        // only Germany and "g" returns both. Empty text restores the full list, and spaces are not
        // trimmed.
        if (name.isNotEmpty()) {
            val newCountries =
                allCountriesList.filter {
                    it.name.lowercase(Locale.ROOT)
                        .startsWith(name.lowercase(Locale.ROOT))
                }
            countriesLiveData.value = newCountries
        } else {
            countriesLiveData.value = allCountriesList
        }
    }
}
