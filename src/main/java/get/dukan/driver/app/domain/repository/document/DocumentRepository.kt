package get.dukan.driver.app.domain.repository.document

interface DocumentRepository {
    /**
     * Field values may be null; keys are passed through as given.
     */
    suspend fun submitDocument(fields: HashMap<String, Any?>): Any
    suspend fun getDocuments(): Any
    suspend fun getDocumentTypes(): Any
}
