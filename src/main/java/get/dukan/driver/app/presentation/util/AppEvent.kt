/*
 * Has a single constant, so every AppEvent value is RECEIVED_NOTIFICATION.
 */
package get.dukan.driver.app.presentation.util

/** What the app's event bus carries: a push has arrived. */
enum class AppEvent {
    RECEIVED_NOTIFICATION
}
