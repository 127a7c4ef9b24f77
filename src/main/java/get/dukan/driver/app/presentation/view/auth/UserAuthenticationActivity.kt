/*
 * Hosts the authentication flow by inflating its view binding as the content view and then passing
 * root window insets to a shared callback. The binding must be assigned before setContentView and
 * before the insets listener is set, because both read binding.root.
 */
package get.dukan.driver.app.presentation.view.auth

import android.os.Bundle

import androidx.core.view.ViewCompat

import com.google.android.datatransport.runtime.SharedCallbacks

import get.dukan.driver.app.databinding.ActivityUserAuthenticationBinding
import get.dukan.driver.app.presentation.view.base.BaseActivity

class UserAuthenticationActivity : BaseActivity() {

    lateinit var binding: ActivityUserAuthenticationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The insets logic lives in SharedCallbacks, chosen by index 23.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, SharedCallbacks(23))
    }

    companion object {
        const val defaultCode = 0
    }
}
