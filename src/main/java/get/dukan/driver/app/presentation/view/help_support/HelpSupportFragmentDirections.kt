/*
 * Builds the navigation requests for leaving the help screen. Each companion factory returns a
 * private NavDirections class that stores its argument and turns it into a fresh Bundle every time
 * arguments is read. equals and hashCode go only by class and argument, so two requests with equal
 * arguments count as the same. The web view request passes its SupportPage as Parcelable or
 * Serializable, whichever SupportPage implements, and that check runs while the bundle is built.
 */
package get.dukan.driver.app.presentation.view.help_support

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import get.cari.driver.app.R
import get.dukan.driver.app.domain.model.general.SupportPage
import java.io.Serializable

class HelpSupportFragmentDirections private constructor() {
    companion object {
        /**
         * Takes no argument, so isFromSignupFlow is always false through this factory.
         */
        fun actionHelpSupportFragmentToVehicleInfoFragment2(): NavDirections =
            ActionHelpSupportFragmentToVehicleInfoFragment2()

        fun actionHelpSupportFragmentToWebViewFragment(supportPage: SupportPage):
                NavDirections = ActionHelpSupportFragmentToWebViewFragment(supportPage)
    }

    private class ActionHelpSupportFragmentToVehicleInfoFragment2(
        private val isFromSignupFlow: Boolean = false
    ) : NavDirections {
        override val actionId: Int = 0

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Stored under the key "isFromSignupFlow", which the receiving screen must read by
            // that exact name.
            result.putBoolean("isFromSignupFlow", this.isFromSignupFlow)
            return result
        }

        override fun hashCode(): Int {
            val result = isFromSignupFlow.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Compares exact classes, so an object of any other type, even a subclass, is unequal.
            if (other == null || other::class.java !=
                ActionHelpSupportFragmentToVehicleInfoFragment2::class.java
            ) {
                return false
            }

            other as ActionHelpSupportFragmentToVehicleInfoFragment2

            if (isFromSignupFlow != other.isFromSignupFlow) return false

            return true
        }

        override fun toString(): String {
            return "ActionHelpSupportFragmentToVehicleInfoFragment2(isFromSignupFlow=$isFromSignupFlow)"
        }
    }

    private class ActionHelpSupportFragmentToWebViewFragment(
        private val supportPage: SupportPage
    ) : NavDirections {
        override val actionId: Int = R.id.action_helpSupportFragment_to_webViewFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
         override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is tested first, so a type implementing both goes in as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(SupportPage::class.java)) {
                result.putParcelable("supportPage", this.supportPage as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SupportPage::class.java)) {
                result.putSerializable("supportPage", this.supportPage as Serializable)
            } else {
                // Thrown when arguments is read, not when the request is built, so the factory
                // call itself succeeds.
                throw UnsupportedOperationException(SupportPage::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun hashCode(): Int {
            val result = supportPage.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class.java !=
                ActionHelpSupportFragmentToWebViewFragment::class.java) {
                return false
            }

            other as ActionHelpSupportFragmentToWebViewFragment

            // Equality rests on SupportPage's own equals.
            if (supportPage != other.supportPage) return false

            return true
        }

        override fun toString(): String {
            return "ActionHelpSupportFragmentToWebViewFragment(supportPage=$supportPage)"
        }
    }
}
