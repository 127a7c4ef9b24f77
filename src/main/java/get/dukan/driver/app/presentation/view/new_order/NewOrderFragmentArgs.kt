/*
 * Rebuilds the required NotificationOrder navigation argument from a Bundle; fromBundle throws
 * instead of returning when the key is absent or its value is null, so a built
 * NewOrderFragmentArgs always holds an order.
 */
package get.dukan.driver.app.presentation.view.new_order

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.driver.app.domain.model.order.NotificationOrder
import java.io.Serializable

data class NewOrderFragmentArgs(
  val notificationOrder: NotificationOrder
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewOrderFragmentArgs {
      // Set before reading so the bundle unparcels NotificationOrder with this class's loader.
      bundle.setClassLoader(NewOrderFragmentArgs::class.java.classLoader)
      val __notificationOrder : NotificationOrder?
      if (bundle.containsKey("notificationOrder")) {
        // The check looks at the declared class, so every bundle passes or fails it the same way;
        // the value is then read untyped and cast.
        if (Parcelable::class.java.isAssignableFrom(NotificationOrder::class.java) ||
            Serializable::class.java.isAssignableFrom(NotificationOrder::class.java)) {
          __notificationOrder = bundle.get("notificationOrder") as NotificationOrder?
        } else {
          throw UnsupportedOperationException(NotificationOrder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null still fails, since the field is non-null.
        if (__notificationOrder == null) {
          throw IllegalArgumentException("Argument \"notificationOrder\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"notificationOrder\" is missing and does not have an android:defaultValue")
      }
      return NewOrderFragmentArgs(__notificationOrder)
    }
  }
}
