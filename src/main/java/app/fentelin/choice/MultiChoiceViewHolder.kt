/*
 * Shows one multi-select choice as a themed button in a RecyclerView row and reports its selection
 * state to accessibility services. bind() ignores anything but an AttachmentItem. It derives
 * colours and a weight from the item's selected and disabled flags plus the current theme and
 * dark-mode values, and pushes them into the binding. It then replaces the click listener and the
 * accessibility delegate so both refer to the item now shown. The delegate keeps the item it was
 * built with, so it has to be reinstalled on every bind.
 */
package app.fentelin.choice

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ActionButtonBinding
import app.choice.InlineChoiceItem
import app.model.ThemeColors
import com.zennetec.lang.R as CommonR
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.utils.trimHyphens
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

class MultiChoiceViewHolder(private val binding: ActionButtonBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Forwards the input and item captured at bind time to the listener supplied by the caller.
     */
    private fun onItemClick(
        listener: (Input, InlineChoiceItem) -> Unit,
        input: Input,
        inlineChoiceItem: InlineChoiceItem,
        view: View,
    ) {
        listener.invoke(input, inlineChoiceItem)
    }

    /**
     * A new delegate is installed on each bind, so a recycled view reports the new item's
     * selection instead of the one it showed before.
     */
    private fun setupAccessibility(choiceLabelView: View, inlineChoiceItem: InlineChoiceItem.AttachmentItem) {
        ViewCompat.setAccessibilityDelegate(
            choiceLabelView,
            MultiChoiceAccessibilityDelegate(inlineChoiceItem, choiceLabelView)
        )
    }

    fun bind(
        input: Input,
        inlineChoiceItem: InlineChoiceItem,
        themeColorsLiveData: LiveData<ThemeColors?>,
        isDarkLiveData: LiveData<Boolean>,
        inlineChoiceItemClickListener: (Input, InlineChoiceItem) -> Unit,
    ) {

        // Other item kinds return before anything is set, so the row keeps whatever it was last
        // bound to.
        if (inlineChoiceItem !is InlineChoiceItem.AttachmentItem) return

        binding.setButtonItem(inlineChoiceItem)

        val isItemSelected = inlineChoiceItem.isSelected
        val isItemDisabled = inlineChoiceItem.isDisabled

        // Both LiveData values are read once here, not observed, so a later theme or dark-mode
        // change only appears after the next bind. With no theme value every colour below is null;
        // with no dark flag the light background is used.
        val themeColors = themeColorsLiveData.value
        val isDark = isDarkLiveData.value ?: false
        val textColor = if (isItemDisabled) {
            themeColors?.dialogTitleColor
        } else {
            themeColors?.contrastTextColor
        }
        binding.setMarginEnd(textColor)
        // Only a disabled item that is not selected gets 0.5; a selected disabled item keeps 1.
        val buttonWeight = if (isItemDisabled && !isItemSelected) 0.5f else 1f
        binding.setWeight(buttonWeight)

        // Selected items take disabledSelectedColor when disabled and positiveButtonTextColor
        // otherwise. Unselected items take darkBackgroundColor in dark mode and
        // dialogBackgroundColor otherwise, whatever their disabled flag.
        val bgColor = if (isItemSelected) {
            if (isItemDisabled) {
                themeColors?.disabledSelectedColor
            } else {
                themeColors?.positiveButtonTextColor
            }
        } else {
            if (isDark) {
                themeColors?.darkBackgroundColor
            } else {
                themeColors?.dialogBackgroundColor
            }
        }
        binding.setLabelResId(bgColor)

        // Example: selected and enabled gives contrastTextColor. Selected and disabled, or any
        // unselected item, gives dialogTitleColor.
        val finalTextColor = if (isItemSelected && !isItemDisabled) {
            themeColors?.contrastTextColor
        } else {
            themeColors?.dialogTitleColor
        }
        binding.setMarginEnd(finalTextColor)

        // A selected item's stroke matches its background (disabledSelectedColor or
        // positiveButtonTextColor). Every unselected item uses unselectedStrokeColor.
        val stroke =
            if (!isItemSelected) themeColors?.unselectedStrokeColor else if (isItemDisabled) themeColors?.disabledSelectedColor else themeColors?.positiveButtonTextColor
        binding.setMarginStart(stroke)

        // The listener is replaced on each bind so the lambda captures this row's current input
        // and item.
        binding.button.setOnClickListener {
            onItemClick(
                inlineChoiceItemClickListener,
                input,
                inlineChoiceItem,
                it
            )
        }
        setupAccessibility(binding.button, inlineChoiceItem)

        // Applies the pending binding values now rather than on the next frame, so a recycled row
        // does not briefly show the previous item's colours.
        binding.executePendingBindings()
    }

    /**
     * Holds the item and view given at construction; the node info it builds reflects that item's
     * isSelected until bind() installs a new delegate.
     */
    class MultiChoiceAccessibilityDelegate(
        private val inlineChoiceItem: InlineChoiceItem.AttachmentItem,
        private val choiceLabelView: View,
    ) : AccessibilityDelegateCompat() {

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)

            info.isSelected = inlineChoiceItem.isSelected

            info.roleDescription = choiceLabelView.context.getString(
                R.string.parameter_screen_accessibility_multi_selection_button
            )
            // A null or blank choice value makes the view's description the label with hyphens
            // trimmed; otherwise the description is cleared to null.
            if (inlineChoiceItem.choice.value.isNullOrBlank()) {
                choiceLabelView.contentDescription = inlineChoiceItem.choice.label?.trimHyphens()
            } else {
                choiceLabelView.contentDescription = null
            }

            // Add the appropriate action message based on selection state
            val actionMessage = if (inlineChoiceItem.isSelected) {
                R.string.parameter_screen_unselect_all
            } else {
                CommonR.string.common_select
            }
            // This labels the standard ACTION_CLICK instead of adding a custom action, so
            // activating it from a service runs the click listener set in bind().
            info.addAction(
                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                    choiceLabelView.context.getString(actionMessage)
                )
            )
        }
    }
}
