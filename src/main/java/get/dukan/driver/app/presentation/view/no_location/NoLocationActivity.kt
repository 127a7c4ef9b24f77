/*
 * Hosts the no-location screen: onCreate inflates the view binding, sets its root as content, and
 * attaches a listener to contentLayout that returns every window insets object it receives
 * unchanged.
 */
package get.dukan.driver.app.presentation.view.no_location

import android.os.Bundle
import androidx.core.view.ViewCompat
import get.dukan.driver.app.databinding.ActivityNoLocationBinding
import get.dukan.driver.app.presentation.view.base.BaseActivity

class NoLocationActivity : BaseActivity() {
    private lateinit var binding: ActivityNoLocationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNoLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.run {
            ViewCompat.setOnApplyWindowInsetsListener(contentLayout) { v, insets ->
                insets
            }
        }
    }
}
