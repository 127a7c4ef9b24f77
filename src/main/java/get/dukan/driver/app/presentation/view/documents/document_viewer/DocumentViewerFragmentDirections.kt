/*
 * Has no navigation actions, because the private constructor and empty companion give nothing to
 * call.
 */
package get.dukan.driver.app.presentation.view.documents.document_viewer

class DocumentViewerFragmentDirections private constructor() {
    companion object {
    }
}
