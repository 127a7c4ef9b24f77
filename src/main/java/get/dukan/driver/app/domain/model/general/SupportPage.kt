/*
 * Parcelable support-page record: only link is required, slug and title may be null, and id
 * defaults to -1.
 */
package get.dukan.driver.app.domain.model.general

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupportPage(
    var id: Int = -1,
    val link: String,
    val slug: String?,
    val title: String?
) : Parcelable
