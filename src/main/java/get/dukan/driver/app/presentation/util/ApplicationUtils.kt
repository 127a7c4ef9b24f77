/*
 * Returns the second hyphen-separated part of the build's version name, so 1.4-2.0 gives 2.0.
 */
package get.dukan.driver.app.presentation.util

import get.cari.driver.app.BuildConfig

fun getVersionName():String {
    return BuildConfig.VERSION_NAME.split("-")[1]
}
