/*
 * Builds the navigation action from registration to vehicle info, carrying one boolean argument.
 */
package get.dukan.driver.app.presentation.view.auth.register

import android.os.Bundle
import androidx.navigation.NavDirections
import get.cari.driver.app.R

class AccountRegistrationFragmentDirections private constructor() {
  private data class ActionAccountRegistrationFragmentToVehicleInfoFragment(
    val isFromSignupFlow: Boolean = true
  ) : NavDirections {
    /**
     * The action id picks the navigation-graph edge that the NavController follows.
     */
    override val actionId: Int = R.id.action_accountRegistrationFragment_to_vehicleInfoFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The key string must match the argument name that the destination reads.
      result.putBoolean("isFromSignupFlow", this.isFromSignupFlow)
      return result
    }
  }

  companion object {
    /**
     * The default is true, so a call without arguments marks the signup flow.
     */
    fun actionAccountRegistrationFragmentToVehicleInfoFragment(isFromSignupFlow: Boolean = true):
        NavDirections = ActionAccountRegistrationFragmentToVehicleInfoFragment(isFromSignupFlow)
  }
}
