/*
 * Exception types for group-order failures, all extending GroupOrderException and so
 * CoreException, so a handler can catch one case or the whole family; unlike the CoreException
 * subclasses, each also keeps the cause passed to it.
 */
package com.dallevik.core.data.exception.groupOrder

import com.dallevik.core.data.exception.CoreException

/**
 * A failure the server reports for a group order, by its error code.
 */
open class GroupOrderException(message: String?, cause: Throwable?) : CoreException(message, cause)

class GroupOrderCancelledException(message: String?, cause: Throwable?) : GroupOrderException(message, cause)

class GroupOrderExpiredException(message: String?, cause: Throwable?) : GroupOrderException(message, cause)

class GroupOrderNotFoundException(message: String?, cause: Throwable?) : GroupOrderException(message, cause)

class GroupOrderNotMemberException(message: String?, cause: Throwable?) : GroupOrderException(message, cause)
