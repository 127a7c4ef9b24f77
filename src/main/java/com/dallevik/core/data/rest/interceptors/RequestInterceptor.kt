/*
 * Base for header-adding interceptors: intercept copies the request into a builder and lets
 * decorate change it. It then passes the rebuilt request on and returns the response untouched.
 */
package com.dallevik.core.data.rest.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * An interceptor that only adds to the request: [decorate] gets the request's builder.
 */
abstract class RequestInterceptor : Interceptor {
    abstract fun decorate(builder: Request.Builder)

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        decorate(builder)
        return chain.proceed(builder.build())
    }
}
