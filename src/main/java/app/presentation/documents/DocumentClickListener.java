/*
 * Handles taps on a document row. The id chooses between clearing the row's pending file and
 * passing the document, with a SHOW_DOCUMENT or UPLOAD_IMAGE action string, to the adapter's
 * listener.
 */
package app.presentation.documents;

import android.view.View;

import get.dukan.driver.app.domain.model.document.RequiredDocument;
import get.dukan.driver.app.presentation.view.documents.adapter.DocumentUploadAdapter;

public final class DocumentClickListener implements View.OnClickListener {

    public final RequiredDocument document;
    public final DocumentUploadAdapter adapter;
    // 0 clears the pending upload, 1 shows the document, anything else uploads an image
    public final int id;

    public DocumentClickListener(DocumentUploadAdapter adapter, RequiredDocument document, int id) {
        this.id = id;
        this.adapter = adapter;
        this.document = document;
    }
    /**
     * This two-argument form always sets id 0, so it only builds the clear-pending-upload handler.
     */
    public DocumentClickListener(RequiredDocument document, DocumentUploadAdapter adapter) {
        this.id = 0;
        this.document = document;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        switch (this.id) {
            case 0:
                // The flag is changed on the shared document object first, and only then is the
                // adapter's refresh called, so the list reflects the cleared state.
                this.document.setHasFileToUpload(false);
                this.adapter.refresh();
                return;
            case 1:
                this.adapter.listener.invoke(this.document, "SHOW_DOCUMENT");
                return;
            default:
                this.adapter.listener.invoke(this.document, "UPLOAD_IMAGE");
                return;
        }
    }


}
