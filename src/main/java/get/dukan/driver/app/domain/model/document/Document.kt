/*
 * Pairs a document file reference with an optional RequiredDocument; documentFile can be
 * reassigned.
 */
package get.dukan.driver.app.domain.model.document

data class Document(
    val id: Int,
    var documentFile: String,
    val requiredDocument: RequiredDocument?
)
