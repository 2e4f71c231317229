/*
 * Makes a facet view read to accessibility services as a button with the given description. The
 * facet is reported as disabled, unclickable and unfocusable when disabled is true, and as
 * selected according to the facet's own selection state.
 */
package com.zennetec.mobilesky.ui.search

import android.view.View
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.zennetec.lang.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.Facet
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.isSelected

class FacetAccessibilityDelegate(
    private val description: String,
    private val disabled: Boolean,
    private val facet: Facet
) :
    AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        // The defaults are filled in first so that the settings below override them.
        super.onInitializeAccessibilityNodeInfo(host, info)
        // The Button class name lets services treat the host as a button whatever its real view
        // type.
        info.setClassName(Button::class.java.getName())
        info.roleDescription = host.context
            .getString(R.string.common_accessibility_button_indicator)
        info.contentDescription = description
        info.isEnabled = !disabled
        info.isClickable = !disabled
        info.isFocusable = !disabled
        info.isSelected = facet.isSelected()
    }
}
