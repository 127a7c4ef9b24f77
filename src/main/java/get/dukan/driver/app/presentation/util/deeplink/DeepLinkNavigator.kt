/*
 * Declares the DeepLinkNavigator class, which has no members or behaviour.
 */
package get.dukan.driver.app.presentation.util.deeplink

class DeepLinkNavigator {
}
