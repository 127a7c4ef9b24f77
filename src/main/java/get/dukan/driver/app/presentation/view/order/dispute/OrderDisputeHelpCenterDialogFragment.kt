/*
 * Shows a dialog that lists the dispute issues for one order and lets the driver submit one. The
 * view is bound first, then the loading indicator is linked to the view model, the issue adapter
 * is attached, and the close, cancel and submit buttons are wired. Next, observers for the
 * exception, issue-list and submit-success events are registered, each through an
 * OrderDisputeHandler with its own integer code. The issue load for args.orderId is started last,
 * so every observer is already in place when results arrive.
 */
package get.dukan.driver.app.presentation.view.order.dispute

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import get.cari.driver.app.R
import get.dukan.driver.app.databinding.FragmentOrderDisputeHelpCenterDialogBinding
import get.dukan.driver.app.presentation.util.ProgressLoadingHelper
import get.dukan.driver.app.presentation.view.base.BaseDialogFragment
import org.koin.android.ext.android.inject

class OrderDisputeHelpCenterDialogFragment :
    BaseDialogFragment(R.layout.fragment_order_dispute_help_center_dialog) {

    val viewModel: OrderDisputeHelpCenterViewModel by inject()
    val args: OrderDisputeHelpCenterDialogFragmentArgs by navArgs()
    lateinit var binding: FragmentOrderDisputeHelpCenterDialogBinding
    lateinit var adapter: OrderDisputeIssuesAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentOrderDisputeHelpCenterDialogBinding.bind(view)
        context?.let {
            ProgressLoadingHelper.getInstance()
                .observeLoading(it, viewModel, fragment = this)
        }
        // The adapter's item-click handler uses the same handler class as the observers, with a
        // code of its own.
        adapter = OrderDisputeIssuesAdapter(OrderDisputeHandler(this, 3))
        binding.helpCenterRecyclerView.adapter = adapter

        // Close and cancel share code 1, and submit uses code 0, so the first two buttons go down
        // the same path.
        binding.closeImageView.setOnClickListener(OrderDisputeSubmitClickListener(this, 1))
        binding.cancelButton.setOnClickListener(OrderDisputeSubmitClickListener(this, 1))

        binding.submitButton.setOnClickListener(OrderDisputeSubmitClickListener(this, 0))

        viewModel.exceptionEvent.observe(viewLifecycleOwner,
            Observer(OrderDisputeHandler(this, 0)))

        viewModel.disputeIssuesEvent.observe(viewLifecycleOwner,
            Observer(OrderDisputeHandler(this, 1)))

        viewModel.submitSuccessEvent.observe(viewLifecycleOwner,
            Observer(OrderDisputeHandler(this, 2)))
        // orderId comes from the navigation arguments, and reading args throws if the bundle lacks
        // it.
        viewModel.getDisputeOrderIssues(args.orderId)
    }
}
