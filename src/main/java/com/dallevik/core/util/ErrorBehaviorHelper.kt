/*
 * Every predicate reduces to isFatal, which is true only for a NotFoundException. isBlocking,
 * isBlockingError, isCriticalError and shouldNavigateBack equal it, while isNotFatal and
 * isRecoverable negate it, so a ServerException, for instance, is recoverable. @JvmStatic lets
 * Java call each one as a static method.
 */
package com.dallevik.core.util

import com.dallevik.core.data.exception.NotFoundException

/**
 * How a screen treats an error it shows: a fatal one (what the screen shows no longer exists)
 * blocks the screen, so its dialog leads back; any other one can be dismissed and tried again.
 */
object ErrorBehaviorHelper {
    @JvmStatic
    fun isFatal(error: Throwable): Boolean = error is NotFoundException

    @JvmStatic
    fun isNotFatal(error: Throwable): Boolean = !isFatal(error)

    @JvmStatic
    fun isRecoverable(error: Throwable): Boolean = !isFatal(error)

    @JvmStatic
    fun isBlocking(error: Throwable): Boolean = isFatal(error)

    @JvmStatic
    fun isBlockingError(error: Throwable): Boolean = isFatal(error)

    @JvmStatic
    fun isCriticalError(error: Throwable): Boolean = isFatal(error)

    @JvmStatic
    fun shouldNavigateBack(error: Throwable): Boolean = isFatal(error)
}
