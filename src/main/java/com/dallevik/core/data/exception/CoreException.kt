package com.dallevik.core.data.exception

/**
 * A failure of a remote call, with the message to show the user.
 */
open class CoreException(message: String?, cause: Throwable? = null) : Exception(message, cause)

/**
 * 401: the session is no longer valid.
 */
class UnAuthorizedException(message: String?) : CoreException(message)

/**
 * 404.
 */
class NotFoundException(message: String?) : CoreException(message)

/**
 * 5xx.
 */
class ServerException(message: String?) : CoreException(message)

/**
 * 429.
 */
class TooManyRequestsException(message: String?) : CoreException(message)

/**
 * 422: what was asked for has expired.
 */
class ExpiredException(message: String?) : CoreException(message)

/**
 * 410: this version of the app is no longer supported.
 */
class NotSupportedException(message: String?) : CoreException(message)

/**
 * 402.
 */
class PaymentException(message: String?) : CoreException(message)
