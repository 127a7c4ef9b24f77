/*
 * Loads the uploaded documents, then the required documents paired with those uploads, and uploads
 * the files the fragment collected. Each operation runs in viewModelScope on the main context with
 * the base exceptionHandler and wraps its repository call in showLoading and hideLoading. A
 * repository call that throws ends its coroutine before hideLoading and any later steps run.
 */
package get.dukan.driver.app.presentation.view.documents

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.driver.app.domain.model.document.Document
import get.dukan.driver.app.domain.model.document.RequiredDocument
import get.dukan.driver.app.domain.repository.document.DocumentRepository
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class DocumentUploadViewModel(
    val documentRepository: DocumentRepository,
    userRepository: UserRepository,
    contextProvider: CoroutineContextProvider,
): BaseViewModel<DocumentUploadFragmentArgs>(userRepository, contextProvider) {

    /**
     * Set by the fragment from its navigation arguments.
     */
    var isFromSignupFlow: Boolean = false
    // Live data for error messages
    val errorMessage = SingleLiveEvent<String>()

    // Signals that an upload finished, or that there was nothing to upload
    val uploadSucceeded: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    val uploadFailed: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

    @JvmField val requiredDocuments: SingleLiveEvent<List<RequiredDocument>> = SingleLiveEvent<List<RequiredDocument>>()

    val uploadedDocuments: SingleLiveEvent<List<Document>> = SingleLiveEvent<List<Document>>()

    /**
     * Replaced by the fragment just before upload; keys are document identifiers and values are
     * the picked image bytes.
     */
    var documentFiles = HashMap<String, Any>()

    fun getUploadedDocuments() {
        viewModelScope.launch(contextProvider.main + (exceptionHandler)) {
            showLoading()
            val docs: List<Document> = documentRepository.getDocuments()
            uploadedDocuments.value = docs
            hideLoading()
            // Launched only after uploadedDocuments is set, so the matching below sees the fresh
            // list.
            getRequiredDocuments()
        }
    }

    fun getRequiredDocuments() {
        viewModelScope.launch(contextProvider.main + (exceptionHandler)) {
            showLoading()
            val requiredDocs: List<RequiredDocument> = documentRepository.getRequiredDocuments()
            // Match each required document with an uploaded document if it exists
            requiredDocs.forEach { requiredDoc ->
                val matchingDoc =
                    uploadedDocuments.value?.firstOrNull { doc ->
                        doc.requiredDocument != null && doc.requiredDocument?.key == requiredDoc.key
                    }
                // The first uploaded document whose requiredDocument key equals this key wins. For
                // keys A and B with one upload tied to B, A gets null and false, and B gets that
                // upload and true.
                requiredDoc.uploadedDocument = matchingDoc
                requiredDoc.hasFileToUpload = matchingDoc != null
            }
            requiredDocuments.value = requiredDocs
            hideLoading()
        }
    }

    fun uploadRequiredDocuments() {

        viewModelScope.launch(contextProvider.main + (exceptionHandler)) {
            showLoading()

            val uploaded: List<Document> =
                documentRepository.uploadDocuments(documentFiles)
            // The returned list replaces uploadedDocuments, and uploadSucceeded is set to true in
            // either flow; the fragment chooses the follow-up by isFromSignupFlow.
            uploadedDocuments.value = uploaded
            if (isFromSignupFlow){
                uploadSucceeded.value = true
            }
            else{
                uploadSucceeded.value = true
            }
            hideLoading()
        }

    }

}
