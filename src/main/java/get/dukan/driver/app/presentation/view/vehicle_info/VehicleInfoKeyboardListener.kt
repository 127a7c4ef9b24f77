/*
 * Listens for keyboard visibility on behalf of a VehicleInfoFragment, and when the keyboard opens
 * it smooth-scrolls that fragment's scroll view to the bottom of its content.
 */
package get.dukan.driver.app.presentation.view.vehicle_info

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class VehicleInfoKeyboardListener(
    val fragment: VehicleInfoFragment
) : KeyboardVisibilityEventListener {

    // Scrolls so that the last child stays visible above the opened keyboard.
    override fun onVisibilityChanged(isOpen: Boolean) {
        if (isOpen) {
            with(fragment.binding) {
                val lastChild = scrollView.getChildAt(scrollView.childCount - 1)
                val bottom = lastChild.bottom + scrollView.paddingBottom
                val sy = scrollView.scrollY
                val sh = scrollView.height
                // The delta is the content bottom minus the visible bottom; e.g. bottom 1200,
                // scrollY 300, height 700 scrolls by 200, while a negative delta scrolls up.
                scrollView.smoothScrollBy(0, bottom - (sy + sh))
            }
        }
    }
}
