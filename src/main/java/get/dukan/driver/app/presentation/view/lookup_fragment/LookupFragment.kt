/*
 * Shows a dialog that lists key-value choices passed in through navigation arguments.
 * onViewCreated copies the list from args into the view model's dataListEvent, and the observer on
 * that event copies it into the adapter. An item click goes to LookupFragmentCallback id 1, which
 * stores the picked item under args.dataType. Exceptions, navigation events and loading state from
 * the view model are observed for the view's lifecycle.
 */
package get.dukan.driver.app.presentation.view.lookup_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.dallevik.core.util.NavigationClickListener
import get.cari.driver.app.R
import get.dukan.driver.app.databinding.FragmentLookupDialogBinding
import get.dukan.driver.app.domain.model.lookup.KeyValueModel
import get.dukan.driver.app.presentation.util.ProgressLoadingHelper
import get.dukan.driver.app.presentation.view.base.BaseDialogFragment
import get.dukan.driver.app.presentation.view.lookup_fragment.adapter.LookupAdapter
import org.koin.android.ext.android.inject

class LookupFragment : BaseDialogFragment(R.layout.fragment_lookup_dialog) {
    private val viewModel: LookupViewModel by inject()
    lateinit var binding: FragmentLookupDialogBinding
    val args: LookupFragmentArgs by navArgs()
    /**
     * Created in onViewCreated with an empty list; LookupFragmentCallback replaces its items
     * whenever dataListEvent fires.
     */
    lateinit var adapter: LookupAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentLookupDialogBinding.inflate(inflater, container, false).also {
        binding = it
    }.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // context?.let skips observing the loading state when no context is attached.
        context?.let { ProgressLoadingHelper.getInstance().observeLoading(it, viewModel, this) }
        viewModel.exceptionEvent.observe(viewLifecycleOwner, LookupFragmentCallback(this, 0))
        adapter = LookupAdapter(
            arrayListOf<Any>(),
            LookupFragmentCallback(this, 1)
        )
        // The adapter must already exist at this point, because the dataListEvent observer
        // attached below writes into lookupFragment.adapter.
        viewModel.dataListEvent.value = args.dataList.list
        // args.title is a string resource id that is resolved here; with no context attached, the
        // text becomes null.
        binding.listTitleTextView.text = context?.getString(args.title)
        binding.rvLookupDialog.adapter = adapter



        with(viewModel) {
            navigationEvent.observe(viewLifecycleOwner, LookupFragmentCallback(this@LookupFragment, 2))
            dataListEvent.observe(viewLifecycleOwner, LookupFragmentCallback(this@LookupFragment, 3))
        }

        binding.closeImageView.setOnClickListener(NavigationClickListener(this, 6))


        }


}
