/*
 * Binds one free-text parameter input to its row views and sends what the user types back to the
 * view model. The constructor builds a loader object and a text watcher once. bindInput then runs
 * on every bind and sets the binding variables, the background tint, the length filter, the text,
 * and the focus and click listeners. Edits made while the field has focus go through the watcher
 * to the value listener, an event dispatch and setInputValue2. Losing focus pushes the final text
 * again and hides the keyboard. The watcher, the focus listener, bindInput and clearValue all call
 * updateLayout, which decides whether the delete button shows.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder

import android.content.DialogInterface
import android.graphics.PorterDuff
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData

import app.ui.state.ParameterEvent
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.bind as bindInputForm
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.utils.AccessibilityUtils
import app.resources2.OfflineModeManager
import com.zennetec.mobilesky.R
import app.binding2.InputParameterBinding2 as InputParameterBinding
import app.input.DialogFactory
import app.ui.util.ColorUtils2.toHexColor
import app.parameter.page.InputValue
import app.parameter.page.InputValueListener
import inputs.SimpleTextWatcher
import app.barcode.ClientScriptAffectedInputViewHolder as InputParameterShimmerLoader
import app.model.ThemeColors
import app.ui.util.DialogUtils
import app.ui.util.ViewUtils

/**
 * currentPositionInRecyclerView is captured once at construction, so bindInputForm always receives
 * the position given when this holder was created, not the one at bind time.
 */
