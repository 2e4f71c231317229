@file:JvmName("StringUtilsKt")

package com.zennetec.mobilesky.utils

import java.util.Base64

/**
 * Utility function that will recursively remove all hyphens(-) from the
 * beginning and end of a String.
 */
tailrec fun String.trimHyphens(): String = when {
    // Strips one hyphen per call, so "--a-" becomes "a" after three calls.
    startsWith("-") -> removePrefix("-").trimHyphens()
    endsWith("-") -> removeSuffix("-").trimHyphens()
    else -> this
}

fun String.removeTrailingSlash(): String = when {
    // An empty string is returned unchanged; both '/' and '\\' count, so "a/\\" becomes "a".
    length < 1 || last() != '/' && last() != '\\' -> this
    else -> substring(0, length - 1).removeTrailingSlash()
}

/**
 * Only the first char is title-cased; an empty string stays empty.
 */
fun String.capitalize(): String = mapIndexed { i, c -> if (i == 0) c.titlecaseChar() else c }.joinToString("")

fun String.base64UrlEncode(): String =
    Base64.getUrlEncoder().encodeToString(this.toByteArray())
