/*
 * Runs through RequestInterceptor on every request; with nothing stored under access_token no
 * Authorization header is added, otherwise header() replaces any one already present.
 */
package com.dallevik.core.data.rest.interceptors

import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import okhttp3.Request

/**
 * Sends the stored access token (the temporary one during sign-up) as a bearer token.
 */
class AuthInterceptor(private val preferences: PreferencesDataSource) : RequestInterceptor() {
    override fun decorate(builder: Request.Builder) {
        preferences.getString("access_token")?.let { builder.header("Authorization", "Bearer $it") }
    }
}
