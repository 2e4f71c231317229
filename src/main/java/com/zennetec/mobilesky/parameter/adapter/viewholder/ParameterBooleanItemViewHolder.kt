/*
 * Binds a boolean parameter input shown either as a switch or as a checkbox within one row layout,
 * choosing between two ClientScriptAffectedInputViewHolder binders by the input's render type.
 * bindInput sets the checked state with the change listeners detached, then reattaches a shared
 * listener. That listener forwards user toggles to the binding's input handler, the adapter's
 * value listener and ParameterViewModel. Accessibility comes from two parts: container click
 * listeners that toggle the control, kept in step with the system accessibility state while the
 * row is attached, and a node delegate that announces the label together with the checked state.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.CompoundButton

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import app.barcode.ClientScriptAffectedInputViewHolder
import app.binding2.BooleanItemBinding
import app.input.DialogFactory
import app.ui.util.ColorUtils2.toHexColor
import app.parameter.page.InputValue
import app.parameter.page.InputValueListener
import app.locale.LocaleStringFormatter
import app.resources2.OfflineModeManager
import app.resources.StringIds
import app.model.ThemeColors

import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.bind as bindInputForm
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.utils.AccessibilityUtils
import com.zennetec.sdk.utils.ViewUtils

/**
 * This view holder is responsible for creating views to enter parameterized values of type
 * "Boolean"
 */
