/*
 * Holds the single required navigation argument of the vehicle screen and rebuilds it from a
 * Bundle.
 */
package get.dukan.driver.app.presentation.view.vehicle_info

import android.os.Bundle
import androidx.navigation.NavArgs

data class VehicleInfoFragmentArgs(
  val isFromSignupFlow: Boolean
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VehicleInfoFragmentArgs {
      bundle.classLoader = VehicleInfoFragmentArgs::class.java.classLoader
      val __isFromSignupFlow : Boolean
      // No default exists, so a Bundle without the key throws IllegalArgumentException instead of
      // yielding false.
      if (bundle.containsKey("isFromSignupFlow")) {
        __isFromSignupFlow = bundle.getBoolean("isFromSignupFlow")
      } else {
        throw IllegalArgumentException("Required argument \"isFromSignupFlow\" is missing and does not have an android:defaultValue")
      }
      return VehicleInfoFragmentArgs(__isFromSignupFlow)
    }
  }
}
