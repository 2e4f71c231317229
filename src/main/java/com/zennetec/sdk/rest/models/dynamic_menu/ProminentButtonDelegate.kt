/*
 * Makes a view report to accessibility services as a clickable button, parented to the menu view
 * when one is given, and placed as a cell in a collection.
 */
package com.zennetec.sdk.rest.models.dynamic_menu

import android.view.View
import android.widget.Button

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class ProminentButtonDelegate(private val menuView: View?, private val position: Int) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.className = Button::class.java.name
        info.isClickable = true
        if (menuView != null) {
            info.setParent(menuView)
        }
        // Places the host at row 1 and column position, spanning one row and one column, with no
        // heading and no selection.
        info.setCollectionItemInfo(
            AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(1, 1, position, 1, false, false)
        )
    }
}
