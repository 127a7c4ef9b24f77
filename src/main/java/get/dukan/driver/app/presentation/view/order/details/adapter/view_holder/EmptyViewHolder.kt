/*
 * Row holder whose binds do nothing, so the adapter's cast to ISectionViewHolder also works for
 * sections beyond the four known ones, which show only the inflated empty layout.
 */
package get.dukan.driver.app.presentation.view.order.details.adapter.view_holder

import android.view.View

import com.afollestad.sectionedrecyclerview.SectionedViewHolder

import get.dukan.driver.app.domain.model.order.DetailedOrder
import get.dukan.driver.app.presentation.util.ISectionViewHolder

class EmptyViewHolder(
    view: View
) : SectionedViewHolder(view), ISectionViewHolder<DetailedOrder> {

    override fun bindItem(order: DetailedOrder) {}

    override fun bindItemAt(position: Int, order: DetailedOrder) {}
}
