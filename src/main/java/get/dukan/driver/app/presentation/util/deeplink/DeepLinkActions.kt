/*
 * Lists every target a deep link can resolve to; handleDeepLink builds one of these and passes it
 * to its callback.
 */
package get.dukan.driver.app.presentation.util.deeplink

sealed class DeepLinkActions {
    /**
     * Produced for a blank path, or for order links whose required query values are missing or
     * cannot be parsed.
     */
    data object None : DeepLinkActions()

    data object Home : DeepLinkActions()

    data object Orders : DeepLinkActions()

    data class OrderDetails(val orderId: Int?) : DeepLinkActions()

    data class OrderUpdate(
        val orderId: String,
        val orderNotificationStage: String
    ) : DeepLinkActions()

    data object Account : DeepLinkActions()

    data object RequiredDocuments : DeepLinkActions()

    data object Vehicles : DeepLinkActions()

    data object BankDetails : DeepLinkActions()

    data object AboutUs : DeepLinkActions()

    data object Language : DeepLinkActions()

    data object AccountStatus : DeepLinkActions()
}
