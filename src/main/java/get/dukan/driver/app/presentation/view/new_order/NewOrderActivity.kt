/*
 * Hosts the new-order screen: it sets its view binding as the content view and pads the root by
 * the system bar insets.
 */
package get.dukan.driver.app.presentation.view.new_order

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import get.dukan.driver.app.databinding.ActivityNewOrderBinding
import get.dukan.driver.app.presentation.view.base.BaseActivity

class NewOrderActivity : BaseActivity() {

    private lateinit var binding: ActivityNewOrderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the content clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Padding is applied on every insets dispatch, so it follows bar changes such as
            // rotation.
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
    }
}