internal class ParameterStringItemViewHolder(
    binding: InputParameterBinding,
    private val isDarkLiveData: LiveData<Boolean>,
    val valueUpdater: InputValueListener,
    val viewModel: ParameterViewModel,
    private val mainThreadHandler: Handler,
    private val parameterDialogHelper: DialogFactory,
    private val offlineModeTracker: OfflineModeManager,
    themeColorsLiveData: LiveData<ThemeColors>,
    currentPositionInRecyclerView: Int
) :
    ParameterInputViewHolder(binding) {
    val binding: InputParameterBinding

    private val currentPosition: Int

    private val shimmerLoader: InputParameterShimmerLoader<Input>
    private val textWatcher: SimpleTextWatcher

    init {
        this.binding = binding
        this.currentPosition = currentPositionInRecyclerView
        this.shimmerLoader = InputParameterShimmerLoader(
            binding.overlayContainer,
            offlineModeTracker,
            themeColorsLiveData,
            viewModel.getInputNames(),
            this,
            binding
        )
        // The watcher is attached once and outlives rebinds; it reads the input from the binding
        // on each change, so it follows whichever input was bound last.
        this.textWatcher = object : SimpleTextWatcher() {
            public override fun afterTextChanged(s: Editable) {
                // The setText call in bindInput also fires this callback, and the focus check
                // keeps such programmatic updates from being reported as user edits.
                if (!binding.inputField.hasFocus()) {
                    return
                }
                val newValue = binding.inputField.getText().toString()
                // If no input has been bound yet, the edit is dropped.
                val input = binding.getInput() ?: return
                updateLayout(input, newValue)
                // Any focused edit hides the content layout, even when bindInput showed it for a
                // gen_ai input.
                binding.contentLayout.setVisibility(View.GONE)
                // The first argument is true for blank text; the second is the first action whose
                // type is not "InputAction", or null when there is none or the list is null.
                viewModel.setActionVisibility(
                    newValue.isBlank(),
                    input.parameterActions?.filter { it?.type != "InputAction" }?.getOrNull(0)
                )
                viewModel.dispatchAction(ParameterEvent.StringInput(input, newValue))
                valueUpdater.onInputValueChanged(input, newValue)
                viewModel.setInputValue2(input, newValue)
            }
        }
        binding.inputField.addTextChangedListener(textWatcher)
    }

    /** Clear the value and update the UI */
    private fun clearValue(input: Input) {
        // If the field has focus, this setText also runs the watcher, which reports the empty
        // value once before the explicit calls below.
        binding.inputField.setText("")
        updateLayout(input, "")
        valueUpdater.onInputValueChanged(input, "")
        viewModel.setInputValue2(input, "")
    }

    /**
     * The delete button shows, with the end padding widened to spacing_l0, only when showDeleteAll
     * is true, the value is not blank, inline is not false (null counts), and the field has focus.
     * For example, showDeleteAll true, value "abc" and inline null give a visible button while
     * focused and a hidden one after focus is lost. Every other case pads all sides with
     * spacing_b0 and hides the button.
     */
    private fun updateLayout(input: Input?, newValue: String?) {
        if (input == null) return
        val paddingRight = binding.getRoot().getResources().getDimension(R.dimen.spacing_l0)
            .toInt()
        val paddingModerate =
            binding.getRoot().getResources().getDimension(R.dimen.spacing_b0).toInt()
        val deleteButton = binding.actionButton
        if (input.attributes?.showDeleteAll == true
            && newValue != null && !newValue.isBlank()
        ) {
            if (input.attributes?.inline != false && binding.inputField.hasFocus()) {
                binding.inputField.setPaddingRelative(
                    paddingModerate,
                    paddingModerate,
                    paddingRight,
                    paddingModerate
                )
                deleteButton.visibility = View.VISIBLE
            } else {
                binding.inputField.setPaddingRelative(
                    paddingModerate,
                    paddingModerate,
                    paddingModerate,
                    paddingModerate
                )
                deleteButton.visibility = View.GONE
            }
        } else {
            // Remove padding for delete
            binding.inputField.setPaddingRelative(
                paddingModerate,
                paddingModerate,
                paddingModerate,
                paddingModerate
            )
            deleteButton.visibility = View.GONE
        }
    }

    override fun bindInput(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        shimmerLoader.setInputValue(inputValue)
        val input = inputValue.inputElement
        // A value that is not a String becomes null, and the field then shows empty text.
        val value = inputValue.value as? String
        val context = binding.getRoot().getContext()

        binding.setInput(input)
        binding.setUiState(shimmerLoader)
        binding.setIsEnabled(offlineModeTracker.isOffline())
        binding.setCanEdit(viewModel.hasScreenInputActions(input.parameterActions))

        // True only when inline is explicitly false; null or true both count as not an inline
        // editor.
        val isInlineEditor = input.attributes?.inline == false
        if (isInlineEditor) {
            super.focusIfPending(input, viewModel, mainThreadHandler)
        }

        binding.setShowHint(!isInlineEditor)
        binding.setShowBanner(!isInlineEditor && !input.readOnly)

        // Setup the length filter
        val maxLength = input.attributes?.maxLength?.toIntOrNull() ?: Int.MAX_VALUE
        // maxLength above falls back to Int.MAX_VALUE when the attribute is absent or not an
        // integer, so "20" gives 20 but "20.5" gives no practical limit.
        binding.setVisibleFlag(isInputAloneInPage)
        binding.titleText.setVisibility(if (!input.displayLabel.isNullOrEmpty()) View.VISIBLE else View.GONE)

        // Set the eui-border-lower-n to field background
        val d = ContextCompat.getDrawable(context, R.drawable.eui_border_lower_n)
        // The tint is applied only when the theme colors already hold a value. Read-only fields
        // use the read-only background colour with SRC_OVER; editable fields use the border
        // colour.
        d?.let { drawable ->
            if (input.readOnly) {
                themeColorsLiveData.getValue()?.let { themeColors ->
                    drawable.setTint(themeColors.readOnlyBackgroundColor)
                    drawable.setTintMode(PorterDuff.Mode.SRC_OVER)
                }
            } else {
                themeColorsLiveData.getValue()?.let { drawable.setTint(it.borderColor) }
            }
            binding.inputField.setBackground(drawable)
        }

        // Fetch the input data
        if (input.isLoading && !offlineModeTracker.isOffline()) {
            // The lookup loads only while the input is loading and the app is online; in every
            // other case, including loading while offline, the attachment key is watched instead.
            // Inputs without a name skip both.
            input.name?.let { viewModel.loadLookup(it) }
        } else {
            input.name?.let { viewModel.watchAttachmentKey(it) }
        }
        // Set the length filter
        binding.inputField.filters =
            binding.inputField.filters.filterNot { it is InputFilter.LengthFilter }
                .toTypedArray() + InputFilter.LengthFilter(maxLength)
        // Compare text will ensure to move the textView cursor to end to new text
        val fromViewModelUpdate = binding.inputField.getText().toString() != value
        // If the field happens to have focus during the bind, the watcher treats this as an edit.
        binding.inputField.setText(value)
        // Each bind replaces the previous listener. Gaining and losing focus both refresh the
        // layout and action visibility and dispatch the event, but only losing focus pushes the
        // value and hides the keyboard.
        binding.inputField.setOnFocusChangeListener(View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            val status = binding.inputField.getText().toString()
            if (!hasFocus) {
                valueUpdater.onInputValueChanged(input, status)
                binding.getViewModel()?.updateInputValue(input, status)
                ViewUtils.hideSoftKeyboard(binding.inputField)
            }
            updateLayout(input, status)
            viewModel.setActionVisibility(
                status.isBlank(),
                input.parameterActions?.filter { it?.type != "InputAction" }?.getOrNull(0)
            )
            viewModel.dispatchAction(ParameterEvent.StringInput(input, status))
            if (fromViewModelUpdate && hasFocus) {
                binding.inputField.setSelection(status.length)
            }
        })

        // Padding to footer
        val param = binding.footerLayout.getLayoutParams()
        // Only margin-type layout params are adjusted; any other kind keeps its margins.
        if (param is ViewGroup.MarginLayoutParams) {
            val lp = param
            // The end margin is zero only for editable fields whose inline attribute is false.
            if (isInlineEditor && !input.readOnly) {
                lp.setMarginEnd(0)
            } else {
                lp.setMarginEnd(
                    binding.getRoot().getResources().getDimension(R.dimen.spacing_d0).toInt()
                )
            }
        }
        // Mandatory inputs are announced with the required-field wording.
        AccessibilityUtils.setAccessibilityLabel(
            binding.inputField,
            getLabelText(input) + "."
        )
        binding.setStatusData(themeColorsLiveData)
        binding.setCheckedData(isDarkLiveData)
        // This runs after setText so the delete button reflects the bound value; at bind time the
        // field usually lacks focus, so the button stays hidden.
        updateLayout(input, value)
        binding.actionButton.setOnClickListener { view: View -> this.onDeleteClick(input, view) }
        binding.rowLayout.setOnClickListener { view: View -> this.onEditorClick(input, view) }
        // Handle generative AI logic
        if (input.oneExtendType == "gen_ai" && !offlineModeTracker.isOffline()) {
            binding.contentLayout.setVisibility(View.VISIBLE)
            val iconColor = themeColorsLiveData.getValue()?.iconColor ?: 0
            binding.scanIcon.setIcon(
                IconModel(
                    "now-mobile-icons-cards", toHexColor(iconColor),
                    unicode = "e936"
                )
            )
        } else {
            binding.contentLayout.setVisibility(View.GONE)
        }
        bindInputForm(
            binding.includedCard,
            inputValue.inputElement, inputValue.inputElement.label,
            viewModel,
            parameterDialogHelper, currentPosition
        )

        // This applies the variables set above at once instead of waiting for the next frame, so a
        // recycled row never shows the previous input.
        binding.executePendingBindings()
    }

    private fun onDeleteClick(input: Input, view: View) {
        // Only an explicit false skips confirmation; null still shows the dialog.
        if (input.attributes?.confirmDeletion == false) {
            clearValue(input)
            return
        }
        // The first callback only dismisses; the second dismisses and then clears the value.
        val confModal = parameterDialogHelper.deleteAllDialog(
            binding.getRoot().getContext(),
            { dialog: DialogInterface -> dialog.dismiss() },
            { dialog: DialogInterface ->
                dialog.dismiss()
                clearValue(input)
            })
        DialogUtils.show(confModal)
    }

    private fun onEditorClick(input: Input, view: View) {
        // The row click does nothing unless accessibility is enabled.
        if (AccessibilityUtils.isAccessibilityEnabled(binding.rowLayout.getContext())) {
            binding.inputField.requestFocus()
            ViewUtils.showSoftKeyboard(binding.inputField)
            binding.getViewModel()?.showInputElement(input)
        }
    }
}
