/*
 * Builds the spoken role, actions, state and content text for a param's inline input row.
 * bindAccessibility attaches a callback to the row container, and that callback fills each node
 * through setNodeInfo. setNodeInfo in turn uses the two public description builders, which read
 * the current text, focus and visibility of the bound views.
 */
package com.zennetec.mobilesky.ui.params

import android.content.res.Resources
import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.binding2.ParamBindingBase
import com.zennetec.lang.R
import com.zennetec.sdk.mam.ui.views.EditText
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.utils.AccessibilityUtils
import java.util.StringJoiner
import javax.inject.Inject

class ParamAccessibilityHelper @Inject constructor(
    private val resources: Resources
) {
    private fun setNodeInfo(
        binding: ParamBindingBase,
        helper: ParamAccessibilityHelper,
        isMandatory: Boolean,
        node: AccessibilityNodeInfoCompat
    ) {
        // Reports the row as an edit field whatever the container view's own type is.
        node.roleDescription = EditText::class.java.simpleName
        // While the field has focus, the click action is removed so a screen reader does not offer
        // to activate a field that is already being edited; it is added back once focus leaves.
        if (binding.inputField.hasFocus()) {
            node.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
        } else {
            node.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
        }
        node.stateDescription =
            helper.getStateDescription(binding.inputField, isMandatory)
        node.contentDescription =
            helper.getContentDescription(binding.placeholderView, binding.inputField, binding.helperTextView)
    }

    /**
     * Joins the non-empty parts with ", " in the order placeholder, value, helper; the helper text
     * is included only while visible. For example, placeholder "Name", empty value and a hidden
     * helper give "Name".
     */
    fun getContentDescription(
        placeholderTextView: TextView,
        valueEditTextView: EditText,
        helperTextView: TextView
    ): String {
        val contentDescription = StringJoiner(", ")
        if (placeholderTextView.text.isNotEmpty()) {
            contentDescription.add(placeholderTextView.text)
        }
        if (!valueEditTextView.text.isNullOrEmpty()) {
            contentDescription.add(valueEditTextView.text)
        }
        if (helperTextView.visibility == View.VISIBLE && helperTextView.text.isNotEmpty()) {
            contentDescription.add(helperTextView.text)
        }
        return contentDescription.toString()
    }

    /**
     * Four cases: focused and mandatory give "required, editing"; focused only gives the editing
     * text; mandatory only gives the required text; neither gives an empty string.
     */
    fun getStateDescription(inputEditText: EditText, isMandatory: Boolean): String {
        return if (inputEditText.hasFocus()) {
            return if (isMandatory) {
                val field = resources.getString(R.string.common_required_field)
                val state = resources.getString(com.zennetec.mobilesky.R.string.parameter_screen_editing)

                "$field, $state"
            } else {
                resources.getString(com.zennetec.mobilesky.R.string.parameter_screen_editing)
            }
        } else {
            if (isMandatory) {
                resources.getString(R.string.common_required_field)
            } else {
                ""
            }
        }
    }

    fun bindAccessibility(binding: ParamBindingBase, isMandatory: Boolean) {
        with(AccessibilityUtils) {
            // The lambda's receiver is the node being populated, passed on as the last argument.
            binding.paramTextInlineContainer.setAccessibilityNodeInfo {
                setNodeInfo(binding, this@ParamAccessibilityHelper, isMandatory, this)
            }
        }
    }
}
