/*
 * Handles the document upload screen's clicks. Type 0 navigates up, and any other type checks
 * whether the documents can be submitted. The fragment's chosen files are first copied into the
 * view model. Each required document then passes if a chosen file exists under its key or it
 * already has an uploaded file. The result is sent as a ValidationModel on the view model's
 * navigation event.
 */
package get.dukan.driver.app.presentation.view.documents;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.dallevik.core.util.SingleLiveEvent;

import get.cari.driver.app.R;
import get.dukan.driver.app.domain.model.document.Document;
import get.dukan.driver.app.domain.model.document.RequiredDocument;
import get.dukan.driver.app.domain.model.validation.ValidationModel;

import java.util.Iterator;
import java.util.List;

public final class DocumentUploadClickListener implements View.OnClickListener {
    public final int type;
    public final DocumentUploadFragment fragment;
    public DocumentUploadClickListener(DocumentUploadFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: FragmentKt.findNavController(fragment).navigateUp(); break;
            default:
                DocumentUploadFragment uploadFragment = this.fragment;
                // This copy must come before the loop, since the loop reads the chosen files back
                // from the view model.
                uploadFragment.getViewModel().setDocumentFiles(uploadFragment.getDocumentFiles());
                DocumentUploadViewModel viewModel = uploadFragment.getViewModel();
                SingleLiveEvent singleLiveEvent = viewModel.getNavigationEvent();
                List requiredDocuments = (List)viewModel.requiredDocuments.getValue();
                // If the required-document list has no value yet, nothing is emitted and the click
                // has no visible effect.
                if (requiredDocuments != null) {
                    validation: {
                        Iterator iterator = requiredDocuments.iterator();

                        while(true) {
                            // Reaching the end means every document passed, and an empty list
                            // passes at once; -1 stands for no message resource.
                            if (!iterator.hasNext()) {
                                singleLiveEvent.setValue(new ValidationModel(true, -1));
                                break;
                            }

                            RequiredDocument requiredDocument = (RequiredDocument)iterator.next();
                            // A newly chosen file counts even when nothing was uploaded before.
                            // For example, with required A and B, chosen files {A} and no uploaded
                            // file for B, A passes and B fails.
                            if (!viewModel.getDocumentFiles().containsKey(requiredDocument.getKey())) {
                                Document uploadedDocument = requiredDocument.getUploadedDocument();
                                String documentFile;
                                if (uploadedDocument != null) {

                                    documentFile = uploadedDocument.getDocumentFile();
                                } else {
                                    documentFile = null;
                                }

                                // A missing uploaded document and an uploaded one without a file
                                // are both treated as missing. The first such document emits the
                                // failure message and leaves the labelled block, so later
                                // documents are not checked.
                                if (documentFile == null) {
                                    singleLiveEvent.setValue(new ValidationModel(false, R.string.upload_document_msg));
                                    break validation;
                                }
                            }
                        }
                    }
                }
        }
    }
}
