/*
 * Every context leads back to main: io returns main, and coroutineContext, io(), dispatcher() and
 * bg() all return io. A subclass that overrides main or io therefore changes all of them, and only
 * ioDispatcher stays Dispatchers.Main. DefaultCoroutineContextProvider overrides nothing.
 */
package com.dallevik.core.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The contexts the view models launch on. Their coroutines set LiveData values directly, so every
 * context runs on the main thread; the network calls inside them suspend instead of blocking it.
 */
open class CoroutineContextProvider {
    open val main: CoroutineContext get() = Dispatchers.Main
    open val io: CoroutineContext get() = main
    val ioDispatcher: CoroutineDispatcher get() = Dispatchers.Main
    val coroutineContext: CoroutineContext get() = io

    fun io(): CoroutineContext = io

    fun dispatcher(): CoroutineContext = io

    fun bg(): CoroutineContext = io
}

class DefaultCoroutineContextProvider : CoroutineContextProvider()
