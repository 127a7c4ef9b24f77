/*
 * Base for flow operators that wrap an upstream: subclasses implement e to emit into a collector.
 * With a real channel, c feeds e into the producer scope through a SendingCollector. With
 * OPTIONAL_CHANNEL, collect runs e in the caller's coroutine, merged with this operator's context,
 * and skips the channel.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.foldCopies
import kotlinx.coroutines.internal.countAll

internal abstract class ChannelFlowOperator<S, T> protected constructor() : ChannelFlow<T>(null, 0, null) {

    abstract suspend fun e(collector: FlowCollector<T>)

    final override suspend fun c(scope: ProducerScope<T>) {
        e(SendingCollector(scope))
    }

    final override suspend fun collect(collector: FlowCollector<T>) {
        // Without a channel of its own, run the upstream directly in the collector's context where possible
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val originalContext = coroutineContext
            val hasCopyableElements = context.fold(false) { result, element ->
                result || element is CopyableThreadContextElement<*>
            }
            val flatContext = if (!hasCopyableElements) {
                originalContext + context
            } else {
                // When copyable elements are present, foldCopies builds the merged context instead
                // of plain context addition.
                foldCopies(originalContext, context, false)
            }
            // If the merged context equals the caller's, nothing needs switching, so e runs
            // directly.
            if (flatContext == originalContext) return e(collector)
            // Same dispatcher but other elements differ: switch context without dispatching. Plain
            // collectors are wrapped so their emissions run back in the caller's context.
            if (flatContext[ContinuationInterceptor] == originalContext[ContinuationInterceptor]) {
                val emitContext = coroutineContext
                val downstream = if (collector !is SendingCollector && collector !is NopCollector) {
                    UndispatchedContextCollector(collector, emitContext)
                } else {
                    collector
                }
                return withContextUndispatched(flatContext, downstream, flatContext.fold(0, countAll)) {
                    e(it)
                }
            }
        }
        // A different dispatcher or a requested channel falls back to ChannelFlow's channel-based
        // collection.
        super.collect(collector)
    }

    final override fun toString(): String = "null -> ${super.toString()}"
}
