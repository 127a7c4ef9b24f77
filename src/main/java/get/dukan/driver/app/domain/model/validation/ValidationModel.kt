/*
 * Result of one validation check, with an optional message resource id.
 */
package get.dukan.driver.app.domain.model.validation

data class ValidationModel(
    val isValid: Boolean,
    val validationMessageResourceId: Int = -1
)
