package com.zennetec.mobilesky.ui.documents.templates.cells

import android.text.TextUtils
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.zennetec.lang.R
import com.zennetec.mobilesky.utils.DeepLinkHandler
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.cells.TextValueCell

/**
 * CellAccessibilityDelegate allows cell to inject additional accessibility information:
 * the content description, a role description for the cell's action, and removal of the click
 * and long-click actions where they do not apply.
 * For appium tests: missing field title is replaced by id and underscore separator
 */
class CellAccessibilityDelegate(
    private val cell: Cell,
    private val useAppiumContentDescription: Boolean,
    private val titleTextView : TextView,
    private val valueTextView : TextView,
    private val linkManager: DeepLinkHandler
        )
    : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        val context = host.context
        super.onInitializeAccessibilityNodeInfo(host, info)

        // The value is read from the cell itself. It is used only in the test content-description
        // mode below.
        val formFieldValueString = if (cell is TextValueCell) {
            (cell as TextValueCell).getText(context).toString()
        } else {
            ""
        }

        // The title and value text views are announced together as one content description.
        if(!useAppiumContentDescription)
        {
            // Title and value are announced together, separated by a space.
            info.contentDescription = String.format("%s %s", titleTextView.text.toString(), valueTextView.text.toString())
            // Cells without a valid action lose the click action, so they are not presented as
            // clickable.
            if (!cell.hasValidAction()) {
                info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                info.isClickable = false
            }
            else {
                info.roleDescription =  when (cell.action.type) {
                    ActionType.EMAIL -> { context.getString(com.zennetec.mobilesky.R.string.documents_accessibility_link_type_indicator) }

                    ActionType.PHONE -> { context.getString(com.zennetec.lang.R.string.common_accessibility_button_indicator)}

                    // Links that the link manager would open in the app are announced as buttons.
                    // Other links are announced as links.
                    ActionType.LINK ->
                        { if (isExternalLink()) {
                                context.getString(com.zennetec.lang.R.string.common_accessibility_button_indicator)}
                            else {
                                context.getString(com.zennetec.mobilesky.R.string.documents_accessibility_link_type_indicator) } }
                    else -> ""
                }
            }

            // With no value text there is nothing to act on by long press, so the long-click
            // action is removed.
            if(valueTextView.text.toString().isEmpty()) {
                info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK)
                info.isLongClickable = false
            }
            return
        }

        // For example, title "Name" and value "Bob" give "Name Bob". With no title, id "f1" gives
        // "f1_Bob". With neither, only the value remains.
        val cellTitleOrId =
            if (!TextUtils.isEmpty(cell.title)) {
                // A present title is followed by a space before whatever comes next
                cell.title + " "
            } else if (!TextUtils.isEmpty(cell.id)) {
                // A present id is followed by an underscore before whatever comes next
                cell.id + "_"
            } else
            {
                ""
            }

        // In this mode only TextValueCell overrides the description. Other cells keep what the
        // base delegate set.
        if (cell is TextValueCell) {
            info.contentDescription = cellTitleOrId + formFieldValueString
        }
    }

    private fun isExternalLink(): Boolean {
        val action = cell.action

        if (action is LinkActionModel) {
            val link = action.link

            if (link?.url != null) {
                // The result is the link manager's in-app decision for the full URL. A link or URL
                // that is missing gives false.
                return linkManager.shouldOpenInApp(link.url.fullUrl)
            }
        }

        return false
    }
}
