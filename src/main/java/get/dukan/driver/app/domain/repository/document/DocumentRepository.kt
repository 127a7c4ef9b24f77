package get.dukan.driver.app.domain.repository.document

import get.dukan.driver.app.domain.model.document.Document
import get.dukan.driver.app.domain.model.document.RequiredDocument

interface DocumentRepository {
    /**
     * Uploads the picked files, keyed by document key; returns the documents now on the server.
     */
    suspend fun uploadDocuments(map: HashMap<String, Any>): List<Document>
    suspend fun getRequiredDocuments(): List<RequiredDocument>
    suspend fun getDocuments(): List<Document>
}
