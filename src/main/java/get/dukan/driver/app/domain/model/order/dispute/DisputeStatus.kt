/*
 * Converts raw dispute strings into one of two states.
 */
package get.dukan.driver.app.domain.model.order.dispute

enum class DisputeStatus(private val status: String) {
    DISPUTED("disputed"),
    NOT_DISPUTED("not_disputed");

    companion object {
        fun getStatus(status: String): DisputeStatus {
            // Exact, case-sensitive match, so "Disputed" or any unknown text falls back to
            // NOT_DISPUTED.
            return entries.firstOrNull { it.status == status } ?: NOT_DISPUTED
        }
    }
}
