/*
 * Open class with no constructor parameters and an empty companion object.
 */
package get.dukan.driver.app.presentation.notification

open class CoreNotification(
) {
    companion object
}
