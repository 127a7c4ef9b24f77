/*
 * Runs the phone-number screen. It inflates the binding, connects each LiveData and the
 * saved-state result to a PhoneNumberCallback whose action number picks the handler, and attaches
 * the click and keyboard listeners.
 */
package get.dukan.driver.app.presentation.view.auth.phone_number

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import get.dukan.driver.app.databinding.FragmentPhoneNumberBinding
import get.dukan.driver.app.presentation.util.observeSavedState
import get.dukan.driver.app.presentation.view.base.BaseFragment
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.android.ext.android.inject

class PhoneNumberFragment : BaseFragment() {

  val viewModel: PhoneNumberViewModel by inject()

  /**
   * Assigned only in onCreateView, so reading it before that throws
   * UninitializedPropertyAccessException.
   */
  lateinit var binding: FragmentPhoneNumberBinding

  override fun loadData() {

    // Receives the Country stored under "selected_country" in saved state, which action 1 applies
    // to the code and flag views.
    observeSavedState("selected_country", PhoneNumberCallback(this, 1))

    viewModel.messageEvent.observe(
      viewLifecycleOwner,
      PhoneNumberCallback(
        this,
        2
      )
    )

    // Action 3 falls to the callback's else branch, which shows the error dialog.
    viewModel.exceptionEvent.observe(
      viewLifecycleOwner,
      PhoneNumberCallback(
        this,
        3
      )
    )

    // navigationEvent carries ValidationModel objects, not directions, and action 0 checks them;
    // the NavDirections arrive through messageEvent on action 2.
    viewModel.navigationEvent.observe(
      viewLifecycleOwner,
      PhoneNumberCallback(
        this,
        0
      )
    )
  }

  override fun setupListeners() {

    binding.continueButton.setOnClickListener(PhoneNumberClickListener(this, 0))

    binding.countryContentLayout.setOnClickListener(PhoneNumberClickListener(this, 1))

    binding.viewToolbar.backButton.setOnClickListener(PhoneNumberClickListener(this, 2))

    KeyboardVisibilityEvent.setEventListener(
      requireActivity(),
      viewLifecycleOwner,
      PhoneNumberKeyboardListener(this)
    )

  }

  override fun initViews() {
    showProgress(viewModel)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = FragmentPhoneNumberBinding.inflate(layoutInflater, container, false)
    .also { binding = it }.root
}
