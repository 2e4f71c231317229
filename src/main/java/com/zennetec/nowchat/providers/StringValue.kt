/*
 * Represents UI text as a string resource with format arguments, a literal string, or nothing, and
 * resolves it inside a composable or from a Context or Resources, where the Context overload
 * delegates to the Resources one.
 */
package com.zennetec.nowchat.providers

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.locale.LocaleStringFormatter

sealed interface StringValue {
  class StringResource(
    val resId: Int,
    vararg val args: Any,
  ) : StringValue

  data class DynamicString(
    val value: String,
  ) : StringValue

  data object Empty : StringValue

  @Composable
  fun asString(): String {
    return when (this) {
      is StringResource -> stringResource(resId, *args)
      is DynamicString -> value
      is Empty -> ""
    }
  }

  fun asString(context: Context?): String {
    return asString(context?.resources)
  }

  fun asString(resources: Resources?): String {
    // With null resources, a resource-backed value yields an empty string instead of failing.
    return when (this) {
      is StringResource -> resources?.let { LocaleStringFormatter.getStringFromResources(it, resId, *args) } ?: ""
      is DynamicString -> value
      is Empty -> ""
    }
  }
}
