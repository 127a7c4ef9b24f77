/*
 * Holds a support page entry read from JSON, and turns it into the domain SupportPage.
 */
package get.dukan.driver.app.data.dto.general

import com.google.gson.annotations.SerializedName
import get.dukan.driver.app.domain.model.general.SupportPage

data class SupportPageDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("link")
    val link: String,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("title")
    val title: String?
) {

    fun toSupportPage(): SupportPage {
        // link is always present, while slug and title may be null and are passed on unchanged.
        return SupportPage(id, link, slug, title)
    }

}
