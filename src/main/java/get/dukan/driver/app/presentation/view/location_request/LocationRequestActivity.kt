/*
 * Hosts the location request screen: inflates its view binding, makes it the content view and
 * attaches a window-insets listener to the content layout.
 */
package get.dukan.driver.app.presentation.view.location_request

import android.os.Bundle
import androidx.core.view.ViewCompat
import get.dukan.driver.app.databinding.ActivityLocationRequestBinding
import get.dukan.driver.app.presentation.view.base.BaseActivity

class LocationRequestActivity : BaseActivity() {

    lateinit var binding: ActivityLocationRequestBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding field is assigned before setContentView, so the lateinit field is ready for
        // the insets call below.
        ActivityLocationRequestBinding.inflate(layoutInflater, null, false).also {
            binding = it
            setContentView(it.root)
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout, com.google.android.datatransport.runtime.SharedCallbacks(21))
    }

}
