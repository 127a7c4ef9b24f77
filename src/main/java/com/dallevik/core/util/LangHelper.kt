/*
 * Lang lists the offered languages; LangHelper derives the language code, an Arabic check and the
 * layout direction from one current locale.
 */
package com.dallevik.core.util

import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

/**
 * The languages the app offers, with the country its locale tag is built with.
 */
enum class Lang(val languageCode: String, val countryCode: String) {
    ARABIC("ar", "KW"),
    ENGLISH("en", "US")
}

/**
 * The app's current language: the one picked in the app, else the device's.
 */
object LangHelper {
    /**
     * Index 0 is null when no app locale is set, so the device default is used; an empty list on
     * an en-US device thus gives "en".
     */
    private fun locale(): Locale = AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault()

    fun getLanguage(): String = locale().language

    fun isArabic(): Boolean = getLanguage() == Lang.ARABIC.languageCode

    fun isRtl(): Boolean = TextUtils.getLayoutDirectionFromLocale(locale()) == View.LAYOUT_DIRECTION_RTL
}
