/*
 * Handles soft-keyboard visibility changes on the phone-number screen, acting only when the
 * keyboard opens.
 */
package get.dukan.driver.app.presentation.view.auth.phone_number

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class PhoneNumberKeyboardListener(private val fragment: PhoneNumberFragment) :
    KeyboardVisibilityEventListener {
    override fun onVisibilityChanged(isOpen: Boolean) {

        if (isOpen) {
            // The layout metrics are read but not applied
            fragment.binding.scrollView.apply {
                // Index childCount - 1 selects the scroll view's last child.
                val view = getChildAt(childCount - 1)
                view.bottom

                paddingBottom
                scrollY
                height
            }
        }
    }
}
