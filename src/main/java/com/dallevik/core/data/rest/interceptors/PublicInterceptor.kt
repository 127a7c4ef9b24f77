/*
 * Sets two headers through RequestInterceptor; Accept-Language carries only LangHelper's language
 * code, such as "ar", with no country part.
 */
package com.dallevik.core.data.rest.interceptors

import com.dallevik.core.util.LangHelper
import okhttp3.Request

/**
 * The headers every request carries: JSON answers, in the app's language.
 */
class PublicInterceptor : RequestInterceptor() {
    override fun decorate(builder: Request.Builder) {
        builder.header("Accept", "application/json")
        builder.header("Accept-Language", LangHelper.getLanguage())
    }
}
