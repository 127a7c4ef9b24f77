package com.dallevik.core.util

import kotlinx.coroutines.delay

/**
 * Runs block up to maxRetries + 1 times; a zero or negative maxRetries goes straight to the final
 * attempt. onFailure runs only when the final attempt fails too.
 */
suspend fun <T> retryBackoff(
    maxRetries: Int,
    maxDelayMillis: Long = 5000,
    backoffFactor: Double = 2.0,
    block: suspend () -> T,
    onFailure: () -> Unit = {}
) {
    // Starting at 0, the first attempt runs without waiting; the retries wait 100 ms, then longer.
    var delayTime = 0L
    repeat(maxRetries) {
        delay(delayTime)
        delayTime = (delayTime * backoffFactor).toLong().coerceAtLeast(100).coerceAtMost(maxDelayMillis)
        try {
            block()
            return
        } catch (e: Exception) {
            // Continue retrying
        }
    }
    // After all retries have been attempted, make a final attempt
    delay(delayTime)
    // An exception from this last attempt reaches the caller, after onFailure.
    try {
        block()
    } catch (e: Exception) {
        onFailure()
        throw e
    }
}
