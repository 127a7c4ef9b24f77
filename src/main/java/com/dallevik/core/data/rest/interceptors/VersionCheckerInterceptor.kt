/*
 * Adds App-Version, set to the version name given at construction, through RequestInterceptor; it
 * replaces any earlier header of that name.
 */
package com.dallevik.core.data.rest.interceptors

import okhttp3.Request

/**
 * Tells the server the app's version; it answers 410 to a version it no longer supports.
 */
class VersionCheckerInterceptor(private val versionName: String) : RequestInterceptor() {
    override fun decorate(builder: Request.Builder) {
        builder.header("App-Version", versionName)
    }
}
