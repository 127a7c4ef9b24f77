/*
 * Shows the order's additional info text in the single row of section 3.
 */
package get.dukan.driver.app.presentation.view.order.details.adapter.view_holder

import com.afollestad.sectionedrecyclerview.SectionedViewHolder

import get.dukan.driver.app.databinding.ItemOrderDetailsAdditionalBinding
import get.dukan.driver.app.domain.model.order.DetailedOrder
import get.dukan.driver.app.presentation.util.ISectionViewHolder

class OrderDetailsAdditionalViewHolder(
    private val binding: ItemOrderDetailsAdditionalBinding
) : SectionedViewHolder(binding.root), ISectionViewHolder<DetailedOrder> {

    override fun bindItem(order: DetailedOrder) {}

    /**
     * The adapter gives this section one row, so position is always 0 and unused; only the text is
     * set.
     */
    override fun bindItemAt(position: Int, order: DetailedOrder) {
        binding.additionalInfoTextView.text = order.info.additionalInfo
    }
}
