/*
 * Describes the navigation action from the vehicle screen to the lookup screen and packs its
 * title, optional data list and data type into the argument Bundle.
 */
package get.dukan.driver.app.presentation.view.vehicle_info

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import get.cari.driver.app.R
import get.dukan.driver.app.domain.model.lookup.KeyValueList
import java.io.Serializable

class VehicleInfoFragmentDirections private constructor() {
  data class ActionVehicleInfoFragment2ToLookupFragment2(
    val title: Int = 0,
    val dataList: KeyValueList? = null,
    val dataType: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.lookupFragment2

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("title", this.title)
        // Parcelable is checked before Serializable; a null dataList is stored as null under
        // either key type, while a class implementing neither makes every arguments read throw.
        if (Parcelable::class.java.isAssignableFrom(KeyValueList::class.java)) {
          result.putParcelable("dataList", this.dataList as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(KeyValueList::class.java)) {
          result.putSerializable("dataList", this.dataList as Serializable?)
        } else {
          throw UnsupportedOperationException(KeyValueList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("dataType", this.dataType)
        return result
      }
  }

  companion object
}
