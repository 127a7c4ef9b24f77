/*
 * Handles clicks on the vehicle info screen, with `type` fixing which action an instance performs.
 * Its branches either go back, build picker option lists and post them to `yearOptions` or
 * `vehicleTypeOptions` on the view model, or check the form and put a `ValidationModel` into
 * `viewModel.navigationEvent`. It only writes view model state and never calls the repository
 * itself.
 */
package get.dukan.driver.app.presentation.view.vehicle_info

import android.view.View
import androidx.navigation.fragment.findNavController
import get.cari.driver.app.R
import get.dukan.driver.app.domain.model.lookup.KeyValueList
import get.dukan.driver.app.domain.model.lookup.KeyValueModel
import get.dukan.driver.app.domain.model.validation.ValidationModel
import get.dukan.driver.app.domain.model.vehicle.VehicleTypes
import java.util.Calendar

// type selects which view of the screen this listener handles
class VehicleInfoClickListener(
    private val fragment: VehicleInfoFragment,
    private val type: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0-> fragment.findNavController().navigateUp()
            // Nothing happens if the vehicle types have not been loaded yet.
            1-> {  val vtList: VehicleTypes? = fragment.viewModel.vehicleTypes.value
                vtList?.let {
                    val list: MutableList<KeyValueModel> = mutableListOf()
                    // Each type string serves as both the key and the display name.
                    it.items.forEach { item -> list.add(KeyValueModel(item, item)) }
                    fragment.viewModel.vehicleTypeOptions.postValue(KeyValueList(list))
                }
            }
            2-> {
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)

                val items = mutableListOf<KeyValueModel>()
                // The range 0..10 is inclusive, so it builds 11 years, newest first: for current
                // year Y the list is Y, Y-1, down to Y-10.
                for(i in 0 .. 10) {
                    val year = currentYear - i
                    items.add(KeyValueModel(year.toString(), year.toString()))
                }
                fragment.viewModel.yearOptions.postValue(KeyValueList(items))
            }
            else-> {
                val vehicleType =  fragment.binding.vehicleTypeTextView.text.toString()
                val brand =  fragment.binding.brandEditText.text.toString()
                val model =  fragment.binding.modelEditText.text.toString()
                val modelYear =  fragment.binding.modelYearTextView.text.toString()
                val plateNumber =  fragment.binding.plateNumberEditText.text.toString()
                val result = ValidationModel(true)
                val navigationEvent = fragment.viewModel.navigationEvent

                // `when(true)` picks the first blank field in form order, so only one message is
                // shown even if several are blank, and whitespace-only text counts as blank.
                val msgId = when(true) {
                    vehicleType.isBlank()-> R.string.vehicle_msg_type
                    brand.isBlank()-> R.string.vehicle_msg_brand
                    model.isBlank()-> R.string.vehicle_msg_model
                    modelYear.isBlank()-> R.string.vehicle_msg_year
                    plateNumber.isBlank()-> R.string.vehicle_msg_plate
                    else -> 0
                }

                // Resource ids are never 0, so 0 means every field is filled.
                if (msgId > 0) {
                    // Clicks arrive on the main thread, so `value` is set at once rather than
                    // posted.
                    navigationEvent.value = ValidationModel(false, msgId)
                } else navigationEvent.value = result
            }
        }
    }
}
