/*
 * Holds one required-document entry read from JSON, and turns it into the domain RequiredDocument
 * by copying its fields.
 */
package get.dukan.driver.app.data.dto.document

import com.google.gson.annotations.SerializedName
import get.dukan.driver.app.domain.model.document.RequiredDocument

data class RequiredDocumentDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("key")
    val key: String,
    @SerializedName("name")
    val name: String
) {

    fun toRequiredDocument(): RequiredDocument {
        return RequiredDocument(id, key, name)
    }

}
