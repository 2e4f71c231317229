/*
 * Shows one single-choice option in a RecyclerView row, colouring it from the item's selected and
 * disabled flags and the current theme. bind() accepts only a ChoiceItem and sets the item, text
 * colour, alpha, background and stroke on the binding. It then rewires the click listener and
 * installs an accessibility delegate. The delegate receives this holder so it can reach the
 * binding's context when node info is built. Selection and colour rules match the multi-choice
 * holder, except that alpha takes the place of weight.
 */
package app.fentelin.choice

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding2.SingleChoiceItemBinding
import app.choice.InlineChoiceItem
import app.model.ThemeColors
import com.zennetec.lang.R as CommonR
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.utils.trimHyphens
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

class SingleChoiceViewHolder(private val binding: SingleChoiceItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Forwards the input and item captured at bind time to the listener; the view argument is not
     * used.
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
     * The holder is passed in so the nested delegate can reach the private binding for a context
     * when it builds the action label.
     */
    private fun setupAccessibility(choiceLabelView: View, inlineChoiceItem: InlineChoiceItem.ChoiceItem) {
        ViewCompat.setAccessibilityDelegate(
            choiceLabelView,
            SingleChoiceAccessibilityDelegate(inlineChoiceItem, choiceLabelView, this)
        )
    }

    fun bind(
        input: Input,
        inlineChoiceItem: InlineChoiceItem,
        themeColorsLiveData: LiveData<ThemeColors?>,
        isDarkLiveData: LiveData<Boolean>,
        inlineChoiceItemClickListener: (Input, InlineChoiceItem) -> Unit,
    ) {

        // Other item kinds return early and leave the row's previous state in place.
        if (inlineChoiceItem !is InlineChoiceItem.ChoiceItem) {
            return
        }

        binding.choiceItem = inlineChoiceItem

        val isItemSelected = inlineChoiceItem.isSelected
        val isItemDisabled = inlineChoiceItem.isDisabled

        // Read once per bind; a null theme makes every colour below null, and a missing dark flag
        // means light mode.
        val themeColors = themeColorsLiveData.value
        val isDark = isDarkLiveData.value ?: false

        // Disabled items take dialogTitleColor and enabled ones contrastTextColor; finalTextColor
        // below assigns binding.textColor again before the bindings execute.
        val textColor = if (isItemDisabled) {
            themeColors?.dialogTitleColor
        } else {
            themeColors?.contrastTextColor
        }
        binding.textColor = textColor

        // Example: disabled and unselected gives 0.5; disabled but selected stays 1, as does any
        // enabled item.
        val buttonAlpha = if (isItemDisabled && !isItemSelected) 0.5f else 1f
        binding.alpha = buttonAlpha

        // Selected items take disabledSelectedColor when disabled and positiveButtonTextColor
        // otherwise. Unselected items take darkBackgroundColor or dialogBackgroundColor depending
        // only on dark mode.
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
        binding.backgroundColor = bgColor

        // Only a selected, enabled item gets contrastTextColor; every other combination gets
        // dialogTitleColor.
        val finalTextColor = if (isItemSelected && !isItemDisabled) {
            themeColors?.contrastTextColor
        } else {
            themeColors?.dialogTitleColor
        }
        binding.textColor = finalTextColor

        // Unselected items always get unselectedStrokeColor; selected ones reuse their background
        // colour as the stroke.
        val stroke =
            if (!isItemSelected) themeColors?.unselectedStrokeColor else if (isItemDisabled) themeColors?.disabledSelectedColor else themeColors?.positiveButtonTextColor
        binding.strokeColor = stroke

        // The listener is replaced on every bind so a recycled label reports its current item.
        binding.choiceLabel.setOnClickListener {
            onItemClick(
                inlineChoiceItemClickListener,
                input,
                inlineChoiceItem,
                it
            )
        }

        setupAccessibility(binding.choiceLabel, inlineChoiceItem)

        // Applies all assigned variables immediately so the recycled row shows this item's colours
        // before it is drawn.
        binding.executePendingBindings()
    }

    /**
     * Holds the item, label view and holder given at construction; the state it reports belongs to
     * that item until a new delegate is installed.
     */
    class SingleChoiceAccessibilityDelegate(
        private val choiceItem: InlineChoiceItem.ChoiceItem,
        private val choiceLabelView: View,
        private val holder: SingleChoiceViewHolder,
    ) : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.isSelected = choiceItem.isSelected
            // A selected item offers parameter_screen_unselect_all as its click label, an
            // unselected one common_select.
            val actionMessage = if (choiceItem.isSelected) {
                R.string.parameter_screen_unselect_all
            } else {
                CommonR.string.common_select
            }
            // A null or blank value gives the view the hyphen-trimmed label as its description;
            // otherwise the description is cleared to null.
            if (choiceItem.choice.value.isNullOrBlank()) {
                choiceLabelView.contentDescription = choiceItem.choice.label?.trimHyphens()
            } else {
                choiceLabelView.contentDescription = null
            }
            // Relabels the standard click action, so activating it from a service still runs the
            // listener set in bind().
            info.addAction(
                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                    holder.binding.root.context.getString(actionMessage)
                )
            )
        }
    }
}
