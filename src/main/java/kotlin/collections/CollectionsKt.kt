/*
 * Top-level wrappers over Kotlin collection functions for adding, removing, searching, picking,
 * joining, windowing and zipping elements. Each forwards to one standard call, and the two joining
 * helpers decode a default-argument bit mask to choose between the passed values and the defaults.
 */
@file:JvmName("CollectionsKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlin.collections

import androidx.navigation.fragment.c
import app.di.ModuleDispatchFunction
import okio.ByteString

public inline fun <T : Any> kotlin.collections.MutableCollection<T?>.c(x: kotlin.collections.Iterable<T?>) {
    addAll(x)
}

public inline fun <T : Any> kotlin.collections.MutableCollection<T?>.d(x: kotlin.sequences.Sequence<T?>) {
    addAll(x)
}

public inline fun <T : Any> kotlin.collections.MutableCollection<T?>.e(x: kotlin.Array<T?>) {
    addAll(x)
}

/**
 * The list must be sorted. A missing x yields minus the insertion point minus one, e.g. -1 before
 * all elements.
 */
public infix fun List<ByteString>.f(x: ByteString) = binarySearch(x)

/**
 * This returns the size when the receiver is a Collection and 10 otherwise.
 */
public fun <T> Iterable<T>.g(): Int = collectionSizeOrDefault(10)

public fun <T> List<T>.h(): List<T> = dropLast(1)

/**
 * This throws NoSuchElementException on an empty set, while j returns null instead.
 */
public fun <T> kotlin.collections.Set<out T>.i(): T = first()

public fun <T> kotlin.collections.Set<out T>.j(): T? = firstOrNull()

/**
 * An empty collection gives 0..-1, which iterates nothing.
 */
public fun Collection<*>.k(): IntRange = indices

// defaults is a default-argument bit mask: bit 1 selects the default separator, bit 6 no transform;
// prefix, postfix, limit and truncated always take their defaults.
public inline fun <T> kotlin.collections.Iterable<T>.l(
    x: StringBuilder,
    y: String?,
    transform: ModuleDispatchFunction?,
    defaults: Int,
): Appendable = joinTo(
    x,
    separator = if (defaults and 2 != 0) ", " else y.toString(),
    transform = if (defaults and 64 != 0) null else transform,
)

// defaults is a default-argument bit mask: bits 0, 1, 2 and 5 select the default separator, prefix,
// postfix and no transform; limit and truncated always take their defaults.
public inline fun <T> kotlin.collections.Iterable<T>.m(
    x: String?,
    y: String?,
    z: String?,
    transform: ((T) -> kotlin.CharSequence)?,
    defaults: Int,
): String = joinToString(
    if (defaults and 1 != 0) ", " else x.toString(),
    if (defaults and 2 != 0) "" else y.toString(),
    if (defaults and 4 != 0) "" else z.toString(),
    transform = if (defaults and 32 != 0) null else transform,
)

/**
 * This returns null on an empty list.
 */
public fun <T : Comparable<T>> ArrayList<T>.n(): T? = minOrNull()

public inline fun <T> kotlin.collections.MutableIterable<T>.o(x: c) {
    removeAll(x)
}

public inline fun <T : Any> ArrayList<T?>.p(x: c) {
    removeAll(x)
}

public inline fun <T : Any> ArrayList<T?>.q() {
    // On an empty list nothing is removed and nothing is thrown.
    removeLastOrNull()
}

/**
 * Only elements for which x returns true are kept.
 */
public inline fun <T : Any> java.util.AbstractSet<T?>.r(x: kotlin.Function1<T?, Boolean>) {
    retainAll(x)
}

public inline fun <T : Any> ArrayList<T?>.s(): List<T?> {
    // This returns a new list in random order and leaves the receiver unchanged.
    return shuffled()
}

/**
 * This throws unless the collection holds exactly one element.
 */
public fun <T> Collection<T>.t(): T = single()

fun ArrayList<Byte>.u() = toByteArray()

fun ArrayList<Any?>.v() = toHashSet()

/**
 * With partial windows, 45 elements give chunks of 20, 20 and 5.
 */
fun List<Any?>.w() = windowed(step = 20, size = 20, partialWindows = true)

/**
 * Pairs stop at the shorter of the two lengths.
 */
infix fun Iterable<Any?>.x(x: ArrayList<Any?>) = zip(x)
