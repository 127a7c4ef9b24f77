/*
 * Handles values delivered to DocumentUploadFragment. Each numeric type casts the value it
 * receives to the kind that type expects, so a mismatched value throws a ClassCastException. The
 * result updates the fragment's view model, adapter, navigation or activities. Types 0 to 6 each
 * have their own branch. Any other type, such as the 7 used by DocumentActionHandler, opens the
 * viewer for a document's stored file. Type 1 depends on pendingTitle having been set before the
 * file arrives.
 */
package get.dukan.driver.app.presentation.view.documents

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import get.cari.driver.app.R
import get.dukan.driver.app.domain.model.document.RequiredDocument
import get.dukan.driver.app.domain.model.validation.ValidationModel
import get.dukan.driver.app.presentation.util.setPreviousSavedState
import get.dukan.driver.app.presentation.view.account.ActionDispatcher
import get.dukan.driver.app.presentation.view.location_request.LocationRequestActivity
import java.io.File

// Callbacks of DocumentUploadFragment; type selects which one this instance handles
class DocumentResultHandler(private val fragment: DocumentUploadFragment, val type: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val validationModel = value as ValidationModel
                // An invalid model shows an error dialog with its message resource and stops. A
                // valid model with no collected files sets uploadFailed instead of uploading.
                if (!validationModel.isValid) {
                    DialogBuilder.show(
                        fragment.requireContext(),
                        false,
                        fragment.getString(R.string.error),
                        fragment.getString(validationModel.validationMessageResourceId)
                    ).show()
                    return
                } else if (fragment.viewModel.documentFiles.isEmpty()) {
                    fragment.viewModel.uploadFailed.value = (true)
                } else {
                    fragment.viewModel.uploadRequiredDocuments()
                }
            }

            1 -> {
                value as File
                // With no pendingTitle, the file is ignored.
                val title = fragment.pendingTitle
                if (title != null) {
                    // The whole file is read into memory and stored under the title. The matching
                    // item is then marked as having a file, which makes DocumentUploadAdapter show
                    // its view controls in place of the upload area.
                    val bytes = value.readBytes()
                    fragment.documentFiles[title] = bytes
                    // Both lookups update only the first document whose key equals the title. If
                    // that document has no uploadedDocument, its path is not recorded.
                    fragment.viewModel.requiredDocuments.value?.firstOrNull { it.key == title }
                        ?.hasFileToUpload = true
                    fragment.viewModel.requiredDocuments.value?.firstOrNull { it.key == title }
                        ?.uploadedDocument?.documentFile = value.absolutePath
                    fragment.adapter.notifyDataSetChanged()
                }
            }

            2 -> {
                val navDirections = value as NavDirections
                // Exceptions from navigate, such as a direction that is not valid from the current
                // destination, are caught and ignored.
                try {
                    fragment.findNavController().navigate(navDirections)
                } catch (ignored: Exception) {
                }
            }

            3 -> {
                val th = value as Throwable
                DialogBuilder.show(
                    fragment.requireContext(),
                    !ErrorBehaviorHelper.isFatal(th),
                    fragment.getString(R.string.error),
                    th.message,
                    ActionDispatcher(7, th, fragment)
                ).show()
            }

            4 -> {
                // Copies the list, then refills the adapter's own ArrayList in place, so the
                // adapter keeps the same reference.
                val list = (value as List<RequiredDocument>).toMutableList()
                fragment.adapter.items.also {
                    it.clear()
                    it.addAll(list)
                }
                fragment.adapter.notifyDataSetChanged()
            }

            5 -> {
                value as Boolean
                // Does nothing if the fragment is detached. Otherwise it starts
                // LocationRequestActivity and finishes this activity and those below it in the
                // task that share its affinity.
                fragment.activity?.also {
                    it.startActivity(
                        Intent(
                            it,
                            LocationRequestActivity::class.java
                        )
                    )
                    it.finishAffinity()
                }
            }

            6 -> {
                value as Boolean
                fragment.setPreviousSavedState("refresh", true)
            }

            else -> {
                val document = value as RequiredDocument
                // The viewer opens only when a file path is stored. The path is passed as
                // documentUrl, and the signup flow navigates to a different viewer destination.
                document.uploadedDocument?.documentFile?.also {
                    val bundle = Bundle()
                    bundle.putString("documentUrl", it)
                    if (fragment.viewModel.isFromSignupFlow) {
                        fragment.findNavController().navigate(R.id.documentViewerFragment4, bundle)
                    } else {
                        fragment.findNavController().navigate(R.id.documentViewerFragment3, bundle)
                    }
                }
            }
        }

    }
}
