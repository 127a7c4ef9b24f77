/*
 * Shows a user's bank details in a scrollable form. The fields are filled from the view model's
 * data. onCreateView inflates the binding that the other methods read. loadData registers one
 * BankDetailsCallbacks per event stream. initViews starts the profile load, whose result reaches
 * the form through the mode 2 observer.
 */
package get.dukan.driver.app.presentation.view.bank_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dallevik.core.util.NavigationClickListener
import get.cari.driver.app.R
import get.dukan.driver.app.databinding.FragmentBankDetailsBinding
import get.dukan.driver.app.presentation.view.base.BaseFragment
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.android.ext.android.inject

class BankDetailsFragment : BaseFragment() {

    private val viewModel: BankDetailsViewModel by inject()
    lateinit var binding: FragmentBankDetailsBinding

    override fun loadData() {
        // Modes 0, 1 and 2 must match the event types NavDirections, Throwable and BankInfo.
        viewModel.messageEvent.observe(viewLifecycleOwner, BankDetailsCallbacks(this, 0))
        viewModel.exceptionEvent.observe(viewLifecycleOwner, BankDetailsCallbacks(this, 1))
        viewModel.bankInfoEvent.observe(viewLifecycleOwner, BankDetailsCallbacks(this, 2))
    }

    override fun setupListeners() {
        binding.viewToolbar.backImage.setOnClickListener(NavigationClickListener(this, 2))
        // When the keyboard opens, the form scrolls to the bottom, and when it closes, it scrolls
        // back to the top. The listener is tied to the view lifecycle.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner) { isVisible ->
            binding.scrollView.fullScroll(
                if (isVisible) View.FOCUS_DOWN else View.FOCUS_UP
            )
        }
    }

    override fun initViews() {
        showProgress(viewModel)
        binding.viewToolbar.titleText.text = this.getString(R.string.bank_details)
        // The result arrives asynchronously through bankInfoEvent, not as a return value.
        viewModel.getUserProfile()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without attaching it, because the fragment attaches the returned
        // root itself.
        binding = FragmentBankDetailsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
}
