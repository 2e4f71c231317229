/*
 * Gives an EditText an accessibility delegate that makes the spoken text the field's current text
 * followed by a label computed from the bound Input.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.zennetec.sdk.mam.ui.views.EditText
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

internal class AccessibilityLabelDelegate(
    private val accessibilityLabel: (input: Input) -> String,
    private val input: Input,
) :
    AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)

        // The host must be an EditText, or this cast throws.
        info.text = "${(host as EditText).text} ${accessibilityLabel(input)}"
    }
}
