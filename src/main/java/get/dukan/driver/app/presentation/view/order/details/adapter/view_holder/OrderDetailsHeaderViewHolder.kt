/*
 * Binds the top block of the order details: order code, creation time, destination, status and two
 * actions. The destination is either the store or the customer, depending on the delivery status.
 * The chosen phone and coordinates are kept in fields that the call and directions click listeners
 * read when clicked, so a recycled holder acts on its latest bind. The status text comes from the
 * delivery status unless the order status overrides it.
 */
package get.dukan.driver.app.presentation.view.order.details.adapter.view_holder

import android.content.Intent
import android.net.Uri
import android.view.View

import com.afollestad.sectionedrecyclerview.SectionedViewHolder
import com.dallevik.core.util.formatDate
import com.dallevik.core.util.order.OrderDeliveryStatusHelper
import com.dallevik.core.util.order.OrderStatusHelper

import get.cari.driver.app.R
import get.dukan.driver.app.databinding.ItemOrderDetailsHeaderBinding
import get.dukan.driver.app.domain.model.order.DetailedOrder
import get.dukan.driver.app.domain.model.order.dispute.DisputeStatus
import get.dukan.driver.app.presentation.util.ISectionViewHolder

class OrderDetailsHeaderViewHolder(
    val binding: ItemOrderDetailsHeaderBinding
) : SectionedViewHolder(binding.root), ISectionViewHolder<DetailedOrder> {

    /**
     * Written in bindItemAt and read later by the click listeners; they stay blank until the first
     * bind.
     */
    var lat: String = ""
    var lng: String = ""
    var phone: String = ""

    override fun bindItem(order: DetailedOrder) {}

    override fun bindItemAt(position: Int, order: DetailedOrder) {
        val context = binding.root.context
        val orderCodeTextView = binding.orderCodeTextView
        val direction = binding.directionLayout
        val disputedTextView = binding.orderDisputedTextView
        val destinationTypeImageView = binding.destinationIconImageView
        val destinationAddressTextView = binding.orderDirectionTextView
        val orderTimeTextView = binding.orderTimeTextView
        val destinationTitleTextView = binding.destinationTitleTextView
        val orderStatusTextView = binding.orderStatusTextView

        //region set order code
        orderCodeTextView.text = order.info.code
        //endregion

        //region determine if we will show name and address for store or customer
        order.info.newAt?.let {
            // Formatted in the store's timezone; when newAt is null the text is left as it was.
            orderTimeTextView.text = formatDate(order.store.timezone, it)
        }

        //........................Determine Contact Details .............................

        val deliveryStatus = order.info.deliveryStatus
        // These three delivery statuses point the driver at the store; every other status,
        // including unknown ones, points at the customer's delivery address.
        if (deliveryStatus == 110 || deliveryStatus == 120 || deliveryStatus == 130) {
            destinationTitleTextView.text = order.store.name
            destinationAddressTextView.text = order.store.address
            destinationTypeImageView.setImageResource(R.drawable.ic_store_icon)
            phone = order.store.phoneNumber
            lat = order.store.lat
            lng = order.store.lng
        } else {
            destinationTitleTextView.text = order.customer.name
            destinationAddressTextView.text = order.deliveryAddress.address
            destinationTypeImageView.setImageResource(R.drawable.ic_customer_icon)
            phone = order.customer.phoneNumber
            lat = order.deliveryAddress.lat
            lng = order.deliveryAddress.lng
        }
        //endregion

        //region opening the directions is disabled for some delivery statuses
        if (deliveryStatus == 110 || deliveryStatus == 140) {
            direction.setBackgroundResource(R.drawable.bg_rounded_stroke_gray_background_20_disabled)
        } else {
            direction.setBackgroundResource(R.drawable.bg_rounded_stroke_gray_background_20)
            direction.setOnClickListener {
                // Geo URI with a placeholder centre and a query made of the coordinates plus the
                // encoded order code as a label; for example, lat 29.3, lng 47.9 and code A1 give
                // geo:0,0?q=29.3,47.9(A1).
                val uri = Uri.parse("geo:0,0?q=$lat,$lng(${Uri.encode("${order.info.code}")})")
                it.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
        //endregion

        when (order.info.disputeStatus) {
            // A disputed order hides the status line and shows the disputed label in its place;
            // any other dispute status does the reverse.
            DisputeStatus.DISPUTED -> {
                orderStatusTextView.visibility = View.GONE
                disputedTextView.visibility = View.VISIBLE
            }
            else -> {
                orderStatusTextView.visibility = View.VISIBLE
                disputedTextView.visibility = View.GONE
            }
        }

        //region Handle top icon click (Phone Call)
        binding.callImageView.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed; phone is read at click time.
            it.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        }
        //endregion

        //region set order status and delivery status depending on them
        context?.let {
            // The delivery status text is set first and then replaced by the order status text
            // when status is 130, so the order status wins in that case.
            orderStatusTextView.text =
                OrderDeliveryStatusHelper.getDeliveryStatusText(it, order.info.deliveryStatus)
            if (order.info.status == 130) {
                orderStatusTextView.text = OrderStatusHelper.getStatusText(it, order.info.status)
            }
        }
        //endregion
    }
}
