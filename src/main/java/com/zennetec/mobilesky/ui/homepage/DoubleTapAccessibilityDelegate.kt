/*
 * Gives the host's accessibility node a click action with a custom spoken label, but only when the
 * host has click listeners. The label comes from the context of the constructor's view, not the
 * host's.
 */
package com.zennetec.mobilesky.ui.homepage

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.zennetec.mobilesky.R

class DoubleTapAccessibilityDelegate(private val view: View) : AccessibilityDelegateCompat() {

  override fun onInitializeAccessibilityNodeInfo(
    host: View,
    info: AccessibilityNodeInfoCompat
  ) {
    super.onInitializeAccessibilityNodeInfo(host, info)
    if (host.hasOnClickListeners()) {
      info.addAction(
        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
          AccessibilityNodeInfoCompat.ACTION_CLICK,
          view.context.getString(R.string.data_visualization_accessibility_double_tap_to_open)
        )
      )
    }
  }
}
