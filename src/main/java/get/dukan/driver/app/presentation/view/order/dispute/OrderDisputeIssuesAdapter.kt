/*
 * Renders the dispute issues as rows with a radio-style indicator. Each row's look comes from the
 * issue's isSelected flag, and every click is passed to a ClickActionListener carrying the code 5,
 * this adapter and the clicked issue.
 */
package get.dukan.driver.app.presentation.view.order.dispute

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.util.ClickActionListener
import get.cari.driver.app.R
import get.dukan.driver.app.databinding.ItemOrderDisputeIssueBinding
import get.dukan.driver.app.domain.model.order.dispute.OrderDisputeIssue

/**
 * Dispute Order Adapters
 */
class OrderDisputeIssuesAdapter(@JvmField val issueClickListener: OrderDisputeHandler) :
    RecyclerView.Adapter<OrderDisputeIssuesAdapter.OrderDisputeIssuesHolder>() {

    /**
     * The backing list is filled from outside. getItemCount reads its size, so any change needs a
     * RecyclerView notify call before it shows.
     */
    val issues = ArrayList<OrderDisputeIssue>()
    /**
     * Public and nullable, and no code in this adapter writes it.
     */
    @JvmField var selectedIssue : OrderDisputeIssue? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderDisputeIssuesHolder {
        return OrderDisputeIssuesHolder(
            ItemOrderDisputeIssueBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_order_dispute_issue,
                    parent,
                    false
                )
            )
        )
    }

    override fun getItemCount(): Int = issues.size


    override fun onBindViewHolder(holder: OrderDisputeIssuesHolder, position: Int) {
        val issue = issues[position]
        holder.binding.helpItemDescriptionTextView.text = issue.name
        // Both branches set the image and the background, so a recycled row never keeps the
        // previous item's selection look.
        if (issue.isSelected){
            holder.binding.radioImageView.setImageResource(R.drawable.ic_radio_selected)
            holder.binding.issueContainer.setBackgroundResource(R.drawable.bg_order_dispute_stroke_selected)
        } else {
            holder.binding.radioImageView.setImageResource(R.drawable.ic_radio_unselected)
            holder.binding.issueContainer.setBackgroundResource(R.drawable.bg_order_dispute_stroke_un_selected)
        }
        // A fresh listener is set on every bind, so it always refers to the issue now shown in
        // that row.
        holder.binding.issueContainer.setOnClickListener(ClickActionListener(5, this, issue))
    }

    inner class OrderDisputeIssuesHolder(val binding: ItemOrderDisputeIssueBinding) :
        RecyclerView.ViewHolder(binding.root)
}
