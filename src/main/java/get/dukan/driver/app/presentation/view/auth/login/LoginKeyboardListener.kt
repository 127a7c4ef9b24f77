package get.dukan.driver.app.presentation.view.auth.login

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class LoginKeyboardListener(val fragment: LoginFragment):KeyboardVisibilityEventListener {
    override fun onVisibilityChanged(isKeyboardOpen: Boolean) {
        // Scroll so the bottom of the form stays visible above the keyboard
        if(isKeyboardOpen) fragment.binding.scrollView.apply {
            // E.g. last child bottom 1200, padding 0, scrollY 0, height 800 gives a 400px scroll.
            smoothScrollBy(
                0,
                (getChildAt(childCount - 1).bottom + paddingBottom) - (scrollY + height)
            )
        }
    }
}
