/*
 * Lets the user pick an image for each required document and hands the collected bytes to
 * DocumentUploadViewModel for upload. initViews registers the picker launcher on the shared
 * ImagePickerUtil instance, copies the signup flag into the view model and starts loading
 * documents, while loadData subscribes to the view model's events. A row action records the
 * document in pendingTitle and opens the gallery. handleImagePickerResult then stores that file's
 * bytes in documentFiles, which the continue button passes to the view model.
 */
package get.dukan.driver.app.presentation.view.documents

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import get.cari.driver.app.R
import get.dukan.driver.app.databinding.FragmentSignupDocumentsBinding
import get.dukan.driver.app.domain.model.document.RequiredDocument
import get.dukan.driver.app.presentation.util.ImagePickerUtil
import get.dukan.driver.app.presentation.view.base.BaseFragment
import get.dukan.driver.app.presentation.view.documents.adapter.DocumentUploadAdapter
import java.io.File
import org.koin.android.ext.android.inject

class DocumentUploadFragment : BaseFragment() {

    private lateinit var binding: FragmentSignupDocumentsBinding
    val viewModel by inject<DocumentUploadViewModel>()
    private val navArgs by navArgs<DocumentUploadFragmentArgs>()
    lateinit var adapter: DocumentUploadAdapter
    /**
     * Name of the document whose picker is open. It is set just before the gallery launches, read
     * when the result comes back, and not cleared afterwards.
     */
    var pendingTitle: String? = null
    /**
     * Keys are document keys taken from pendingTitle and values are picked Files. Picking again
     * for the same key replaces the earlier file.
     */
    val documentFiles = HashMap<String, Any>()

    override fun loadData() {
        // The observers are bound to viewLifecycleOwner, so they detach when the fragment's view
        // is destroyed.
        viewModel.messageEvent.observe(viewLifecycleOwner, Observer(DocumentResultHandler(this, 2)))
        viewModel.exceptionEvent.observe(viewLifecycleOwner, Observer(DocumentResultHandler(this, 3)))
        viewModel.requiredDocuments.observe(viewLifecycleOwner, Observer(DocumentResultHandler(this, 4)))
        viewModel.navigationEvent.observe(viewLifecycleOwner, Observer(DocumentResultHandler(this, 0)))
        viewModel.uploadSucceeded.observe(viewLifecycleOwner, ::handleUploadSuccess)
        viewModel.uploadFailed.observe(viewLifecycleOwner, ::handleUploadFailure)
        viewModel.errorMessage.observe(viewLifecycleOwner, ::handleError)
    }

    private fun handleError(errorMessage: String) {
        Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Acts only on true: it shows the success toast, invokes DocumentResultHandler with code 5 in
     * the signup flow or 6 otherwise, then leaves the screen; false is ignored.
     */
    private fun handleUploadSuccess(success: Boolean) {
        if (success) {
            Toast.makeText(
                requireContext(),
                requireContext().getString(R.string.documents_uploaded_sucess),
                Toast.LENGTH_SHORT
            ).show()
            DocumentResultHandler(this, if (viewModel.isFromSignupFlow) 5 else 6)(success)
            findNavController().navigateUp()
        }
    }

    /**
     * Acts only on true, showing the failure toast and leaving the screen.
     */
    private fun handleUploadFailure(failure: Boolean) {
        if (failure) {
            Toast.makeText(
                requireContext(),
                requireContext().getString(R.string.documents_uploaded_failed),
                Toast.LENGTH_SHORT
            ).show()
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignupDocumentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupListeners() {
        binding.viewToolbar.backImage.setOnClickListener { findNavController().navigateUp() }

        binding.continueButton.setOnClickListener {
            // Hands over this map itself, not a copy, so the view model uploads exactly what has
            // been picked so far.
            viewModel.documentFiles = documentFiles
            DocumentUploadClickListener(this, 1).onClick(it)
        }
    }

    override fun initViews() {
        showProgress(viewModel)

        // registerForActivityResult must run before the fragment reaches STARTED. The launcher is
        // kept on the shared ImagePickerUtil instance, so each new registration replaces the
        // previous one.
        ImagePickerUtil.getInstance().launcher = (registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleImagePickerResult
        ))

        // Copied before loading starts because the upload success path reads the flag back from
        // the view model.
        viewModel.isFromSignupFlow = navArgs.isFromSignupFlow

        viewModel.getUploadedDocuments()

        if (navArgs.isFromSignupFlow){
           binding.viewToolbar.titleText.text = getString(R.string.signup)
        }
        else {
            // Outside signup, the steps strip is hidden and the screen is presented as an update
            // of the required documents.
            binding.stepsLayout.visibility = View.GONE
            binding.continueButton.text = getString(R.string.update_btn)
            binding.viewToolbar.titleText.text = getString(R.string.required_documents)
        }
        adapter = DocumentUploadAdapter(
            ArrayList<RequiredDocument>(),
            DocumentActionHandler(this)
        )
        binding.ordersRecyclerView.adapter = adapter
    }

    // Handles image picker result
    private fun handleImagePickerResult(result: ActivityResult) {
        // Cancelled picks and results without an Intent are ignored without any message.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val selectedImageUri: Uri? = result.data!!.data
            val imageFile: File? = ImagePickerUtil.getRealPathFromURI(requireContext(), selectedImageUri)
            if (imageFile != null) {
                pendingTitle?.let {
                    // The whole image is read into memory and stored as bytes, and picking again
                    // for the same key overwrites the earlier entry.
                    documentFiles[it] = imageFile.readBytes()
                    // Finds the required document whose key equals pendingTitle, marks it as
                    // having a file to upload and drops its previous uploaded document.
                    val requiredDoc =
                        viewModel.requiredDocuments.value?.find { doc -> doc.key == pendingTitle }
                    requiredDoc?.hasFileToUpload = true
                    requiredDoc?.uploadedDocument = null
                }
                // Rebinds every row, since the change was made in place on a RequiredDocument
                // rather than through a new list.
                adapter.notifyDataSetChanged()
            } else {
                Toast.makeText(
                    requireContext(), getString(R.string.failed_retrieve_image_file), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Action 0 flips hiddenInputFileCanUpload. Action 1 remembers the document's name and opens
     * the gallery, whose result arrives in handleImagePickerResult. Other codes do nothing.
     */
    private fun actionEvent(action: Int, requiredDocument: RequiredDocument?) {
        when(action){
            0 ->{
                requiredDocument?.hiddenInputFileCanUpload = !requiredDocument?.hiddenInputFileCanUpload!!
            }
            1->{
                requiredDocument?.let {
                    pendingTitle = it.name
                    ImagePickerUtil.pickImageFromGallery(requireContext(), it.name)
                }
            }
        }

    }

    private fun submitList(documents: List<RequiredDocument>) {
        adapter.submitList(documents)
    }

}
