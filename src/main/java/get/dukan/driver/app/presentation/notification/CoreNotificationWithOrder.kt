/*
 * Final class whose only member is an empty companion object.
 */
package get.dukan.driver.app.presentation.notification

class CoreNotificationWithOrder(
) {
    companion object
}
