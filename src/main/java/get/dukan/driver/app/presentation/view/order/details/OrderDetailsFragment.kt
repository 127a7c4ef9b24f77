/*
 * A fragment shows the details of one order, identified by navigation arguments, and offers a
 * positive action to advance its delivery status and a negative action to dispute it. View-model
 * events are wired to OrderDetailsCallback with action ids 1 to 3, and button clicks go to
 * OrderDetailsClickListener with ids 1, 2 and 0. When the view is built, an order the view model
 * already holds is rendered straight away, and otherwise loading starts from args. Results of a
 * dispute arrive over a NYBus channel that is registered in onStart and unregistered in onDestroy.
 * A successful dispute shows a dialog, and a failed one reloads the order.
 */
package get.dukan.driver.app.presentation.view.order.details

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.dallevik.core.util.ClickActionListener
import com.dallevik.core.util.order.OrderDeliveryStatusHelper
import com.mindorks.nybus.NYBus
import com.mindorks.nybus.annotation.Subscribe
import com.mindorks.nybus.thread.NYThread
import get.cari.driver.app.R
import get.dukan.driver.app.databinding.FragmentOrderDetailsBinding
import get.dukan.driver.app.domain.model.order.DetailedOrder
import get.dukan.driver.app.domain.model.order.dispute.DisputeStatus
import get.dukan.driver.app.presentation.view.base.BaseFragment
import get.dukan.driver.app.presentation.view.main.OnPullToRefreshListener
import get.dukan.driver.app.presentation.view.order.details.adapter.OrderDetailsAdapter
import org.koin.android.ext.android.inject

class OrderDetailsFragment : BaseFragment(), OnPullToRefreshListener{
    val viewModel: OrderDetailsViewModel by inject()
    val args: OrderDetailsFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView, so any access before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentOrderDetailsBinding
    lateinit var adapter: OrderDetailsAdapter


    /**
     * Pull-to-refresh reloads the same order from the navigation arguments.
     */
    override fun onRefresh() {
            viewModel.apply {
                loadInput(args)
            }
    }

    override fun loadData() {
        viewModel.apply {
            // Bound to viewLifecycleOwner, so the observers are removed when the view is destroyed
            // and are not duplicated when it is recreated.
            messageEvent.observe(viewLifecycleOwner, OrderDetailsCallback(this@OrderDetailsFragment,1))
            exceptionEvent.observe(viewLifecycleOwner, OrderDetailsCallback(this@OrderDetailsFragment,2))
            orderDetailsEvent.observe(viewLifecycleOwner, OrderDetailsCallback(this@OrderDetailsFragment, 3))
        }

    }

    override fun setupListeners() {
        // The ids 1, 2 and 0 tell the shared click listener class which button was pressed: back,
        // positive or negative.
        binding.viewToolbar.backImage.setOnClickListener(
            OrderDetailsClickListener(
                this,
                1
            )
        )
        binding.positiveActionLayout.setOnClickListener(
            OrderDetailsClickListener(
                this,
                2
            )
        )
        binding.negativeActionLayout.setOnClickListener(
            OrderDetailsClickListener(
                this,
                0
            )
        )
    }

    override fun initViews() {
        showProgress(viewModel)
        viewModel.apply {
            val pageResult =
                orderDetailsEvent.value as DetailedOrder?
            if (pageResult != null) {
                setupAdapter(pageResult)
                updateActionVisibility()
            } else {
                loadInput(args)
            }
            binding.apply {
                viewToolbar.titleText.text = getString(R.string.order_details)
                // The action buttons stay hidden until an order is available to decide them.
                if (pageResult == null) actionsLayout.isGone = true
            }
        }
    }

    fun setupAdapter(page: DetailedOrder) {
        adapter = OrderDetailsAdapter(page)
        binding.orderDetailsRecyclerView.adapter = adapter
    }

    fun updateActionVisibility() {
        val info = viewModel.orderDetailsEvent.value?.info
        // A next status of -1 means the order cannot advance, which leaves the code null and hides
        // the actions. Otherwise the label resource of the next status becomes the positive button
        // text.
        val deliveryStatusCode =
            if (info != null && OrderDeliveryStatusHelper.getNextStatus(info.deliveryStatus) != -1) OrderDeliveryStatusHelper.getDeliveryStatusLabelRes(
                OrderDeliveryStatusHelper.getNextStatus(info.deliveryStatus)
            ) else null
        if (deliveryStatusCode != null) {
            binding.apply {
                actionsLayout.isVisible = true
                positiveTextView.text = getString(deliveryStatusCode)
            }
        } else binding.actionsLayout.isGone = true
        // Comparing with true treats a missing order or missing info as not disputable.
        if (viewModel.orderDetailsEvent.value?.info?.orderCanBeDisputed() == true) {
            binding.negativeActionLayout.isVisible = true
        } else {
            binding.negativeActionLayout.isGone = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentOrderDetailsBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same channel name that onStart registers.
        NYBus.get().unregister(this@OrderDetailsFragment, "DISPUTE_ORDER_CHANNEL")
    }

    /**
     * NYThread.MAIN delivers the event on the main thread, so the dialog and the view-model calls
     * run on the UI thread.
     */
    @Subscribe(channelId = "DISPUTE_ORDER_CHANNEL", threadType = NYThread.MAIN)
    fun onOrderDisputedListener(event: DisputeStatus) {
        when (event) {
            DisputeStatus.DISPUTED -> {
                val context = requireContext()
                val retryAction = OrderDetailsRetryAction(this)
                val dialog = Dialog(context, R.style.DialogTheme)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                // The dialog can be dismissed with back but not by tapping outside it.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setContentView(R.layout.layout_dialog_success_dispute_order)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.findViewById<AppCompatButton>(R.id.okButton)
                    .setOnClickListener(ClickActionListener(1, retryAction, dialog))
                dialog.show()
            }
            DisputeStatus.NOT_DISPUTED ->{
                // A failed dispute reloads the order so the screen reflects its current state.
                viewModel.loadInput(args)

            }
        }
    }


    override fun onStart() {
        super.onStart()
        // Registration happens on every start, while unregistering waits until the fragment is
        // destroyed.
        NYBus.get().register(this@OrderDetailsFragment, "DISPUTE_ORDER_CHANNEL")

    }
}