class ParameterBooleanItemViewHolder(
    private val binding: BooleanItemBinding,
    private val isDarkLiveData: LiveData<Boolean>,
    themeColorsLiveData: LiveData<ThemeColors>,
    private val offlineModeTracker: OfflineModeManager,
    private val viewModel: ParameterViewModel,
    private val parameterDialogHelper: DialogFactory,
    private val currentPositionInRecyclerView: Int,
    private val valueUpdater: InputValueListener,
) : ParameterInputViewHolder(binding),
    LifecycleOwner {

    /**
     * Mirrors the bound input's readOnly flag and is set in bindInput just before
     * updateClickListeners, so read-only rows get no container toggles. It starts false, so an
     * attach before the first bind installs the toggles whenever accessibility is on.
     */
    private var readOnly = false
    /**
     * Lazy so the system service is looked up on first use; the attach listener below forces it
     * when the row is first attached.
     */
    private val accessibilityManager by lazy {
        itemView.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    init {
        // Update click listeners when accessibility is turned on or off, while the row is attached.
        val stateListener = AccessibilityManager.AccessibilityStateChangeListener {
            // Recomputes the container listeners on each accessibility on/off change, so toggling
            // accessibility while the row is shown takes effect at once.
            updateClickListeners()
        }
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Registered only while attached and removed on detach, so the system service does
                // not keep this row's listener after the row leaves the window.
                accessibilityManager.addAccessibilityStateChangeListener(stateListener)
                // Refreshes on attach because the accessibility state may have changed while the
                // row was detached.
                updateClickListeners()
            }

            override fun onViewDetachedFromWindow(v: View) {
                accessibilityManager.removeAccessibilityStateChangeListener(stateListener)
            }
        })
    }

    /**
     * These are declared after the init block, so they are created after the attach listener is
     * installed; a state change cannot run before construction ends because
     * updateClickListeners only touches the binding.
     */
    private val switchBinder =
        ClientScriptAffectedInputViewHolder<Input>(
            binding.shimmerViewSwitch,
            offlineModeTracker,
            themeColorsLiveData,
            viewModel.getInputNames(),
            this,
            binding,
        )

    /**
     * Used when the input's render type is CHECKBOX, while switchBinder covers every other render
     * type. Both binders share the theme, offline tracker and input names, and they differ only in
     * the shimmer view they drive.
     */
    private val checkBoxBinder =
        ClientScriptAffectedInputViewHolder<Input>(
            binding.shimmerViewCheckBox,
            offlineModeTracker,
            themeColorsLiveData,
            viewModel.getInputNames(),
            this,
            binding,
        )

    /**
     * Converts leniently: a Boolean is kept as it is, and "true" in any letter case gives true.
     * Null, numbers, other strings such as "yes" and every other type give false.
     */
    private fun Any?.toBoolean(): Boolean {
        return when (this) {
            is Boolean -> this
            is String -> this.equals("true", ignoreCase = true)
            else -> false
        }
    }

    private fun installAccessibilityDelegate(
        parentLayout: ViewGroup,
        booleanViewId: Int,
        input: Input,
        accessibilityLabel: (Input) -> String,
    ) {
        // Replaces any earlier delegate on the container, so a rebound recycled row announces the
        // newly bound input.
        ViewCompat.setAccessibilityDelegate(
            parentLayout,
            CheckedStateDelegate(
                booleanViewId = booleanViewId,
                accessibilityLabel = accessibilityLabel,
                input = input,
            ),
        )
    }

    /**
     * Reads the checked state each time the node is built instead of storing it, so the
     * announcement follows toggles made after the delegate was installed.
     */
    private class CheckedStateDelegate(
        private val booleanViewId: Int,
        private val accessibilityLabel: (Input) -> String,
        private val input: Input,
    ) : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat,
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // For a checked control labelled Accept the text becomes "Accept true". If the
            // container holds no view with that id, the value is null and the text becomes "Accept
            // null".
            val checked = (host as ViewGroup).findViewById<CompoundButton>(booleanViewId)?.isChecked
            info.text = "${accessibilityLabel(input)} $checked"
        }
    }

    /**
     * Clickable containers are installed only when accessibility is enabled and the row is
     * editable. Otherwise both click listeners are cleared, so taps on the containers do nothing.
     */
    private fun updateClickListeners() {
        val context = itemView.context
        if (AccessibilityUtils.isAccessibilityEnabled(context) && !readOnly) {
            // Flipping isChecked fires checkedChangeListener once bindInput has registered it, so
            // container taps are reported just like direct toggles.
            binding.checkBoxContainer.setOnClickListener {
                val checked = binding.checkBox.isChecked
                binding.checkBox.isChecked = !checked
            }
            binding.switchContainer.setOnClickListener {
                val checked = binding.switchButton.isChecked
                binding.switchButton.isChecked = !checked
            }
        } else {
            binding.checkBoxContainer.setOnClickListener(null)
            binding.switchContainer.setOnClickListener(null)
        }
    }

    /**
     * Held as a property so the same instance can be detached and reattached around programmatic
     * updates in bindInput.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, b ->
        if (binding.input?.readOnly == true) return@OnCheckedChangeListener

        // The binding's input handler, when set, receives the value before the adapter listener
        // and the view model do.
        val handler = binding.inputHandler
        if (handler != null) {
            val input = binding.input ?: return@OnCheckedChangeListener
            handler.setInputValue(input, b)
        }
        val input = binding.input
        if (input != null) {
            valueUpdater.onInputValueChanged(input, b)
            viewModel.setInputValue2(input, b)
        }
        // Any user change hides both generative AI containers, which bindInput may have shown.
        binding.checkBoxGenAiContainer.isVisible = false
        binding.switchGenAiContainer.isVisible = false
    }

    override fun bindInput(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>,
    ) {
        // The same ViewHolder is used for Yes/No and Checkbox fields.
        // Therefore, both ClientScriptAffectedInputViewHolder instances get the value.
        switchBinder.setInputValue(inputValue)
        // Both binders receive the value, even though only the one chosen below is set as the
        // binding's binder.
        checkBoxBinder.setInputValue(inputValue)
        val input = inputValue.inputElement
        val value = inputValue.value.toBoolean()
        binding.apply {
            setInput(inputValue.inputElement)
            setInputBinder(
                if (
                    inputValue.inputElement.attributes?.renderType == RenderType.CHECKBOX
                ) {
                    // Checkbox
                    checkBoxBinder
                } else {
                    // Switch
                    switchBinder
                },
            )
            // Unregister listeners before setting the value so that it is not reported as a change.
            switchButton.setOnCheckedChangeListener(null)
            checkBox.setOnCheckedChangeListener(null)
            setChecked(value)
            switchButton.setOnCheckedChangeListener(checkedChangeListener)
            checkBox.setOnCheckedChangeListener(checkedChangeListener)

            setThemeColors(themeColorsLiveData)
            setIsDark(isDarkLiveData)
            // Input actions are flagged only when the view model reports screen actions for this
            // input's parameterActions.
            setHasInputActions(viewModel.hasScreenInputActions(input.parameterActions))
            bindInputForm(inputFormContainer, inputValue.inputElement, inputValue.inputElement.label, viewModel,parameterDialogHelper,currentPositionInRecyclerView)

            checkBox.minWidth = 0
            // Copies the action button's visibility as bindInputForm left it, so the binding
            // layout can react to whether that button shows.
            setActionButtonVisible(
                binding.inputFormContainer.actionButton.isVisible
            )
        }
        // Runs before the visibility checks below, so those checks read the views after this
        // bind's data has been applied.
        binding.executePendingBindings()
        // Stored only after the views are updated, then used at once by updateClickListeners to
        // add or clear the container toggles.
        readOnly = input.readOnly
        updateClickListeners()
        // Mandatory inputs get a required-field description built from a formatted resource string
        // with displayLabel as its argument, while others use displayLabel alone.
        binding.checkBoxLabel.contentDescription =
            if (input.mandatory) {
                LocaleStringFormatter.getStringFromResources(
                    binding.root.resources,
                    StringIds.authAccessibilityRequiredField,
                    input.displayLabel,
                )
            } else {
                input.displayLabel
            }
        // The switch label follows the same rule, so the control that is visible is described the
        // same way.
        binding.switchLabel.contentDescription =
            if (input.mandatory) {
                LocaleStringFormatter.getStringFromResources(
                    binding.root.resources,
                    StringIds.authAccessibilityRequiredField,
                    input.displayLabel,
                )
            } else {
                input.displayLabel
            }

        // The delegate and the generative AI icon are set up only for a container that is visible
        // after the bind.
        if (ViewUtils.isViewVisible(binding.checkBoxContainer)) {
            installAccessibilityDelegate(binding.checkBoxContainer, binding.checkBox.id, input) { getLabelText(it) }
            // The icon shows only when oneExtendType is gen_ai and the tracker reports being
            // online. Otherwise the container is hidden, so a recycled row does not keep a
            // previous input's icon.
            if (input.oneExtendType == "gen_ai" && offlineModeTracker.isOffline().not()) {
                binding.checkBoxGenAiContainer.visibility = View.VISIBLE
                // Falls back to color 0 when the theme LiveData has not emitted yet. The checkbox
                // uses the dialog title color, while the switch below uses the accent color.
                val dialogTitleColor = themeColorsLiveData.value?.dialogTitleColor ?: 0
                val color = toHexColor(dialogTitleColor)
                val generativeAiIcon = IconModel(
                    "now-mobile-icons-cards",
                    color,
                    null,
                    "e936"
                )
                binding.checkBoxGenAiIcon.setIcon(generativeAiIcon)

            } else {
                binding.checkBoxGenAiContainer.visibility=View.GONE
            }
        }

        // Mirrors the checkbox branch for the switch. The two blocks run independently, so if both
        // containers were visible each would get its own delegate and icon state.
        if (ViewUtils.isViewVisible(binding.switchContainer)) {
            installAccessibilityDelegate(binding.switchContainer, binding.switchButton.id, input) { getLabelText(it) }
            if (input.oneExtendType == "gen_ai" && offlineModeTracker.isOffline().not()) {
                binding.switchGenAiContainer.visibility = View.VISIBLE
                val accentColor = themeColorsLiveData.value?.accentColor ?: 0
                val color = toHexColor(accentColor)
                val generativeAiIcon = IconModel(
                    "now-mobile-icons-cards",
                    color,
                    null,
                    "e936"
                )
                binding.switchGenAiIcon.setIcon(generativeAiIcon)

            } else {
                binding.switchGenAiContainer.visibility=View.GONE
            }
        }
    }

}
