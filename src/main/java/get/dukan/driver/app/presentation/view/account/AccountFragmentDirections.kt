/*
 * Builds the navigation action from the account screen to document upload, carrying
 * isFromSignupFlow in the argument Bundle.
 */
package get.dukan.driver.app.presentation.view.account

import android.os.Bundle
import androidx.navigation.NavDirections

class AccountFragmentDirections private constructor() {
  companion object {
    fun actionAccountFragmentToDocumentUploadFragment3(): NavDirections =
        ActionAccountFragmentToDocumentUploadFragment3()
  }

  data class ActionAccountFragmentToDocumentUploadFragment3(
    val isFromSignupFlow: Boolean = false
  ) : NavDirections {
    override val actionId: Int = 0

    /**
     * Computed on each read as a new Bundle; the companion factory leaves the flag false.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isFromSignupFlow", this.isFromSignupFlow)
      return result
    }
  }
}
