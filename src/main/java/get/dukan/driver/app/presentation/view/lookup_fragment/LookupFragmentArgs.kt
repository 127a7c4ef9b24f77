/*
 * Holds the lookup dialog's navigation arguments and rebuilds them from a Bundle. fromBundle reads
 * three keys in order, title, dataList and dataType, and throws IllegalArgumentException at the
 * first one that is missing, or that holds null in the case of dataList or dataType. The class
 * loader is set first so the stored KeyValueList can be read back from the bundle.
 */
package get.dukan.driver.app.presentation.view.lookup_fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.driver.app.domain.model.lookup.KeyValueList
import java.io.Serializable

data class LookupFragmentArgs(
    val title: Int,
    val dataList: KeyValueList,
    val dataType: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LookupFragmentArgs {
            bundle.classLoader = LookupFragmentArgs::class.java.classLoader
            val __title : Int
            if (bundle.containsKey("title")) {
                // getInt runs only after containsKey succeeds, so a missing title fails instead of
                // quietly becoming 0.
                __title = bundle.getInt("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __dataList : KeyValueList?
            if (bundle.containsKey("dataList")) {
                // Guards the untyped bundle.get: KeyValueList must be Parcelable or Serializable,
                // or UnsupportedOperationException is thrown even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(KeyValueList::class.java) || Serializable::class.java.isAssignableFrom(KeyValueList::class.java)) {
                    __dataList = bundle.get("dataList") as KeyValueList?
                } else {
                    throw UnsupportedOperationException(KeyValueList::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dataList\" is missing and does not have an android:defaultValue")
            }
            if (__dataList == null) {
                throw IllegalArgumentException("Argument \"dataList\" is marked as non-null but was passed a null value.")
            }
            val __dataType: String
            if (bundle.containsKey("dataType")) {
                // A key that is present but holds null is rejected here, in the same way as the
                // null check on dataList.
                __dataType = bundle.getString("dataType") ?: throw IllegalArgumentException("Argument \"dataType\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"dataType\" is missing and does not have an android:defaultValue")
            }
            return LookupFragmentArgs(__title, __dataList, __dataType)
        }
    }
}
