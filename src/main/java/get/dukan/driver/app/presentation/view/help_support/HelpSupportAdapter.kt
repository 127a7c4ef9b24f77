/*
 * Backs the help list with SupportPage items. setData replaces the whole list and redraws every
 * row. Each bound row shows a label and passes its page to listener when tapped.
 */
package get.dukan.driver.app.presentation.view.help_support

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import get.dukan.driver.app.databinding.ItemHelpSupportBinding
import get.dukan.driver.app.domain.model.general.SupportPage

class HelpSupportAdapter(
    @JvmField val listener: HelpSupportActions
) : RecyclerView.Adapter<HelpSupportAdapter.HelpSupportHolder>() {
    /**
     * Public and mutable, so changes made here without a notify call leave the shown rows out of
     * date.
     */
    val items = mutableListOf<SupportPage>()

    fun setData(list: List<SupportPage>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: HelpSupportHolder, position: Int) {
        val item = items[position]

        // Falls back from title to slug to an empty string; for example, a page with a null title
        // and slug "faq" shows "faq".
        holder.binding.pageNameTextView.text = item.title ?: item.slug ?: ""
        // Set again on every bind, so a recycled holder passes the page now at its position.
        holder.binding.itemLayout.setOnClickListener {
            listener(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpSupportHolder {
        val binding =
            ItemHelpSupportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HelpSupportHolder(binding)
    }

    inner class HelpSupportHolder(val binding: ItemHelpSupportBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val DEFAULT_VIEW_TYPE = 0
    }
}
