/*
 * Reports whether accessibility is enabled, wrapping the Boolean from AccessibilityUtils in a
 * successful Result for ValueProvider callers.
 */
package accessibility3

import android.content.Context
import app.accessibility.ValueProvider
import com.zennetec.sdk.utils.AccessibilityUtils

/**
 * Provider for reading the accessibility settings.
 */
internal class AccessibilityModeProvider(private val context: Context) : ValueProvider {
  override fun getValue() = Result.success(
    AccessibilityUtils.isAccessibilityEnabled(context)
  )
}
