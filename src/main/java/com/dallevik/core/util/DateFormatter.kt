/*
 * Converts Dates to text: apiDate gives the API's day form, and the other functions give display
 * forms in the device locale, one of them in a named time zone. Null dates become the current
 * moment, and each call builds its own SimpleDateFormat.
 */
package com.dallevik.core.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The day is taken in the device's default time zone.
 */
private fun apiDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date)

/**
 * The first day of a range, as the API takes it; today when none is set.
 */
fun Date?.formatStartDate(): String = apiDate(this ?: Date())

/**
 * The last day of a range, as the API takes it; today when none is set.
 */
fun Date?.formatEndDate(): String = apiDate(this ?: Date())

/**
 * A date and time as the store's own time zone shows them.
 */
fun formatDate(timezone: String, date: Date): String =
    SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone(timezone) }.format(date)

/**
 * Same result as formatDate(timezone, date); an unknown zone ID makes TimeZone.getTimeZone fall
 * back to GMT.
 */
fun formatDateInZone(timezone: String, date: Date): String = formatDate(timezone, date)

/**
 * A day of a range, as the dashboard shows it.
 */
fun formatDate(date: Date): String = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date)

/**
 * As formatDate; today when none is set.
 */
fun formatDisplayDate(date: Date?): String = formatDate(date ?: Date())
