/*
 * Binds a list of countries to rows that show the name, the phone code and the flag image, and
 * reports a tapped row's country through the callback. The list is held by reference and refilled
 * from outside. Whoever changes it must also notify the adapter.
 */
package get.dukan.driver.app.presentation.view.country_code_selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.util.loadImage
import get.dukan.driver.app.databinding.ItemCountryBinding
import get.dukan.driver.app.domain.model.country.Country

class CountriesAdapter(
    val countries: ArrayList<Country>,
    @JvmField val onCountrySelected: (Country) -> Unit
) :
    RecyclerView.Adapter<CountriesAdapter.CountriesHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountriesAdapter.CountriesHolder {

        val binding = ItemCountryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CountriesAdapter.CountriesHolder(binding)
    }

    override fun onBindViewHolder(holder: CountriesAdapter.CountriesHolder, position: Int) {
        // The position comes from RecyclerView and lies within the size that getItemCount reports.
        // A list changed without notifying the adapter could break that.
        val country = countries[position]
        holder.binding.apply {
            countryNameTextView.text = country.name
            countryCodeTextView.text = country.phoneCode

            countryFlagImageView.loadImage(country.flagUrl)
            // The listener is replaced on every bind, so a recycled row reports the country it now
            // shows rather than the one it first held.
            root.setOnClickListener {
                onCountrySelected(country)
            }
        }
    }

    override fun getItemCount() = countries.size

    class CountriesHolder(val binding: ItemCountryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
