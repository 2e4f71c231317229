/*
 * Titlecases only a lowercase first character in the given locale, leaving the rest unchanged.
 */
@file:JvmName("InstanceLanguageModelKt")

package com.zennetec.sdk.rest.models.language

import java.util.Locale

public fun String.getTitleCasedString(locale: Locale): String {
  return replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
}
