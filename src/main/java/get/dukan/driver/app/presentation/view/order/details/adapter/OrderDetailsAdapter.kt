/*
 * Lays out one DetailedOrder as numbered sections for a sectioned RecyclerView, and uses each
 * section index as the item view type. onCreateViewHolder turns indices 0 to 3 into the header,
 * product, payment and additional-info holders, and any other index into EmptyViewHolder. The bind
 * callbacks pass the whole order to that holder through ISectionViewHolder, and each holder picks
 * out its own fields.
 */
package get.dukan.driver.app.presentation.view.order.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter
import com.afollestad.sectionedrecyclerview.SectionedViewHolder

import get.cari.driver.app.R
import get.dukan.driver.app.databinding.ItemOrderDetailsAdditionalBinding
import get.dukan.driver.app.databinding.ItemOrderDetailsHeaderBinding
import get.dukan.driver.app.databinding.ItemOrderDetailsOrderItemBinding
import get.dukan.driver.app.databinding.ItemOrderDetailsPaymentToCollectBinding
import get.dukan.driver.app.domain.model.order.DetailedOrder
import get.dukan.driver.app.presentation.util.ISectionViewHolder
import get.dukan.driver.app.presentation.view.order.details.adapter.view_holder.EmptyViewHolder
import get.dukan.driver.app.presentation.view.order.details.adapter.view_holder.OrderDetailsAdditionalViewHolder
import get.dukan.driver.app.presentation.view.order.details.adapter.view_holder.OrderDetailsHeaderViewHolder
import get.dukan.driver.app.presentation.view.order.details.adapter.view_holder.OrderDetailsOrderItemViewHolder
import get.dukan.driver.app.presentation.view.order.details.adapter.view_holder.OrderDetailsPaymentViewHolder

class OrderDetailsAdapter(
    private val order: DetailedOrder
) : SectionedRecyclerViewAdapter<SectionedViewHolder>() {

    override fun getSectionCount(): Int {
        // Sections 4 to 49 each get one row, which adds 46 empty rows after the four real
        // sections.
        return 50 // sections without a known type are shown with the empty view holder
    }

    override fun getItemCount(section: Int): Int {
        // An order with no products gives section 1 zero rows; every other section has exactly one
        // row.
        return if (section == SECTION_ODER_ITEMS) {
            order.products.size
        } else {
            1
        }
    }

    override fun getItemViewType(section: Int, relativePosition: Int, absolutePosition: Int): Int {
        // Because the type is the section, onCreateViewHolder can pick the holder from the section
        // alone, and holders are recycled only within a section.
        return section
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): SectionedViewHolder {
        return when (type) {
            SECTION_HEADER -> {
                OrderDetailsHeaderViewHolder(
                    ItemOrderDetailsHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            SECTION_ODER_ITEMS -> OrderDetailsOrderItemViewHolder(
                ItemOrderDetailsOrderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            SECTION_PAYMENTS -> OrderDetailsPaymentViewHolder(
                ItemOrderDetailsPaymentToCollectBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            SECTION_ADDITIONAL -> OrderDetailsAdditionalViewHolder(
                ItemOrderDetailsAdditionalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> return EmptyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_section_empty, parent, false)
            )
        }
    }

    /**
     * Headers go through bindItem, which all five holders implement as a no-op, so headers show no
     * order data.
     */
    override fun onBindHeaderViewHolder(holder: SectionedViewHolder?, section: Int, expanded: Boolean) {
        (holder as ISectionViewHolder<DetailedOrder>).bindItem(order)
    }

    override fun onBindFooterViewHolder(holder: SectionedViewHolder?, section: Int) {}

    /**
     * position is relative to the section, and the product holder uses it directly as an index
     * into order.products.
     */
    override fun onBindViewHolder(holder: SectionedViewHolder?, section: Int, position: Int, absolutePosition: Int) {
        (holder as ISectionViewHolder<DetailedOrder>).bindItemAt(position, order)
    }

    /**
     * Section indices double as view types, so renumbering one changes both its place in the list
     * and the holder created for it.
     */
    companion object {
        private const val SECTION_HEADER = 0
        private const val SECTION_ODER_ITEMS = 1
        private const val SECTION_PAYMENTS = 2
        private const val SECTION_ADDITIONAL = 3
    }
}
