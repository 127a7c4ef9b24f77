/*
 * Shows the no-location screen: onCreateView inflates the binding and stores it in the field,
 * setupListeners attaches the OK button, and initViews hands the view model to showProgress and
 * then sends the driver offline. loadData does nothing here. Because the binding field is
 * lateinit, setupListeners depends on onCreateView having run first.
 */
package get.dukan.driver.app.presentation.view.no_location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.NavigationClickListener
import get.dukan.driver.app.databinding.FragmentNoLocationBinding
import get.dukan.driver.app.presentation.view.base.BaseFragment
import org.koin.android.ext.android.inject

class NoLocationFragment : BaseFragment() {

    private val viewModel: NoLocationViewModel by inject()
    private lateinit var binding: FragmentNoLocationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The local name shadows the field; also copies the instance into the field before the
        // root is returned.
        val binding = FragmentNoLocationBinding.inflate(inflater, container, false).also {
            this.binding = it
        }
        return binding.root
    }

    override fun loadData() {

    }

    override fun setupListeners() {
        // OK checks the location again and goes back to the main screen once it is on.
        binding.btnOk.setOnClickListener(NavigationClickListener(this, 7))
    }

    override fun initViews() {
        showProgress(viewModel)
        viewModel.turnDriverOff()
    }
}
