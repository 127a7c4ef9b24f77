/*
 * Shows the driver's order dashboard, with metrics for a date range and a paged list of finished
 * orders, all backed by OrderDashBoardViewModel. initViews gives a new view model a default range
 * of now to 24 hours later, shows that range and attaches an empty DashBoardAdapter. loadData
 * routes the view model's four events to OrderDashBoardCallback instances, told apart by an int
 * code. onResume and onRefresh reset paging to page 1, clear the adapter and request the metrics
 * and the first page again. Scrolling to the end of the list asks for the next page, but only
 * while no page request is running.
 */
package get.dukan.driver.app.presentation.view.order.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.dallevik.core.component.InfiniteScrollingRecyclerView
import com.dallevik.core.util.formatDisplayDate
import get.cari.driver.app.R
import get.dukan.driver.app.databinding.FragmentDashboardBinding
import get.dukan.driver.app.presentation.view.base.BaseFragment
import get.dukan.driver.app.presentation.view.main.MainActivity
import get.dukan.driver.app.presentation.view.main.OnPullToRefreshListener
import get.dukan.driver.app.presentation.view.order.dashboard.adapter.DashBoardAdapter
import java.util.Calendar
import org.koin.android.ext.android.getKoinScope

class OrderDashBoardFragment : BaseFragment(), OnPullToRefreshListener {

    lateinit var binding: FragmentDashboardBinding
    var adapter: DashBoardAdapter? = null

    /**
     * Resolved from the Koin scope on first access and then reused, so every method in this
     * fragment works on the same view model state.
     */
    val viewModel: OrderDashBoardViewModel by lazy {
        getKoinScope().get()
    }

    override fun onRefresh() {
        adapter?.clearItems()
        viewModel.getDriverOrderMetrics()
        // The page is reset before getFinishedOrders launches, so the refreshed list starts again
        // from the first block.
        viewModel.page = 1
        viewModel.getFinishedOrders()
    }

    override fun loadData() {
        viewModel.messageEvent.observe(viewLifecycleOwner, OrderDashBoardCallback(this, 1))
        viewModel.exceptionEvent.observe(viewLifecycleOwner, OrderDashBoardCallback(this, 2))
        viewModel.driverMetricsEvent.observe(viewLifecycleOwner, OrderDashBoardCallback(this, 3))
        viewModel.finishedOrdersEvent.observe(viewLifecycleOwner, OrderDashBoardCallback(this, 4))
    }

    override fun setupListeners() {
        binding.metricDateRangeTextView.setOnClickListener(DateRangePickerClickListener(this, 0))
        binding.ordersRecyclerView.onLoadMoreListener = (object : InfiniteScrollingRecyclerView.OnLoadMoreListener {
            override fun onLoadMore() {
                // The guard stops overlapping requests: while page 1 is still loading, extra
                // scroll events cannot push the page to 3 and skip page 2.
                if (!viewModel.isLoading) {
                    viewModel.page++
                    viewModel.getFinishedOrders()
                }
            }
        });
    }

    override fun initViews() {

        showProgress(viewModel)
        binding.viewToolbar.titleText.text = getString(R.string.share_your_location)
        (requireActivity() as MainActivity).attachBottomNavBehavior()
        // A view model that already holds a range keeps it, so only a new one gets the default
        // range.
        if(viewModel.startDate == null) {
            // default range: now until the same time tomorrow
            val calendar = Calendar.getInstance()
            viewModel.startDate = calendar.time
            calendar.add(Calendar.DATE,1)
            viewModel.endDate = calendar.time
        }

        if(viewModel.startDate != null) {
            // Shows the range as "start - end", each part formatted by formatDisplayDate.
            binding.metricDateRangeTextView.text = formatDisplayDate(viewModel.startDate)+" - "+formatDisplayDate(viewModel.endDate)
        }

        // This replaces the title set above, so the toolbar ends up showing the orders title.
        binding.viewToolbar.titleText.text = getString(R.string.orders)
        binding.viewToolbar.backImage.visibility = View.GONE
        // The adapter starts empty, and OrderDashBoardCallback with code 0 is passed to it.
        adapter = DashBoardAdapter(arrayListOf(),OrderDashBoardCallback(this, 0))
        binding.ordersRecyclerView.adapter = adapter
        // Tied to viewLifecycleOwner, so the back callback is removed when the view is destroyed
        // and added again the next time initViews runs.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, callback)

    }

    /**
     * Handles back presses from this screen: it restores the bottom-nav behaviour and then pops
     * the navigation back stack.
     */
    private val callback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            try {
                (requireActivity() as MainActivity).attachBottomNavBehavior()
                findNavController().popBackStack()
            } catch (e: Exception){

            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container, and binding must be set here before
        // initViews or setupListeners use it.
        binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Each return to the screen reloads from scratch: page 1, an empty adapter, fresh metrics.
     */
    override fun onResume() {
        super.onResume()
        viewModel.page = 1;
        adapter?.clearItems()
        viewModel.getDriverOrderMetrics()
        viewModel.getFinishedOrders()
    }

}
