/*
 * Country picker screen with a search box that filters the list as the user types. BaseFragment
 * drives the hooks. initViews creates the adapter and starts loading, loadData connects the view
 * model's events to the CountriesFragmentCallbacks handlers, and setupListeners wires the back
 * arrow and the search field. The adapter is lateinit and onCountriesChanged reads it, so it must
 * exist before the countries event arrives.
 */
package get.dukan.driver.app.presentation.view.country_code_selection

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import get.cari.driver.app.R
import get.dukan.driver.app.databinding.FragmentCountriesBinding
import get.dukan.driver.app.presentation.view.base.BaseFragment
import org.koin.android.ext.android.inject

class CountriesFragment : BaseFragment() {
    lateinit var binding: FragmentCountriesBinding
    val viewModel by inject<CountriesViewModel>()
    lateinit var adapter: CountriesAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCountriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun loadData() {
        viewModel.exceptionEvent.observe(viewLifecycleOwner,callbacks::onExceptionEvent)
        // Each messageEvent value goes to onNavigation, which treats it as NavDirections.
        viewModel.messageEvent.observe(viewLifecycleOwner,callbacks::onNavigation)
        viewModel.countriesLiveData.observe(viewLifecycleOwner,callbacks::onCountriesChanged)
    }

    override fun setupListeners() {
        binding.viewToolbar.backImage.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // This runs after every edit, so each keystroke refilters the cached list in the
                // view model.
                viewModel.search(s.toString())
            }
        })
    }

    override fun initViews() {
        showProgress(viewModel)
        binding.viewToolbar.titleText.text = getString(R.string.choose_country)
        adapter = CountriesAdapter(ArrayList(),callbacks::onCountrySelected)
        binding.countriesRecyclerView.adapter = adapter
        // Loading starts only after the adapter is assigned, so the first countries event has a
        // list to fill.
        viewModel.loadInput()
    }

}
