/*
 * Shows how the order is paid: cash orders show the total to collect with a red frame, and other
 * orders show the paid layout with a green frame.
 */
package get.dukan.driver.app.presentation.view.order.details.adapter.view_holder

import android.view.View

import com.afollestad.sectionedrecyclerview.SectionedViewHolder

import get.cari.driver.app.R
import get.dukan.driver.app.databinding.ItemOrderDetailsPaymentToCollectBinding
import get.dukan.driver.app.domain.model.order.DetailedOrder
import get.dukan.driver.app.presentation.util.ISectionViewHolder

class OrderDetailsPaymentViewHolder(
    private val binding: ItemOrderDetailsPaymentToCollectBinding
) : SectionedViewHolder(binding.root), ISectionViewHolder<DetailedOrder> {

    override fun bindItem(order: DetailedOrder) {}

    override fun bindItemAt(position: Int, order: DetailedOrder) {
        // Both branches set every toggled view's visibility, icon and frame, so a recycled holder
        // never keeps the other state's look.
        if (order.isPaidInCash) {
            binding.paidLayout.visibility = View.GONE
            binding.totalPayValueTextView.visibility = View.VISIBLE
            binding.totalPayValueTextView.text = order.payment.totalAmount
            binding.paymentMethodImageView.setImageResource(R.drawable.ic_cash_payment)
            binding.paymentToCollectLayout.setBackgroundResource(R.drawable.bg_rounded_red_stroke)
        } else {
            binding.paidLayout.visibility = View.VISIBLE
            binding.totalPayValueTextView.visibility = View.GONE
            binding.paymentMethodImageView.setImageResource(R.drawable.ic_card_payment)
            binding.paymentToCollectLayout.setBackgroundResource(R.drawable.bg_rounded_green_stroke)
        }
        // Set outside the branches, so it appears for cash and non-cash orders alike.
        binding.paymentMethodTextView.text = order.payment.paymentMethodDescription
    }
}
