package com.dallevik.core.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private fun apiDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date)

/** The first day of a range, as the API takes it; today when none is set. */
fun Date?.formatStartDate(): String = apiDate(this ?: Date())

/** The last day of a range, as the API takes it; today when none is set. */
fun Date?.formatEndDate(): String = apiDate(this ?: Date())
