/*
 * Contract for fetching the support pages; the call suspends, so it runs from a coroutine.
 */
package get.dukan.driver.app.domain.repository.general

import get.dukan.driver.app.domain.model.general.SupportPage

interface GeneralRepository{
    suspend fun getSupportPages(): List<SupportPage>
}
