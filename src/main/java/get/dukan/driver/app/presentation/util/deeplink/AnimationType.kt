/*
 * A plain enum with no fields; callers switch on its three constants.
 */
package get.dukan.driver.app.presentation.util.deeplink

/** How a navigation animates: sideways, from the bottom, or not at all. */
enum class AnimationType {
    HORIZONTAL,
    VERTICAL,
    NONE
}
