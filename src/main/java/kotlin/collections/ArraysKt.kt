/*
 * Thin top-level wrappers over Kotlin array functions that format arrays as bracketed strings,
 * copy ranges with copyInto and fill arrays. Each forwards its arguments to a single standard
 * call, sometimes reordering them or fixing some to zero or to the array size, and none keeps
 * state.
 */
@file:JvmName("ArraysKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlin.collections

import kotlinx.coroutines.internal.Symbol

/**
 * The separator has no space, so two elements 1 and 2 give "[1,2]".
 */
fun Array<Any?>.A(): String = joinToString(prefix = "[", separator = ",", postfix = "]")

fun ShortArray.B(): String = joinToString(prefix = "[", separator = ",", postfix = "]")

/**
 * This copies source indices startIndex until endIndex into dest starting at destinationOffset,
 * and it throws if either range is out of bounds.
 */
public fun IntArray.j(dest: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    copyInto(dest, destinationOffset, startIndex, endIndex)
}

public fun LongArray.k(dest: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    copyInto(dest, destinationOffset, startIndex, endIndex)
}

/**
 * The offset comes before dest here, unlike the other copy helpers.
 */
public inline fun <T> Array<T>.l(destinationOffset: Int, dest: Array<T>, startIndex: Int, endIndex: Int) {
    copyInto(dest, destinationOffset, startIndex, endIndex)
}

public inline fun ShortArray.m(dest: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    copyInto(dest, destinationOffset, startIndex, endIndex)
}

/**
 * The destination offset is fixed at 0.
 */
public inline fun ByteArray.n(dest: ByteArray, startIndex: Int, endIndex: Int) {
    copyInto(dest, 0, startIndex, endIndex)
}

/**
 * This copies the first endIndex elements into the start of dest.
 */
public fun IntArray.o(dest: IntArray, endIndex: Int) {
    copyInto(dest, 0, 0, endIndex)
}

// defaults is a default-argument bit mask: bit 3 copies up to the array size instead of endIndex.
public fun <T> Array<T>.p(dest: Array<T>, endIndex: Int, defaults: Int) {
    copyInto(dest, 0, 0, if (defaults and 8 != 0) size else endIndex)
}

/**
 * The receiver is unused, and every slot of dest is overwritten with value.
 */
public fun r(dest: IntArray, value: Int) {
    dest.fill(value)
}

/**
 * Every slot is overwritten with the same fixed constant.
 */
public fun s(dest: LongArray) {
    dest.fill(-9187201950435737472)
}

public infix fun Array<Any?>.t(x: Symbol) {
    fill(x)
}

/**
 * The result is a new list without the first two elements, and it is empty when there are fewer
 * than two.
 */
public fun Array<Any?>.q() = drop(2)

public fun DoubleArray.w() = joinToString(prefix = "[", separator = ",", postfix = "]")

public fun FloatArray.x() = joinToString(prefix = "[", separator = ",", postfix = "]")

public fun IntArray.y() = joinToString(prefix = "[", separator = ",", postfix = "]")

public fun LongArray.z() = joinToString(prefix = "[", separator = ",", postfix = "]")

public inline fun <T> Array<out T>.u(
    buffer: StringBuilder,
    transform: ((T) -> CharSequence)?,
) {
    joinTo(buffer, prefix = "<", postfix = ">", transform = transform)
}

/**
 * After limit elements the output ends with "..."; e.g. limit 2 on 1,2,3 gives "[1, 2, ...]".
 */
public inline fun ByteArray.v(limit: Int): String = joinToString(prefix = "[", postfix = "]", limit = limit)
