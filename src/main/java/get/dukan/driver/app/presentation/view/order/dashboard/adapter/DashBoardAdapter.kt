/*
 * A RecyclerView adapter renders one row per FinishedOrder, showing its code, its date and time,
 * its total amount and a status label. The items list is the same mutable ArrayList that other
 * code fills and clears before calling notifyDataSetChanged, so the adapter holds no copy of its
 * own. Each row gets a ClickActionListener that carries this adapter and the row's order.
 */
package get.dukan.driver.app.presentation.view.order.dashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.util.ClickActionListener
import com.dallevik.core.util.formatDateInZone
import com.dallevik.core.util.order.OrderDeliveryStatusHelper
import com.dallevik.core.util.order.OrderStatusHelper
import get.dukan.driver.app.databinding.ItemOrderDashboardBinding
import get.dukan.driver.app.domain.model.order.FinishedOrder
import get.dukan.driver.app.presentation.view.order.dashboard.OrderDashBoardCallback

class DashBoardAdapter(
    val items: ArrayList<FinishedOrder>,
    @JvmField val listener: OrderDashBoardCallback
) :
    RecyclerView.Adapter<DashBoardAdapter.OrderDashViewHolder>() {
    override fun getItemCount() = items.size

    /**
     * Empties the shared list and redraws every row at once.
     */
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OrderDashViewHolder(
        ItemOrderDashboardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: OrderDashViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            orderCodeTextView.text = item.info.code
            // The date and time texts are only set when newAt is non-null, and both are formatted
            // in the order's own timezone.
            item.info.newAt?.apply {
                orderDateTextView.text = formatDateInZone(item.info.timezone, this)
                orderTimeTextView.text = formatDateInZone(item.info.timezone, this)
            }
            totalAmountTextView.text = item.payment.totalAmount
            root.context?.apply {
                orderStatusTextView.text = OrderDeliveryStatusHelper.getDeliveryStatusText(this, item.info.deliveryStatus)
                // For status code 130 the general order status text replaces the delivery status
                // label that was just set.
                if (item.info.status == 130) {
                    orderStatusTextView.text = OrderStatusHelper.getStatusText(this, item.info.status)
                }
            }
            // The listener is created for each bind, so a recycled row always carries the order it
            // currently shows.
            root.setOnClickListener(ClickActionListener(8,this@DashBoardAdapter,item))
        }
    }
    class OrderDashViewHolder(val binding: ItemOrderDashboardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_POSITION = 0
        }
    }
}
