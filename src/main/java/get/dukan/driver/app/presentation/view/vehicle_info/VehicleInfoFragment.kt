/*
 * Drives the vehicle details screen. It inflates the layout and passes the navigation flag to the
 * injected view model before starting the vehicle type load. It then wires click and keyboard
 * listeners and observes the view model's LiveData and two saved-state keys, routing each source
 * to an indexed listener or callback. Outside signup, the same flag hides the steps layout,
 * relabels the continue button and changes the toolbar title.
 */
package get.dukan.driver.app.presentation.view.vehicle_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import get.cari.driver.app.R
import get.dukan.driver.app.databinding.FragmentSignupVehicleBinding
import get.dukan.driver.app.presentation.util.observeSavedState
import get.dukan.driver.app.presentation.view.base.BaseFragment
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.android.ext.android.inject

class VehicleInfoFragment : BaseFragment() {

    /**
     * Resolved lazily through Koin's inject(), so the module is first queried when this property
     * is read.
     */
    val viewModel: VehicleInfoViewModel by inject()

    val navArgs: VehicleInfoFragmentArgs by navArgs()

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSignupVehicleBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignupVehicleBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun initViews() {
        showProgress(viewModel)
        // Copied into the view model before the load request is issued.
        viewModel.fromSignupFlow = navArgs.isFromSignupFlow
        viewModel.getVehicleTypes()
        // True keeps the steps layout and default button text and only sets the signup title.
        if (navArgs.isFromSignupFlow) {
            binding.viewToolbar.titleText.text = getString(R.string.signup)
        } else {
            binding.stepsLayout.visibility = View.GONE
            binding.continueButton.text = getString(R.string.update_btn)
            binding.viewToolbar.titleText.text = getString(R.string.manage_vehicles)
        }
    }

    override fun setupListeners() {
        // Each listener gets the index of the view it is attached to: 0 toolbar back, 1 vehicle
        // type, 2 model year, 3 continue button.
        binding.viewToolbar.backImage.setOnClickListener(VehicleInfoClickListener(this, 0))
        binding.vehicleTypeTextView.setOnClickListener(VehicleInfoClickListener(this, 1))
        binding.modelYearTextView.setOnClickListener(VehicleInfoClickListener(this, 2))
        binding.continueButton.setOnClickListener(VehicleInfoClickListener(this, 3))
        // Tied to viewLifecycleOwner, so the keyboard listener follows the view's lifetime rather
        // than the fragment's.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner, VehicleInfoKeyboardListener(this))
    }

    override fun loadData() {
        // The index passed to each callback selects which handler it runs
        viewModel.messageEvent.observe(viewLifecycleOwner, VehicleInfoCallback(this, 5))
        viewModel.exceptionEvent.observe(viewLifecycleOwner, VehicleInfoCallback(this, 6))
        viewModel.vehicleSaved.observe(viewLifecycleOwner, VehicleInfoCallback(this, 7))
        // These string keys must match the ones used by the screen that writes the picked value
        // back.
        observeSavedState("VEHICLE_TYPE", VehicleInfoCallback(this, 8))
        observeSavedState("YEAR_MODEL", VehicleInfoCallback(this, 9))
        viewModel.navigationEvent.observe(viewLifecycleOwner, VehicleInfoCallback(this, 0))
        viewModel.yearOptions.observe(viewLifecycleOwner, VehicleInfoCallback(this, 1))
        viewModel.vehicleTypeOptions.observe(viewLifecycleOwner, VehicleInfoCallback(this, 2))
        viewModel.driverVehicleSaved.observe(viewLifecycleOwner, VehicleInfoCallback(this, 3))
        viewModel.vehicleDetails.observe(viewLifecycleOwner, VehicleInfoCallback(this, 4))
    }

}
