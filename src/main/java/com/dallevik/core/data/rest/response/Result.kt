/*
 * Error extends Result<Nothing>, so one Error value fits a Result of any type, and a when over
 * both subclasses needs no else.
 */
package com.dallevik.core.data.rest.response

/**
 * The outcome of a remote call: the body of a successful response (null when it had none), or
 * the exception that describes the failure.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T?) : Result<T>()

    data class Error(val exception: Exception) : Result<Nothing>()
}
