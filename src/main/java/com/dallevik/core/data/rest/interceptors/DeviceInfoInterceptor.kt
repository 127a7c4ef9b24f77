/*
 * Adds three headers through RequestInterceptor; Os-Version is the numeric API level, and
 * Device-Model joins manufacturer and model with one space.
 */
package com.dallevik.core.data.rest.interceptors

import android.os.Build
import okhttp3.Request

/**
 * Tells the server the platform and the device the request comes from.
 */
class DeviceInfoInterceptor : RequestInterceptor() {
    override fun decorate(builder: Request.Builder) {
        builder.header("Platform", "android")
        builder.header("Os-Version", Build.VERSION.SDK_INT.toString())
        builder.header("Device-Model", "${Build.MANUFACTURER} ${Build.MODEL}")
    }
}
