/*
 * Each kind carries a lowercase string value alongside its constant name.
 */
package get.dukan.driver.app.presentation.notification

/** The "entity" a push is about; a push without one is informative. */
enum class NotificationEntity(val value: String) {
    ORDERS("orders"),
    INFORMATIVE("informative")
}
