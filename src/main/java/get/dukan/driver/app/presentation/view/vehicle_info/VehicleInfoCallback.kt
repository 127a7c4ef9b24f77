/*
 * Handles every LiveData event of the vehicle info screen, with a constructor `type` that fixes
 * which single event kind an instance handles. Because it is both a function and an `Observer`,
 * `onChanged` just forwards to `invoke`. Each branch casts the event to the class it expects, so
 * an instance must only receive events of that class, or the cast throws. Branches read the form
 * through `fragment.binding` and act on `fragment.viewModel` or the fragment's `NavController`:
 * they save the form, open the lookup picker, move on after a save, fill the form, show errors, or
 * write back a picked value.
 */
package get.dukan.driver.app.presentation.view.vehicle_info

import android.os.Bundle
import androidx.navigation.NavDirections
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import get.dukan.driver.app.domain.model.lookup.KeyValueList
import get.dukan.driver.app.domain.model.lookup.KeyValueModel
import get.dukan.driver.app.domain.model.validation.ValidationModel
import get.dukan.driver.app.domain.model.vehicle.VehicleDetails
import get.dukan.driver.app.presentation.util.setPreviousSavedState
import get.dukan.driver.app.presentation.view.account.ActionDispatcher
import get.cari.driver.app.R
import timber.log.Timber

// type selects which observed event this callback handles
class VehicleInfoCallback(
    private val fragment: VehicleInfoFragment,
    private val type: Int
): (Any?) -> Unit, Observer<Any?> {
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(event: Any?) {
        // The branch never changes after construction, and any `type` outside 0 to 8 falls through
        // to the model year branch.
        when(type) {
            0-> {
                (event as ValidationModel).run {
                    // A failed check shows the string resource carried by the `ValidationModel`,
                    // and nothing is saved.
                    if (!isValid) {
                        val dialog = DialogBuilder.show(
                            context = fragment.requireContext(),
                            message = fragment.getString(validationMessageResourceId)
                        )
                        dialog.show()
                    } else {
                        // The values are read from the views at the moment the event arrives, so
                        // they match what the user sees on screen.
                        val vehicleType = fragment.binding.vehicleTypeTextView.text.toString()
                        val brand = fragment.binding.brandEditText.text.toString()
                        val model = fragment.binding.modelEditText.text.toString()
                        val modelYear = fragment.binding.modelYearTextView.text.toString()
                        val plateNumber = fragment.binding.plateNumberEditText.text.toString()
                        val vvm = fragment.viewModel

                        // The typed vehicle type is sent only if it equals one of the loaded type
                        // items; if the types have not loaded yet or nothing matches, an empty
                        // string is sent instead.
                        val types = fragment.viewModel.vehicleTypes.value?.items
                        vvm.updateDriverVehicle(
                            vehicleType =   types?.find { item-> item == vehicleType } ?: "",
                            vehicleCompany =  brand,
                            modelName =   model,
                            modelYear =   modelYear,
                            plateNumber = plateNumber
                        )
                    }
                }
            }

            1 -> {
                (event as KeyValueList).run {
                    // The list itself is passed as a `Parcelable`, with a title resource and a
                    // `dataType` tag that tells a year pick apart from a vehicle type pick.
                    val bundle = Bundle()
                    bundle.putParcelable("dataList", this)
                    bundle.putInt("title", R.string.model_year)
                    bundle.putString("dataType", "YEAR_MODEL")
                    // The signup flow and the normal flow open the lookup screen through different
                    // destination ids.
                    if (fragment.viewModel.fromSignupFlow)
                        fragment.findNavController().
                        navigate(R.id.lookupFragment, bundle)
                    else fragment.findNavController().
                    navigate(R.id.lookupFragment2, bundle)
                }
            }
            2 -> {
                (event as KeyValueList).run {
                    val bundle = Bundle()
                    bundle.putParcelable("dataList", this)
                    bundle.putInt("title", R.string.vehicle_type)
                    bundle.putString("dataType", "VEHICLE_TYPE")
                    if (fragment.viewModel.fromSignupFlow)
                    fragment.findNavController().
                    navigate(R.id.lookupFragment, bundle)
                    else fragment.findNavController().
                    navigate(R.id.lookupFragment2, bundle)
                }
            }
            3 -> {
                (event as Boolean).run {
                    // Only `true` moves on to document upload, and the signup flag is taken from
                    // the navigation args, not from `viewModel.fromSignupFlow`.
                    if (this) {
                        val bundle = Bundle()
                        bundle.putBoolean("isFromSignupFlow", fragment.navArgs.isFromSignupFlow)
                        fragment.findNavController().
                        navigate(R.id.documentUploadFragment, bundle)
                    }
                }
            }
            4 -> {
                (event as VehicleDetails?)?.let {
                    val vehicleTypes = fragment.viewModel.vehicleTypes.value
                    // No field is filled, brand and plate included, until `vehicleTypes` holds a
                    // value.
                    vehicleTypes?.let { vTypes->
                        fragment.binding.vehicleTypeTextView.text =
                            vTypes.items.find { item -> item == it.vehicleType }
                        fragment.binding.brandEditText.setText(it.vehicleCompany)
                        fragment.binding.modelEditText.setText(it.modelName)
                        fragment.binding.modelYearTextView.setText(it.modelYear)
                        fragment.binding.plateNumberEditText.setText(it.plateNumber)
                    }
                }
            }
            5 -> {
                // `navigate` throws if the directions are not valid from the current destination;
                // the error is logged and the screen stays put.
                try {
                    fragment.findNavController().
                    navigate(event as NavDirections)
                } catch (ec: Exception) {
                    Timber.e(ec)
                }
            }
            6 -> {
                fragment.run {
                    (event as Throwable).apply {
                        // The dialog can be dismissed only when `ErrorBehaviorHelper` calls the
                        // error recoverable; its OK action goes to `ActionDispatcher` with this
                        // throwable and the fragment.
                        val dialog = DialogBuilder.show(
                            context = requireContext(),
                            message = message,
                            onOk = ActionDispatcher(13, this, fragment),
                            cancelable = ErrorBehaviorHelper.isRecoverable(this)

                        )
                        dialog.show()

                    }
                }
            }
            7 -> {
                // The event value is ignored; only the "refresh" flag is stored through
                // `setPreviousSavedState`.
                fragment.setPreviousSavedState("refresh", true)
            }
            8 -> {
                fragment.apply {
                    (event as KeyValueModel).run {
                        binding.vehicleTypeTextView.text = this.name
                    }
                }
            }
            else -> {
                fragment.apply {
                    (event as KeyValueModel).run {
                        // This branch also catches every unlisted `type`, so it treats the event
                        // as a chosen model year.
                        binding.modelYearTextView.setText(this.name)
                    }
                }
            }
        }
    }
}
