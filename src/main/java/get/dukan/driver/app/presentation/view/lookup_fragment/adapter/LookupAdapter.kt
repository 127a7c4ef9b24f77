/*
 * Shows lookup entries as rows of tappable text and hands the tapped entry to the listener. The
 * items list is used as given, so later changes to it appear only after the adapter is notified.
 * Each holder inflates one row and is rebound with the entry at its position.
 */
package get.dukan.driver.app.presentation.view.lookup_fragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import get.dukan.driver.app.databinding.ItemLookupBinding
import get.dukan.driver.app.domain.model.lookup.KeyValueModel
import get.dukan.driver.app.presentation.view.lookup_fragment.LookupFragmentCallback

class LookupAdapter(
        val items: ArrayList<Any>,
        @JvmField val listener: LookupFragmentCallback
) : RecyclerView.Adapter<LookupAdapter.KeyValueViewHolder>() {

    inner class KeyValueViewHolder(val binding: ItemLookupBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: KeyValueViewHolder, position: Int) {
        // Every element of items must be a KeyValueModel or this cast throws. The click listener
        // is reset on each bind, so a reused row reports its current entry.
        val keyValue = items[position] as KeyValueModel
        holder.binding.lookupValueTextView.text = keyValue.name
        holder.binding.lookupValueTextView.setOnClickListener {
            listener(keyValue)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyValueViewHolder {
        val binding = ItemLookupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return KeyValueViewHolder(binding)
    }

}
