package com.dallevik.core.data.rest.response

import com.dallevik.core.data.exception.CoreException

/**
 * A successful response came back without the body the caller needs.
 */
class EmptyBodyException : CoreException("The server sent an empty response.")
