/*
 * Shows each required document as a row with its name and either a view area or an upload area,
 * chosen by hasFileToUpload. The delete icon, the view button and the upload area each get a
 * DocumentClickListener built from this adapter and the row's document. Callers such as
 * DocumentResultHandler refill items in place.
 */
package get.dukan.driver.app.presentation.view.documents.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import get.dukan.driver.app.databinding.ItemUploadDocumentBinding
import get.dukan.driver.app.domain.model.document.RequiredDocument
import get.dukan.driver.app.presentation.view.documents.DocumentActionHandler
import app.presentation.documents.DocumentClickListener

/**
 * items is used directly as the backing list, so changes made to it from outside only appear after
 * a notify call.
 */
class DocumentUploadAdapter(
    val items: ArrayList<RequiredDocument>,
    @JvmField val listener: DocumentActionHandler
) : RecyclerView.Adapter<DocumentUploadAdapter.DocumentViewHolder>() {
    override fun getItemCount() = items.size

    fun refresh() = notifyDataSetChanged()

    /**
     * Replaces the contents in place, keeping the same ArrayList, then redraws all rows.
     */
    fun submitList(list: List<RequiredDocument>) {
        items.clear()
        items.addAll(list)
        refresh()
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val document = items[position]
        val binding = holder.binding
        val titleTextView = binding.documentTitleTextView
        val viewContainer = binding.viewContainerLayout
        val uploadContainerLayout = binding.uploadContainerLayout
        with(titleTextView) {
            text = document.name
        }

        // Exactly one container is visible: a pending file shows the view controls, otherwise the
        // upload prompt appears.
        if (document.hasFileToUpload) {
            viewContainer.visibility = View.VISIBLE
            uploadContainerLayout.visibility = View.GONE
        } else {
            viewContainer.visibility = View.GONE
            uploadContainerLayout.visibility = View.VISIBLE
        }
        // Listeners are set again on every bind, so a recycled row acts on its current document.
        with(binding.deleteDocumentImageView) {
            setOnClickListener(DocumentClickListener(document, this@DocumentUploadAdapter))
        }
        with(binding.viewButtonLayout) {
            setOnClickListener(DocumentClickListener(this@DocumentUploadAdapter, document, 1))
        }
        uploadContainerLayout.setOnClickListener(DocumentClickListener(this, document, 2))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder =
        DocumentViewHolder(
            ItemUploadDocumentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class DocumentViewHolder(val binding: ItemUploadDocumentBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object
}
