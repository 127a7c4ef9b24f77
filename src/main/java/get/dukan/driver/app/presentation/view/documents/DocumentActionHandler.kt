/*
 * Handles a row action on a required document. It first stores the document's key as the
 * fragment's pendingTitle. It then either opens an image picker that crops and compresses the
 * image and passes its intent to ImagePickerUtil, or passes the document to a
 * DocumentResultHandler of type 7, which falls into that handler's document-viewer branch.
 */
package get.dukan.driver.app.presentation.view.documents

import com.github.dhaval2404.imagepicker.ImagePicker
import get.dukan.driver.app.domain.model.document.RequiredDocument
import get.dukan.driver.app.presentation.util.ImagePickerUtil

class DocumentActionHandler(private val fragment: DocumentUploadFragment) :
    Function2<RequiredDocument, String, Unit> {
    override fun invoke(document: RequiredDocument, actionName: String) {
        val title = document.key
        // Set before the picker opens, because the type 1 result handler reads pendingTitle to
        // know which document a returned file belongs to.
        fragment.pendingTitle = title
        if (actionName == "UPLOAD_IMAGE") {
            val imagePickerUtil = ImagePickerUtil.getInstance()
            // Cropped image, at most 1 MB and 1080x1080
            ImagePicker.with(fragment)
                .crop()
                .compress(1024)
                .maxResultSize(1080, 1080)
                .createIntent { intent -> imagePickerUtil.launch(intent) }

        } else if (actionName == "SHOW_DOCUMENT") {
            DocumentResultHandler(fragment, 7)(document)
        }
    }
}
