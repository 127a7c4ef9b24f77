/*
 * Turns a raw link string into a DeepLinkActions value by extracting a route and its query
 * parameters, then matching the route against known paths. Long-scheme links take the route from
 * the URI path, and short-scheme links take it from the host.
 */
package get.dukan.driver.app.presentation.util.deeplink

import android.content.Context
import android.net.Uri
import get.cari.driver.app.R

fun handleDeepLink(
    context: Context,
    link: String,
    callback: (
        isValid: Boolean,
        action: DeepLinkActions
    ) -> Unit
) {
    val shortScheme = "${context.getString(R.string.deep_link_short_scheme)}://"
    // The long scheme is checked first, so a link containing both forms is read as a long-scheme
    // link.
    val longScheme = "${context.getString(R.string.deep_link_long_scheme)}/"
    val uri = Uri.parse(link)
    val path = when {
        link.contains(longScheme, ignoreCase = true) -> {
            // Only links mentioning /driver keep a path; for example, a path of
            // /driver/orders/details becomes orders/details.
            if (link.contains("/driver", ignoreCase = true)) uri.path
                ?.removePrefix("/driver/")
            else ""
        }

        link.contains(shortScheme, ignoreCase = true) -> {
            // For short-scheme links the route is the URI host, the part right after the scheme.
            uri.host
        }

        else -> ""
    }
    // If a parameter name repeats, only its first value is kept, because Uri.getQueryParameter
    // returns the first value.
    val queryParameters = uri.queryParameterNames
        .associateWith { uri.getQueryParameter(it) }
    val nextAction = if (path.isNullOrBlank()) DeepLinkActions.None
    else when (path) {
        "home" -> DeepLinkActions.Home
        "orders" -> DeepLinkActions.Orders
        "orders/details" -> {
            // A non-numeric id such as order_id=abc yields None, while order_id=42 yields
            // OrderDetails(42).
            val orderId = queryParameters["order_id"]?.toIntOrNull()
            if (orderId == null) DeepLinkActions.None
            else DeepLinkActions.OrderDetails(orderId)
        }

        "orders/update" -> {
            val orderId = queryParameters["order_id"]
            val orderStage = queryParameters["order_notification_stage"]
            if (orderId.isNullOrBlank() || orderStage.isNullOrBlank()) DeepLinkActions.None
            else DeepLinkActions.OrderUpdate(
                orderId = orderId,
                orderNotificationStage = orderStage
            )
        }

        "account" -> DeepLinkActions.Account
        "account/required_documents" -> DeepLinkActions.RequiredDocuments
        "account/vehicles" -> DeepLinkActions.Vehicles
        "account/bank_details" -> DeepLinkActions.BankDetails
        "account/about_us" -> DeepLinkActions.AboutUs
        "account/language" -> DeepLinkActions.Language
        "account/status" -> DeepLinkActions.AccountStatus

        // Unknown paths are ignored without notifying the callback
        else -> return
    }
    // isValid is always true here: blank paths arrive as None, and unknown paths have already
    // returned.
    callback(
        true,
        nextAction
    )
}
