/*
 * When the soft keyboard opens, this smoothly scrolls the fragment's scroll view so that the
 * bottom of its last child, plus bottom padding, lines up with the bottom of the visible area.
 */
package get.dukan.driver.app.presentation.view.auth.register

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class KeyboardScrollListener(
    private val fragment: AccountRegistrationFragment
) : KeyboardVisibilityEventListener {
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            fragment.binding.scrollView.apply {
                val getNestedScrollViewRelativeBottom =
                    getChildAt(childCount - 1).bottom + paddingBottom
                val scrollBy = scrollY + height
                // A positive diff means content is still hidden below the viewport, and a negative
                // one scrolls back up.
                val diff = getNestedScrollViewRelativeBottom - scrollBy

                smoothScrollBy(0, diff)
            }
        }
    }
}
