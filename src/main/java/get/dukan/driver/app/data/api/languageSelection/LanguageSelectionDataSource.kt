/*
 * Contract for changing the driver's language, which yields the core library Result holding a
 * DriverDto.
 */
package get.dukan.driver.app.data.api.languageSelection

import get.dukan.driver.app.data.dto.profile.DriverDto

import com.dallevik.core.data.rest.response.Result

import get.dukan.driver.app.data.dto.languageSelection.LanguageSelectionDto

interface LanguageSelectionDataSource {
    suspend fun selectLanguage(dto: LanguageSelectionDto): Result<DriverDto>
}
