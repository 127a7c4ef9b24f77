/*
 * A country with its phone code and optional flag URL, parcelable so it can be passed in Android
 * bundles.
 */
package get.dukan.driver.app.domain.model.country

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Country(
    val id: Int,
    val name: String,
    val flagUrl: String?,
    val phoneCode: String,
    val countryCode: String = ""
): Parcelable
