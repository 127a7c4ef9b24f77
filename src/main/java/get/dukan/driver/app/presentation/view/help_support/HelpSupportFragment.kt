/*
 * Lists help pages in a RecyclerView under a toolbar titled with the about_us string. initViews
 * creates the adapter and either shows pages the view model already holds or asks it to fetch
 * them. loadData observes the view model's messages, errors and pages, and passes each new page
 * list to the adapter. setupListeners makes the back icon navigate up. helpSupportAdapter is
 * lateinit and set only in initViews, so initViews must run before any pages arrive through the
 * loadData observer.
 */
package get.dukan.driver.app.presentation.view.help_support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import get.cari.driver.app.R
import get.dukan.driver.app.presentation.util.showShortToast
import get.dukan.driver.app.databinding.FragmentHelpSupportBinding
import get.dukan.driver.app.domain.model.general.SupportPage
import get.dukan.driver.app.presentation.view.base.BaseFragment
import org.koin.android.ext.android.inject

class HelpSupportFragment :
    BaseFragment() {

    private lateinit var binding: FragmentHelpSupportBinding
    lateinit var helpSupportAdapter: HelpSupportAdapter
    val viewModel: HelpSupportViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHelpSupportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews() {
        showProgress(viewModel)
        binding.viewToolbar.titleText.text = getString(R.string.about_us)
        helpSupportAdapter = HelpSupportAdapter(createActions())
        binding.helpSupportRecyclerView.adapter = helpSupportAdapter

        // no need to pull again
        val supportPages = viewModel.supportPagesEvent.value
        // A null value means nothing has been loaded yet, and only then is getSupportPages called.
        if (supportPages != null) {
            helpSupportAdapter.setData(supportPages as List<SupportPage>)
        } else {
            viewModel.getSupportPages()
        }
    }

    override fun loadData() {
        // Handled by a HelpSupportActions built with 1, while the adapter's is built with 0.
        viewModel.messageEvent.observe(viewLifecycleOwner, Observer(HelpSupportActions(this, 1)))

        viewModel.exceptionEvent.observe(viewLifecycleOwner, Observer {
            // Null errors are skipped, so no empty toast is shown.
            it?.let {
                showShortToast(it)
            }
        })

        viewModel.supportPagesEvent.observe(viewLifecycleOwner, Observer {
            helpSupportAdapter.setData(it as List<SupportPage>)
        })

    }

    override fun setupListeners() {
        binding.viewToolbar.backImage.setOnClickListener(onClick())
    }

    // A tapped page goes through messageEvent to the web view.
    private fun createActions() = HelpSupportActions(this, 0)

    /**
     * Pops this screen off the navigation back stack.
     */
    private fun onClick() = View.OnClickListener {
        findNavController().navigateUp()
    }
}
