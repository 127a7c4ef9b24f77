/*
 * Tests country-code selection. On the login screen, opening the picker, searching and tapping the
 * only result must write that country's phone code into the login form. The view model on its own
 * must return an empty list when searched before any countries are loaded.
 */
package get.dukan.driver.app

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import get.cari.driver.app.R
import get.dukan.driver.app.presentation.view.auth.UserAuthenticationActivity
import get.dukan.driver.app.presentation.view.country_code_selection.CountriesViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CountryCodeTest {

    @get:Rule
    val rule = AppRule()

    @Test
    fun aSearchedCountryIsPickedForTheLogin() {
        val screen = Robolectric.buildActivity(UserAuthenticationActivity::class.java).setup().get()

        screen.findViewById<View>(R.id.countryContentLayout).performClick()
        // More than one row means the list has loaded, so the search below filters loaded data
        // rather than an empty list.
        rule.idleUntil { (screen.findViewById<RecyclerView>(R.id.countriesRecyclerView)?.childCount ?: 0) > 1 }
        screen.findViewById<EditText>(R.id.searchEditText).setText("Saudi")
        val list = screen.findViewById<RecyclerView>(R.id.countriesRecyclerView)
        // "Saudi" must narrow the list to exactly one row before it is tapped.
        rule.idleUntil { list.childCount == 1 }
        list.getChildAt(0).performClick()
        // The tap is handled asynchronously, so the test waits for the code text; +966 is Saudi
        // Arabia's calling code.
        rule.idleUntil { screen.findViewById<TextView>(R.id.countryCodeText)?.text?.toString() == "+966" }

        assertEquals("+966", screen.findViewById<TextView>(R.id.countryCodeText).text.toString())
    }

    @Test
    fun aSearchBeforeTheCountriesHaveLoadedFindsNone() {
        // The view model is taken straight from Koin with no screen attached, so nothing has
        // loaded countries into it.
        val countries = GlobalContext.get().get<CountriesViewModel>()

        countries.search("Saudi")

        assertEquals(emptyList<Any>(), countries.countriesLiveData.value)
    }
}
