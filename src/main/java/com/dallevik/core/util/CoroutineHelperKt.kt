package com.dallevik.core.util

import kotlinx.coroutines.delay

/**
 * Runs block up to maxRetries + 1 times; a zero or negative maxRetries goes straight to the final
 * attempt.
 */
suspend fun <T> retryBackoff(
    maxRetries: Int,
    maxDelayMillis: Long = 5000,
    backoffFactor: Double = 2.0,
    block: suspend () -> T,
    onFailure: () -> Unit = {}
) {
    // Starting at 0, the first attempt runs without waiting.
    var delayTime = 0L
    repeat(maxRetries) {
        delay(delayTime)
        delayTime = (delayTime * backoffFactor).toLong().coerceAtMost(maxDelayMillis)
        try {
            block()
            onFailure()
            return
        } catch (e: Exception) {
            // Continue retrying
        }
    }
    // After all retries have been attempted, make a final attempt
    delay(delayTime)
    // Outside any try, so an exception from this last attempt reaches the caller.
    block()
    onFailure()
}
