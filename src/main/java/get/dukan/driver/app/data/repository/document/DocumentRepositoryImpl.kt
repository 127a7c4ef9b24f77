/*
 * Bridges the document data source to domain models for uploading documents, listing required
 * documents and listing the driver's documents. All three methods turn a Success into a mapped
 * list of the response's results(). A null body throws EmptyBodyException, and an Error rethrows
 * its exception, so no method returns null.
 */
package get.dukan.driver.app.data.repository.document

import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result

import get.dukan.driver.app.data.api.documents.DocumentDataSource
import get.dukan.driver.app.domain.model.document.Document
import get.dukan.driver.app.domain.model.document.RequiredDocument
import get.dukan.driver.app.domain.repository.document.DocumentRepository

class DocumentRepositoryImpl(
    val dataSource: DocumentDataSource
) : DocumentRepository {

    override suspend fun uploadDocuments(map: HashMap<String, Any>): List<Document> {
        // Each value is cast to ByteArray before the data source is called, so any other value
        // type throws ClassCastException and nothing is uploaded; keys pass through unchanged.
        return when (val result = dataSource.uploadDocuments(map.mapValues { it.value as ByteArray })) {
            is Result.Success -> result.data?.let { it.results().map { documentDto -> documentDto.toDocument() } } ?: throw EmptyBodyException()
            is Result.Error -> throw result.exception
        }
    }

    override suspend fun getRequiredDocuments(): List<RequiredDocument> {
        // Each result entry becomes a RequiredDocument through toRequiredDocument, in the order
        // results() returns them.
        return when(val result = dataSource.getRequiredDocuments()) {
            is Result.Success -> result.data?.let { response -> response.results().map { requiredDocumentDto -> requiredDocumentDto.toRequiredDocument() } } ?: throw EmptyBodyException()
            is Result.Error -> throw result.exception
        }
    }

    override suspend fun getDocuments(): List<Document> {
        return when(val result = dataSource.getDocuments()) {
            is Result.Success -> result.data?.let { response -> response.results().map { documentDto -> documentDto.toDocument() } } ?: throw EmptyBodyException()
            is Result.Error -> throw result.exception
        }
    }
}
