package com.zennetec.sdk.utils

import android.view.View

/**
 * Accessibility state of a control as screen readers report it. A control that does nothing at the
 * moment may stay enabled for accessibility services ([isEnabled] true), so a screen reader still
 * reaches it and reads the [hint] that says why; enabling it again clears the hint.
 */
fun View.markAccessibilityDisabled(isEnabled: Boolean, hint: CharSequence?) {
    with(AccessibilityUtils) {
        setAccessibilityNodeInfo {
            this.isEnabled = isEnabled
            hintText = hint
        }
    }
}

/** [markAccessibilityDisabled], read as a control of [componentType] (e.g. Button). */
fun View.markAccessibilityDisabledWithRole(isEnabled: Boolean, hint: CharSequence?, componentType: String?) {
    markAccessibilityDisabled(isEnabled, hint)
    setAccessibilityRole(componentType)
}

/** The control is reported enabled, without a hint. */
fun View.markAccessibilityEnabled() {
    with(AccessibilityUtils) {
        setAccessibilityNodeInfo {
            isEnabled = true
            hintText = null
        }
    }
}

/** [markAccessibilityEnabled], read as a control of [componentType] (e.g. Button). */
fun View.markAccessibilityEnabledWithRole(componentType: String?) {
    markAccessibilityEnabled()
    setAccessibilityRole(componentType)
}

/** The control is read as a [role] (a widget class such as Button). */
fun View.setAccessibilityRole(role: String?) {
    AccessibilityUtils.setAccessibilityClassName(this, role)
}

/** Names what a double tap on the control does. */
fun View.setAccessibilityClickLabel(label: CharSequence?) {
    AccessibilityUtils.setClickActionLabel(this, label)
}
