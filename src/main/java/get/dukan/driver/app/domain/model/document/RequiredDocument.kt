/*
 * A required document entry whose mutable fields hold its uploaded Document and upload flags,
 * which default to null and false.
 */
package get.dukan.driver.app.domain.model.document

data class RequiredDocument(
    val id: Int,
    val key: String,
    val name: String,
    var uploadedDocument: Document? = null,
    var hasFileToUpload: Boolean = false,
    var hiddenInputFileCanUpload: Boolean = false
)
