/*
 * Wraps one payment method description in a Parcelable value generated by @Parcelize.
 */
package get.dukan.driver.app.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationOrderPayment(
    val paymentMethodDescription: String
) : Parcelable
