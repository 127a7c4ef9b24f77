/*
 * Binds a list of active orders into order cards for a RecyclerView. Each bind fills the store,
 * address, time and status texts, picks store or customer coordinates by delivery status and
 * stores them on the view holder, then wires the clicks. The header calls actionListener. The
 * direction area and the next-step row each get an ActiveOrderClickListener holding the adapter,
 * the order and the holder. The backing list is shared by reference through activeOrders.
 */
package get.dukan.driver.app.presentation.view.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.presentation.home.ActiveOrderClickListener
import app.presentation.home.NoOpOrderClickListener
import com.dallevik.core.util.formatDate
import com.dallevik.core.util.loadImage
import com.dallevik.core.util.order.OrderDeliveryStatusHelper
import com.dallevik.core.util.order.OrderStatusHelper
import get.cari.driver.app.R
import get.dukan.driver.app.databinding.ItemOrderBinding
import get.dukan.driver.app.domain.model.order.ActiveOrder
import get.dukan.driver.app.domain.model.order.dispute.DisputeStatus
import get.dukan.driver.app.presentation.view.main.DeepLinkHandler
import get.dukan.driver.app.presentation.view.main.HomeFragmentHandler
import get.dukan.driver.app.presentation.view.main.HomeShowDialogAction

/**
 * orders is kept as the caller's ArrayList, not a copy, and getItemCount reads its size on every
 * call.
 */
class HomeAdapter(
    private val orders: ArrayList<ActiveOrder>,
    @JvmField val actionListener: HomeFragmentHandler,
    @JvmField val detailsListener: DeepLinkHandler,
    @JvmField val directionListener: HomeShowDialogAction) :
    RecyclerView.Adapter<HomeAdapter.OrderViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderViewHolder {
        return OrderViewHolder(
            ItemOrderBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: OrderViewHolder,
        position: Int
    ) {
        val placeholder = R.drawable.ic_logo_placeholder
        // RecyclerView only passes positions below getItemCount, which is orders.size.
        val item = orders[position]
        val binding = holder.binding

        val orderCodeTextView = binding.orderCodeTextView
        val options = binding.rlNextContainer
        val context = binding.root
        val orderDisputedTextView = binding.orderDisputedTextView
        val directionLayout = binding.directionLayout
        val orderStatusTextView = binding.orderStatusTextView
        // Views the binding exposes as nullable are written through ?. and skipped when the
        // inflated layout lacks them.
        orderCodeTextView?.text = item.info.code
        binding.orderDirectionTextView?.text = item.deliveryAddress.address
        binding.storeNameTextView?.text = item.store.name
        item.store.image?.let { binding.storeImageView.loadImage(it, placeholder, placeholder) }
        item.info.newAt?.let { newAt ->
            binding.orderTimeTextView?.text = formatDate(item.store.timezone, newAt)
        }

        // Before pickup the direction points to the store, afterwards to the customer
        when (item.info.deliveryStatus) {
            // Both branches set the coordinates, so a recycled holder never keeps the previous
            // order's location. For example, 120 uses the store address and store lat/lng, while
            // any other value, including 140, uses the delivery address.
            110, 120, 130 -> {
                binding.orderDirectionTextView?.text = item.store.address
                holder.deliveryLat = item.store.lat
                holder.deliveryLng = item.store.lng
            }

            else                                            -> {
                binding.orderDirectionTextView?.text = item.deliveryAddress.address
                holder.deliveryLat = item.deliveryAddress.lat
                holder.deliveryLng = item.deliveryAddress.lng
            }
        }
        // Only DISPUTED swaps the status text for the disputed label; every other dispute status
        // shows the regular status text.
        when (item.info.disputeStatus) {
            DisputeStatus.DISPUTED -> {
                orderStatusTextView?.visibility = View.GONE
                orderDisputedTextView?.visibility = View.VISIBLE
            }

            else                   -> {
                orderStatusTextView?.visibility = View.VISIBLE
                orderDisputedTextView?.visibility = View.GONE
            }
        }
        val status = item.info.status
        val deliveryStatus = item.info.deliveryStatus
        context.context?.let {
            // status and deliveryStatus are separate fields. The text starts from the delivery
            // status and is replaced by the order status text only when status is 130.
            orderStatusTextView?.text =
                OrderDeliveryStatusHelper.getDeliveryStatusText(it, deliveryStatus)
            if (status == 130)
                orderStatusTextView?.text = OrderStatusHelper.getStatusText(it, status)
            // Directions are disabled in these delivery states
            if (deliveryStatus == 110 || deliveryStatus == 140) {
                directionLayout?.setBackgroundResource(R.drawable.bg_rounded_stroke_gray_background_20_disabled)
                directionLayout?.setOnClickListener(NoOpOrderClickListener())
            } else {
                directionLayout?.setBackgroundResource(R.drawable.bg_rounded_stroke_gray_background_20)
                // Other delivery states, such as 120 or 130, get the normal background and a
                // listener built with 0; the options row below uses 1.
                directionLayout?.setOnClickListener(
                    ActiveOrderClickListener(
                        this@HomeAdapter,
                        item, holder, 0
                    )
                )
            }
        }

        options?.setOnClickListener(
            ActiveOrderClickListener(
                this@HomeAdapter,
                item, holder, 1
            )
        )

        // A result of -1 hides the next-step row; any other value is the index that picks the
        // label resource shown in nextTextView.
        val index = OrderDeliveryStatusHelper.getNextStatus(deliveryStatus)
        if (index != -1) {
            options?.visibility = View.VISIBLE
            binding.nextTextView?.text = context.context.getString(OrderDeliveryStatusHelper.getDeliveryStatusLabelRes(index))
        } else {
            options?.visibility = View.GONE
        }
        binding.callButton.visibility = View.GONE

        binding.headerView?.setOnClickListener {
            actionListener(item)
        }
    }


    /**
     * The list the rows are bound from; the home screen replaces its content in place.
     */
    val activeOrders get() = orders

    override fun getItemCount(): Int {
        return orders.size
    }

    inner class OrderViewHolder(val binding: ItemOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The coordinates stay empty strings until the first bind fills them from the order.
         */
        var deliveryLat: String = ""
        var deliveryLng: String = ""
    }
}
