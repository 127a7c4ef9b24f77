/*
 * Shows one document image in a dialog, chosen by the documentUrl navigation argument.
 * onCreateView inflates the binding. onViewCreated then hooks the injected view model's loading
 * state and messages to the screen, makes the close icon dismiss the dialog, and picks how to load
 * the image. A documentUrl beginning with "http" goes to loadImage, and any other string is taken
 * as a file path on the device.
 */
package get.dukan.driver.app.presentation.view.documents.document_viewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import coil.load
import com.dallevik.core.util.loadImage
import get.cari.driver.app.R
import get.dukan.driver.app.presentation.util.showShortToast
import get.dukan.driver.app.databinding.FragmentDocumentViewerDialogBinding
import get.dukan.driver.app.presentation.util.ProgressLoadingHelper
import get.dukan.driver.app.presentation.view.base.BaseDialogFragment
import java.io.File
import org.koin.android.ext.android.inject

class DocumentViewerFragment :
    BaseDialogFragment(
        R.layout.fragment_document_viewer_dialog
    ) {

    /**
     * Set in onCreateView and read in onViewCreated, so onCreateView must run first.
     */
    private lateinit var binding: FragmentDocumentViewerDialogBinding
    private val viewModel: DocumentViewerViewModel by inject()
    private val navArgs: DocumentViewerFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDocumentViewerDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no context, as when the fragment is detached, the loading indicator is not hooked
        // up.
        context?.let {
            ProgressLoadingHelper.getInstance().observeLoading(it, viewModel, this)
        }
        // Tied to the view lifecycle, so toasts stop once the dialog's view is gone.
        viewModel.messageEvent.observe(viewLifecycleOwner, Observer {
            showShortToast(it)
        })
        binding.closeImageView.setOnClickListener { dismiss() }

        // Remote documents go through the shared loader, local ones are read from disk
        if (navArgs.documentUrl.startsWith("http")) {
            binding.documentViewerImageView.loadImage(navArgs.documentUrl)
        } else {
            val imageFile = File(navArgs.documentUrl)
            binding.documentViewerImageView.load(imageFile) {
                // Fades the image in over 100 ms.
                crossfade(100)
            }
        }
    }

}
