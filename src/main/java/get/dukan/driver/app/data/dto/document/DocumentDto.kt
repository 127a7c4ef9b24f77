/*
 * Holds an uploaded document read from JSON, with an optional nested required-document entry, and
 * turns it into the domain Document.
 */
package get.dukan.driver.app.data.dto.document

import com.google.gson.annotations.SerializedName
import get.dukan.driver.app.domain.model.document.Document
import get.dukan.driver.app.domain.model.document.RequiredDocument

data class DocumentDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("document_file")
    val documentFile: String,
    @SerializedName("required_document")
    val requiredDocument: RequiredDocumentDto?
) {

    fun toDocument(): Document {
        return Document(
            id,
            documentFile,
            requiredDocument?.let {
                // If required_document is absent, the Document gets null here; otherwise id, key
                // and name are copied.
                RequiredDocument(it.id, it.key, it.name)
            }
        )

    }

}
