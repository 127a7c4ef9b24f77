/*
 * Stateless top-level wrappers over standard kotlin.text functions, each fixing some arguments
 * (pad character, case sensitivity, delimiter, suffix) so callers pass only the rest. None calls
 * another; v, w and x also take a mask that chooses between the passed start index and the library
 * default.
 */
@file:JvmName("StringsKt")

package kotlin.text

import kotlin.random.Random

/**
 * Pads on the left with '0' only up to the given length, so A(4, "7") gives "0007" and a longer
 * string comes back unchanged.
 */
public fun A(length: Int, string: String): String =
    string.padStart(length, '0')

/**
 * Draws one character from the fixed alphabet using the supplied Random, so a seeded Random gives
 * a repeatable choice.
 */
public fun B(random: Random): Char =
    "23456789abcdefghjkmnpqrstvwxyz".random(random)

/**
 * Case-insensitively compares length characters of string, starting at thisOffset, with the start
 * of other. It returns false rather than throwing when a range runs past the end.
 */
public fun C(
    string: String,
    thisOffset: Int,
    length: Int,
    other: String,
): Boolean = string.regionMatches(thisOffset, other, 0, length, ignoreCase = true)

/**
 * Same as C but case-sensitive, and other is read from otherOffset instead of 0.
 */
public fun D(
    string: String,
    thisOffset: Int,
    otherOffset: Int,
    other: String,
    length: Int,
): Boolean = string.regionMatches(thisOffset, other, otherOffset, length, ignoreCase = false)

public fun E(string: String, prefix: String): String =
    string.removePrefix(prefix)

/**
 * Drops "Client" only when it ends the string, so "HttpClient" gives "Http".
 */
public fun F(string: String): String =
    string.removeSuffix("Client")

/**
 * Strips quotes only when both ends have one, so "\"a" stays unchanged.
 */
public fun G(string: String): String =
    string.removeSurrounding("\"")

public fun H(n: Int, string: String): String =
    string.repeat(n)

public fun I(string: String, old: Char, new: Char): String =
    string.replace(old, new)

public fun J(string: String, oldValue: String, newValue: String): String =
    string.replace(oldValue, newValue)

public fun K(string: String, delimiters: CharArray): List<String> =
    string.split(*delimiters)

public fun L(string: String, delimiters: Array<String>): List<String> =
    string.split(*delimiters)

public fun M(index: Int, string: String, prefix: String): Boolean =
    string.startsWith(prefix, index, ignoreCase = true)

public fun N(string: String, prefix: String): Boolean =
    string.startsWith(prefix, ignoreCase = true)

public fun O(prefix: Char, string: String): Boolean =
    string.startsWith(prefix)

public fun P(index: Int, string: String, prefix: String): Boolean =
    string.startsWith(prefix, index)

public fun Q(string: String, prefix: String): Boolean =
    string.startsWith(prefix)

/**
 * With no '$' present, the whole string is returned.
 */
public fun R(string: String): String =
    string.substringAfter('$')

public fun S(string: String, delimiter: String): String =
    string.substringAfter(delimiter)

/**
 * Returns "" when there is no '.', so "a.b.kt" gives "kt" and "readme" gives "".
 */
public fun T(string: String): String =
    string.substringAfterLast('.', "")

public fun U(delimiter: Char, string: String): String =
    string.substringAfterLast(delimiter)

public fun V(delimiter: Char, string: String): String =
    string.substringBefore(delimiter)

public fun W(delimiter: Char, string: String): String =
    string.substringBeforeLast(delimiter)

/**
 * With no '.', the whole string is returned.
 */
public fun X(string: String): String =
    string.substringBeforeLast(".")

/**
 * Strings shorter than three characters come back whole.
 */
public fun Y(string: String): String =
    string.takeLast(3)

/**
 * The cast selects CharSequence.trim, so the result is a CharSequence and not a String.
 */
public fun Z(string: String): CharSequence =
    (string as CharSequence).trim()

public fun a0(string: String): String =
    string.trimMargin()

/**
 * The 8 is an end index, not a length: startIndex 2 yields six characters, and a startIndex above
 * 8 or an array shorter than 8 throws.
 */
public fun m(chars: CharArray, startIndex: Int): String =
    chars.concatToString(startIndex, 8)

public fun n(string: String, other: String): Boolean =
    string.contains(other, ignoreCase = true)

public fun o(sequence: CharSequence, char: Char): Boolean =
    sequence.contains(char)

public fun p(string: String, other: String): Boolean =
    string.contains(other)

public fun q(string: String): String =
    string.drop(1)

public fun r(string: String): Boolean =
    string.endsWith(".class", ignoreCase = true)

public fun s(suffix: Char, string: String): Boolean =
    string.endsWith(suffix)

public fun t(string: String, suffix: String): Boolean =
    string.endsWith(suffix)

public fun u(string: String, other: String): Boolean =
    string.equals(other, ignoreCase = true)

// defaultMask is the compiler's default-argument mask: bit 2 lets startIndex fall back to its default
public fun v(
    sequence: CharSequence,
    char: Char,
    startIndex: Int,
    defaultMask: Int,
): Int = sequence.indexOf(char, if ((defaultMask and 2) != 0) 0 else startIndex)

// defaultMask is the compiler's default-argument mask: bit 2 lets startIndex fall back to its default
public fun w(
    string: String,
    startIndex: Int,
    defaultMask: Int,
    other: String,
): Int = string.indexOf(other, if ((defaultMask and 2) != 0) 0 else startIndex)

// defaultMask is the compiler's default-argument mask: bit 2 lets startIndex fall back to its default
public fun x(
    sequence: CharSequence,
    char: Char,
    startIndex: Int,
    defaultMask: Int,
): Int = sequence.lastIndexOf(char, if ((defaultMask and 2) != 0) sequence.lastIndex else startIndex)

/**
 * Returns -1 when other does not occur.
 */
public fun y(string: String, other: String): Int =
    string.lastIndexOf(other)

/**
 * Pads on the right with spaces up to length.
 */
public fun z(length: Int, string: String): String =
    string.padEnd(length)
