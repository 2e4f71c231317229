/*
 * Binds one numeric parameter row in a list, with a typed edit field, an optional slider, range
 * labels and accessibility text, over either of two data-binding layouts chosen by the manager's
 * type. bindInput must run first: it picks the edit view, calls bindEditText and then bindSlider,
 * and hands three shimmer helpers to the layout. Typed text flows through textWatcher into the
 * view model, validation and the slider. Drags flow through the range listener into the field and
 * are committed on release. The shared isTracking flag keeps the watcher from storing text that a
 * drag writes.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.parameter.view.ParameterNumberSlider
import com.zennetec.mobilesky.utils.bind as bindInputForm
import com.zennetec.sdk.mam.ui.views.EditText
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterNumberItemUtils
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.utils.AccessibilityUtils
import app.binding2.ParameterBinding
import app.binding2.ParameterEditBinding
import app.ui.util.ColorUtils2.toHexColor
import app.parameter.page.InputValue
import inputs.SimpleTextWatcher
import app.barcode.BaseInputViewHolder
import app.barcode.ClientScriptAffectedInputViewHolder
import app.barcode.SliderInputViewHolder
import app.barcode.StandardInputViewHolder
import app.locale.LocaleStringFormatter
import logging.Logging
import app.parameter.ControlType2
import app.di.factories.ReferencePoint
import app.di.factories.SliderModel
import app.di.factories.SliderSubRange
import app.resources.StringIds
import app.model.ThemeColors
import app.ui.util.ColorUtils2 as ColorUtils
import app.ui.util.ViewUtils

/**
 * Only StandardInputViewHolder and SliderInputViewHolder managers are accepted; any other type
 * throws during construction, so exactly one of the two bindings below is non-null.
 */
class ParameterNumberItemViewHolder(private val manager: BaseInputViewHolder) : ParameterInputViewHolder(
    when (manager) {
        is StandardInputViewHolder -> manager.binding
        is SliderInputViewHolder -> manager.binding
        else -> throw IllegalArgumentException("Unknown manager type")
    }
) {
    // Non-null only for a StandardInputViewHolder manager; the many primaryBinding?.x ?:
    // secondaryBinding?.y lookups below rely on exactly one side being set.
    private val primaryBinding: ParameterBinding? = (manager as? StandardInputViewHolder)?.binding
    // Non-null only for a SliderInputViewHolder manager; it is the counterpart of primaryBinding.
    private val secondaryBinding: ParameterEditBinding? = (manager as? SliderInputViewHolder)?.binding

    // Returns whichever binding exists, and throws if neither does.
    private val resolveBinding: androidx.databinding.ViewDataBinding
        get() = primaryBinding ?: secondaryBinding
        ?: throw IllegalStateException("Binding not initialized")

    // Set in bindInput to the second input for LINE render type and to the first otherwise. The
    // watcher, the focus handler and the validity colouring read it, so they must not run before
    // bindInput.
    private lateinit var editInputNumber: EditText
    // True from the slider's touch start until its release. The text watcher uses it to ignore
    // text that a drag writes and to skip the text-event dispatch.
    private var isTracking = false

    // The Input currently set on whichever binding is active, or null before bindInput has set
    // one.
    private val currentInputOrNull: Input?
        get() {
            val binding = resolveBinding
            return when (binding) {
                is ParameterBinding -> primaryBinding?.input
                is ParameterEditBinding -> secondaryBinding?.input
                else -> null
            }
        }

    // Built during construction around the top divider of either layout. bindInput gives it each
    // new InputValue and passes it to the binding.
    internal val shimmerHelper: ClientScriptAffectedInputViewHolder<Input> = run {
        val binding = resolveBinding
        val shimmerView = (binding as? ParameterBinding)?.separator
            ?: (binding as? ParameterEditBinding)?.topDivider
            ?: throw IllegalStateException("ShimmerView not found")

        ClientScriptAffectedInputViewHolder(
            shimmerView,
            manager.offlineModeTracker,
            manager.themeColorsLiveData,
            manager.viewModel.getInputNames(),
            this,
            resolveBinding)
    }

    // Works like shimmerHelper, but wraps the spacer or bottom divider view.
    internal val shimmerBoxHelper: ClientScriptAffectedInputViewHolder<Input> = run {
        val binding = resolveBinding
        val shimmerViewBox = (binding as? ParameterBinding)?.spacer
            ?: (binding as? ParameterEditBinding)?.bottomDivider
            ?: throw IllegalStateException("ShimmerViewBox not found")

        ClientScriptAffectedInputViewHolder(
            shimmerViewBox,
            manager.offlineModeTracker,
            manager.themeColorsLiveData,
            manager.viewModel.getInputNames(),
            this,
            resolveBinding)
    }

    // Wraps the divider under the slider. ReferenceLabelPreDrawListener observes its
    // shimmerVisibleLiveData to hide the reference label while the shimmer shows.
    internal val sliderShimmerHelper: ClientScriptAffectedInputViewHolder<Input> = run {
        val binding = resolveBinding
        val sliderShimmerViewBox = (binding as? ParameterBinding)?.footerDivider
            ?: (binding as? ParameterEditBinding)?.extraDivider
            ?: throw IllegalStateException("sliderShimmerViewBox not found")

        ClientScriptAffectedInputViewHolder(
            sliderShimmerViewBox,
            manager.offlineModeTracker,
            manager.themeColorsLiveData,
            manager.viewModel.getInputNames(),
            this@ParameterNumberItemViewHolder,
            resolveBinding)
    }

    // Always the layout's first input, even for LINE render type, where editInputNumber is the
    // second one. The watcher checks this view's text before moving the slider.
    private val editText: EditText?
        get() = when (val binding = resolveBinding) {
            is ParameterBinding -> binding.firstInput
            is ParameterEditBinding -> binding.inputField
            else -> null
        }

    // Resolves the same first input as editText; slider drags and arrow steps write their rounded
    // value here.
    private val displayEditText: EditText?
        get() = when (resolveBinding) {
            is ParameterBinding -> primaryBinding?.firstInput
            is ParameterEditBinding -> secondaryBinding?.inputField
            else -> null
        }

    private val slider: ParameterNumberSlider?
        get() = when (resolveBinding) {
            is ParameterBinding -> primaryBinding?.slider
            is ParameterEditBinding -> secondaryBinding?.slider
            else -> null
        }

    // Attached in bindEditText only after the initial setText, so only later edits reach it. Each
    // change is stored raw in the error map, stripped of % for the value updater and view model,
    // then validated, coloured and mirrored to the slider. When no drag is running, it is also
    // reported as a text event.
    private val textWatcher = object : SimpleTextWatcher() {
        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(s: Editable?) {
            // Nothing happens until bindInput has set an Input on the binding.
            val input = currentInputOrNull ?: return

            // Any edit hides the container that bindInput shows for gen_ai inputs.
            val binding = resolveBinding
            when (binding) {
                is ParameterBinding -> binding.container?.visibility = View.GONE
                is ParameterEditBinding -> binding.container?.visibility = View.GONE
            }

            // During a drag on a SLIDER input, onRangeChanged writes values into the field. While
            // the field is unfocused, that text is left alone here and is committed on release
            // instead.
            val isRangeSliderWithProgress = (input.attributes?.renderType == RenderType.SLIDER && isTracking)
            if (!editInputNumber.hasFocus() && isRangeSliderWithProgress) return

            val userTextInput = editInputNumber.text.toString()

            // For PERCENTAGE inputs a missing % is appended: typing 5 gives 5%, with the cursor
            // placed before the sign so further digits go into the number. The setText call
            // re-enters this watcher; the nested pass finds the % and skips this branch. This pass
            // then continues with the text it read before the sign was added.
            if (input.attributes?.renderType == RenderType.PERCENTAGE) {
                val textString = editInputNumber.text ?: return
                if (!userTextInput.isBlank() && !textString.contains("%")) {
                    editInputNumber.setText(userTextInput + "%")
                    val updatedText = editInputNumber.text ?: return
                    editInputNumber.setSelection(updatedText.length - 1)
                }
            }

            // The raw text, % included, is keyed by input name, with an empty key when the name is
            // null.
            manager.viewModel.getInputErrorMap()[input.name ?: ""] = userTextInput
            // Only a trailing % is removed, so 12% becomes 12.
            val formattedValue = userTextInput.removeSuffix("%")
            manager.valueUpdater.onInputValueChanged(input, formattedValue)

            manager.viewModel.setInputValue2(input, formattedValue)

            // Validity is checked on the stripped text against the template's parameter data,
            // which is null when the template LiveData holds no value.
            val isNumberValid = manager.parameterNumberItemHelper
                .isInputValid(input, formattedValue, manager.viewModel.getParameterTemplateLiveData().value?.parameterData)
            manager.actionsHandler?.setInputValidity(input, isNumberValid)

            manager.viewModel.clearRefresh()

            // UI
            updateValidityColors(isNumberValid)

            // Slider
            val sliderModelToUse = primaryBinding?.chartOption ?: secondaryBinding?.getMode()
            // The slider moves only for a valid, non-blank value. Otherwise the segment label is
            // hidden, so it cannot show a range for a value that no longer applies.
            val isValueNotBlank = isNumberValid && editText?.text?.isNotBlank() == true

            if (isValueNotBlank) {
                applySliderValueInternal(input, userTextInput, sliderModelToUse)
            } else {
                val b = resolveBinding
                if (b is ParameterBinding) primaryBinding?.minLabel?.visibility = View.GONE
                else if (b is ParameterEditBinding) secondaryBinding?.valueText?.visibility = View.GONE
            }

            // sliderModelToUse is set only when bindSlider gets a visible model, so hidden sliders
            // never dispatch. A drag reports SliderType from onStartTrackingTouch instead.
            if (!isTracking && sliderModelToUse != null) {
                dispatchEventInternal(ControlType2.TextType2)
            }
        }
    }


    // Returns the first sub-range whose inclusive bounds contain the parsed value, so a shared
    // boundary goes to the earlier range: with 0..10 and 10..20, the value 10 picks 0..10. Null or
    // non-numeric text returns null.
    private fun findSubRange(value: String?, subRanges: List<SliderSubRange>): SliderSubRange? {
        if (value == null) return null
        val floatValue = value.toFloatOrNull() ?: return null

        return subRanges.firstOrNull {
            floatValue <= it.endValue && it.startValue <= floatValue
        }
    }

    /**
     * Steps the slider by one stepSize in either direction and updates the display.
     */
    private fun stepSlider(
        sliderModel: SliderModel.VisibleSliderModel,
        input: Input,
        direction: Int,
        currentSlider: RangeSeekBar
    ) {
        val currentValue = currentSlider.leftSeekBar.progress
        val stepValue = sliderModel.stepSize.toFloat()
        // The result is clamped to the model range: progress 9.5 with step 1 and max 10 gives 10,
        // and at 10 it stays at 10. Any direction other than -1 or 1 leaves the value as it is.
        val newValue = when (direction) {
            -1 -> (currentValue - stepValue).coerceAtLeast(sliderModel.min.toFloat())
            1 -> (stepValue + currentValue).coerceAtMost(sliderModel.max.toFloat())
            else -> currentValue
        }

        // Only the slider and the display text change here; the view model gets the value when
        // space is pressed or a drag ends.
        if (newValue != currentValue) {
            currentSlider.setProgress(newValue)
            updateDisplayTextInternal(newValue, input)
        }
    }

    /**
     * Handles arrow key navigation through slider steps.
     * Arrow up/right increases, arrow down/left decreases.
     */
    private fun handleArrowKey(
        keyCode: Int,
        sliderModel: SliderModel.VisibleSliderModel,
        input: Input
    ): Boolean {
        // Returning false lets the key pass on when there is no slider or the key is not an arrow.
        val currentSlider = slider ?: return false
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                stepSlider(sliderModel, input, 1, currentSlider)
                true
            }
            KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_LEFT -> {
                stepSlider(sliderModel, input, -1, currentSlider)
                true
            }
            else -> false
        }
    }

    /**
     * Handles space key to commit the current slider value.
     */
    private fun handleSpaceKey(input: Input): Boolean {
        // The key is consumed even when no slider exists.
        slider?.leftSeekBar?.let { commitSliderValueInternal(it.progress, input) }
        return true
    }

    /**
     * Handles tab key for focus navigation.
     * Tab moves focus right, Shift+Tab moves it left.
     */
    private fun handleTabKey(event: KeyEvent): Boolean {
        val focusDirection = if (event.isShiftPressed) View.FOCUS_LEFT else View.FOCUS_RIGHT
        // Returns false when no view can take focus in that direction, so the Tab key is then left
        // unconsumed.
        return slider?.focusSearch(focusDirection)?.requestFocus() ?: false
    }

    /*
     Internal dispatch & helpers
      */

    private fun dispatchEventInternal(eventType: ControlType2) {
        val id = currentInputOrNull?.id
        // An event is sent only for an input with an id whose event type the view model enables,
        // and only while a visible slider model is bound. After it is tracked, the event state for
        // that id and type is reset.
        if (id != null && manager.viewModel.isInputEventEnabled(id, eventType)) {
            val chartOption = (primaryBinding?.chartOption ?: secondaryBinding?.getMode())
            val input = currentInputOrNull
            if (chartOption != null && input != null) {
                manager.viewModel.trackSliderInteraction(chartOption, input, eventType)
                manager.viewModel.resetEventState(id, eventType)
            }
        }
    }

    private fun updateAccessibilityDescription(
        input: Input,
        context: Context,
        sliderType: String,
        sliderModel: SliderModel
    ) {
        // An empty field is spoken as none. A missing min, max, label or description becomes a
        // single space, so the format arguments keep their positions.
        val inputText = displayEditText?.text?.takeIf { it.isNotEmpty() }?.toString() ?: "none"
        val minimum = input.attributes?.min ?: " "
        val maximum = input.attributes?.max ?: " "
        val inputLabel = input.displayLabel ?: " "
        val inputDescription = input.description ?: " "

        val inputValueIsSetToString = context.resources.getString(R.string.parameter_screen_input_value_is_set_to)
        val swipeUpOrDownString = context.resources.getString(R.string.parameter_screen_swipe_up_or_down)
        val sliderAdjustableString = context.resources.getString(R.string.parameter_screen_slider_adjustable)

        // Progress sliders describe the value together with min and max. The slider's own content
        // description is the label, the value and the adjustable hint.
        if (sliderModel is SliderModel.VisibleSliderModel.Progress) {
            val accessibilityDescription = LocaleStringFormatter.getStringFromContext(
                context,
                R.string.parameter_screen_slider_description_range_slider,
                sliderType, inputLabel, inputDescription, inputValueIsSetToString, inputText,
                context.getString(R.string.parameter_screen_min_is),
                minimum,
                context.getString(R.string.parameter_screen_max_is),
                maximum
            )
            setSliderDescription(context, accessibilityDescription)
            slider?.apply {
                contentDescription = "${input.displayLabel} $inputText $sliderAdjustableString"
                AccessibilityUtils.setAccessibilityHint(this, swipeUpOrDownString)
            }
        }

        // Segmented sliders describe the first range and then every range, the first included,
        // from its start boundary to its end boundary. The slider's content description adds the
        // label of the segment currently highlighted.
        if (sliderModel is SliderModel.VisibleSliderModel.ColorRanges) {
            val subRanges = sliderModel.subRanges
            val firstRangeDescriptionString = subRanges.firstOrNull()?.let { fr ->
                LocaleStringFormatter.getStringFromContext(
                    context,
                    R.string.parameter_screen_first_range,
                    fr.label,
                    fr.startValue,
                    fr.endValue
                )
            } ?: ""
            // Built by appending one formatted piece per sub-range. It stays empty when there are
            // no sub-ranges, and so does firstRangeDescriptionString.
            var subRangesDescriptionString = ""
            subRanges.forEach { sr ->
                subRangesDescriptionString += LocaleStringFormatter.getStringFromContext(
                    context,
                    R.string.parameter_screen_is_from_to,
                    sr.label, sr.startBoundary, sr.endBoundary, ","
                )
            }

            val segmentedRangeDescriptionString = LocaleStringFormatter.getStringFromContext(
                context,
                R.string.parameter_screen_slider_description_segmented_range_slider,
                sliderType,
                inputLabel, inputDescription, inputValueIsSetToString, inputText, firstRangeDescriptionString, subRangesDescriptionString
            )
            setSliderDescription(context, segmentedRangeDescriptionString)

            // Reads the text that highlightSegmentInternal last set, so it reflects the most
            // recently highlighted range.
            val sliderRangeLabel = when (resolveBinding) {
                is ParameterBinding -> primaryBinding?.minLabel?.text
                is ParameterEditBinding -> secondaryBinding?.valueText?.text
                else -> ""
            }
            slider?.apply {
                contentDescription = "${input.displayLabel}$inputText$sliderRangeLabel$sliderAdjustableString"
                AccessibilityUtils.setAccessibilityHint(this, swipeUpOrDownString)
            }
        }
    }

    // The full description and a double-tap action label go on the row layout, not the slider.
    // bindInput makes a click on that row focus the field while accessibility is on.
    private fun setSliderDescription(context: Context, description: String) {
        val doubleTapEditValueText = context.resources.getString(R.string.parameter_screen_double_tap_to_edit_input_value)
        val rowLayout = primaryBinding?.sliderRow ?: secondaryBinding?.sliderLayout
        rowLayout?.apply {
            contentDescription = description
            AccessibilityUtils.setDoubleTapAction(this, doubleTapEditValueText)
        }
    }

    // Replaces any earlier delegate on the field, so its spoken text becomes the value followed by
    // accessibilityLabel(input).
    private fun setAccessibilityDelegate(
        editText: EditText,
        input: Input,
        accessibilityLabel: (input: Input) -> String
    ) {
        ViewCompat.setAccessibilityDelegate(editText, AccessibilityLabelDelegate(accessibilityLabel, input))
    }


    private fun applySliderValueInternal(
        input: Input,
        str: String?,
        sliderModel: SliderModel.VisibleSliderModel?
    ) {
        // Moves the slider only for SLIDER render type. A null str does nothing. An empty str goes
        // to the model minimum, or does nothing when the model is null. Text that does not parse
        // leaves the progress as it is.
        if (input.attributes?.renderType != RenderType.SLIDER || str == null) return
        // The focus-loss handler writes validity results into this map. An absent entry counts as
        // true, and a false entry keeps the slider where it is.
        val inputVisibility = manager.viewModel.getInputVisibilityMap()[input.name] != false

        if (inputVisibility) {
            val floatValue =
                if (str.isEmpty()) sliderModel?.min?.toFloat()
                else str.toFloatOrNull()

            floatValue?.let { slider?.setProgress(it) }

            // Segmented sliders also show the label of the range that contains the value.
            if (sliderModel is SliderModel.VisibleSliderModel.ColorRanges) {
                highlightSegmentInternal(str, sliderModel)
            }
        }
    }

    /*
     UI helpers internal
     */

    private fun configureSegmentedLayout() {
        val olBinding = primaryBinding
        val mlBinding = secondaryBinding

        // Applies only when the layout, caption and segment label views all exist; otherwise it
        // returns without change.
        val layout = olBinding?.content ?: mlBinding?.inputLayout ?: return
        val labelView = olBinding?.caption ?: mlBinding?.label3 ?: return
        val minView = olBinding?.minLabel ?: mlBinding?.valueText ?: return

        // Ends the caption at the start of the segment label so the two share the row without
        // overlapping. The field's maximum width is then set to 80 pixels.
        val set = ConstraintSet().apply {
            clone(layout)
            connect(labelView.id, ConstraintSet.END, minView.id, ConstraintSet.START)
        }

        set.applyTo(layout)

        val editText = olBinding?.firstInput ?: mlBinding?.inputField
        editText?.maxWidth = 80
    }


    // The pre-draw listener is added only when all four views exist. It positions the reference
    // label once the label and subtitle have been measured.
    private fun attachReferenceLabels(referencePoint: ReferencePoint) {
        val layout = primaryBinding?.rootLayout ?: secondaryBinding?.extraLayout
        val subtitle = primaryBinding?.subtitle ?: secondaryBinding?.label2
        val label = primaryBinding?.label ?: secondaryBinding?.label1
        val maxLabel = primaryBinding?.maxLabel ?: secondaryBinding?.hintText

        if (layout != null && subtitle != null && label != null && maxLabel != null) {
            val observer = layout.viewTreeObserver
            observer.addOnPreDrawListener(
                ReferenceLabelPreDrawListener(label, subtitle, layout, maxLabel, this, referencePoint)
            )
        }
    }


    /**
     * Binds the number input field: text, listeners, key filter and accessibility.
     */
    private fun bindEditText(
        editText: EditText,
        input: Input,
        value: Any?,
        sliderModel: SliderModel?,
        accessibilityLabelProvider: (Input) -> String
    ) {
        // The stored value is formatted by getPreciseFloatValue. For PERCENTAGE, a non-blank
        // result gets a % suffix, so 5 is shown as 5%.
        val formattedValue = ParameterNumberItemUtils.getPreciseFloatValue(value?.toString())
        // The watcher is detached while the initial text is set, so binding neither writes back to
        // the view model nor dispatches events. It also keeps a re-bound row from holding the
        // watcher twice.
        editText.removeTextChangedListener(textWatcher)
        if (input.attributes?.renderType == RenderType.PERCENTAGE && !formattedValue.isBlank()) {
            editText.setText("$formattedValue%")
        } else {
            editText.setText(formattedValue)
        }

        // Watcher
        editText.addTextChangedListener(textWatcher)

        // Focus
        editText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            val activity = editText.context as? AppCompatActivity
            // Focus changes during a configuration change, or reported for another view, are
            // ignored.
            if (activity?.isChangingConfigurations == true || view != editText) return@OnFocusChangeListener

            if (!hasFocus) {
                // On focus loss, an input whose stored validity is false is reset to the bound
                // model's default value, or to empty text when no visible model is bound. That
                // value is then validated, stored, and pushed to the slider and the colours.
                if (manager.viewModel.getInputVisibilityMap()[input.name] == false) {
                    val chartOption = (primaryBinding?.chartOption ?: secondaryBinding?.getMode())
                    val physicalValue = chartOption?.defaultValue ?: ""

                    // The watcher is attached at this point, so this setText also runs it before
                    // the steps below.
                    editText.setText(physicalValue)
                    val isValid = manager.parameterNumberItemHelper.isInputValid(input, physicalValue, manager.viewModel.getParameterTemplateLiveData().value?.parameterData)
                    manager.viewModel.getInputVisibilityMap()[input.name ?: ""] = isValid
                    manager.viewModel.getInputErrorMap()[input.name ?: ""] = physicalValue
                    manager.valueUpdater.onInputValueChanged(input, physicalValue)

                    manager.viewModel.setInputValue(input, physicalValue)
                    manager.viewModel.clearRefresh()

                    applySliderValueInternal(input, physicalValue, sliderModel as? SliderModel.VisibleSliderModel)
                    updateValidityColors(isValid)
                } else {
                    // A true or absent entry just stores the typed text without its trailing %.
                    manager.viewModel.setInputValue(input, editInputNumber.text.toString().removeSuffix("%"))
                }
                // In both branches, the cursor goes to the start and the keyboard is hidden.
                editInputNumber.setSelection(0)
                ViewUtils.hideSoftKeyboard(editText)
            } else if (AccessibilityUtils.isAccessibilityEnabled(view.context)) {
                editInputNumber.setSelection(editText.text?.length ?: 0)
            }
        }

        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done clears focus, which runs the focus-loss handling above.
                editText.clearFocus()
                true
            } else false
        }

        // Input type per renderType
        editText.keyListener = when {
            // INTEGER render type accepts whole numbers only; every other render type also allows
            // decimals. The accepted characters come from string resources.
            input.attributes?.renderType == RenderType.INTEGER -> {
                editText.inputType = InputType.TYPE_CLASS_NUMBER
                DigitsKeyListener.getInstance(editText.context.getString(R.string.integer_number_input_digits_filter))
            }
            else -> {
                editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                DigitsKeyListener.getInstance(editText.context.getString(R.string.parameter_screen_number_input_digits_filter))
            }
        }

        setAccessibilityDelegate(editText, input, accessibilityLabelProvider)
        // Numbers are laid out left to right even in RTL locales.
        editText.textDirection = View.TEXT_DIRECTION_LTR
    }

    private fun bindSlider(
        sliderModel: SliderModel,
        input: Input,
        value: String?,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        // A Hidden model collapses the row, the slider and its divider, then returns without
        // setting chartOption or mode. The text watcher therefore neither moves the slider nor
        // dispatches for it.
        when (sliderModel) {
            is SliderModel.Hidden -> {
                val rowLayout = primaryBinding?.rootLayout ?: secondaryBinding?.extraLayout
                rowLayout?.visibility = View.GONE
                slider?.visibility = View.GONE

                val sliderDivider = primaryBinding?.footerDivider ?: secondaryBinding?.extraDivider
                sliderDivider?.visibility = View.GONE
                return
            }

            is SliderModel.VisibleSliderModel -> {
                // Used only in the accessibility description, and switched to the segmented
                // wording for ColorRanges.
                var sliderType = "Range slider"

                // The text watcher, the focus handler and dispatchEventInternal later read the
                // model back from the binding as chartOption or mode.
                primaryBinding?.setChartOption(sliderModel)
                secondaryBinding?.setMode(sliderModel)
                // Without a slider view, the rest of the setup is skipped, including the key and
                // range listeners.
                val currentSlider = slider ?: return
                currentSlider.sliderEnabled = !input.readOnly
                currentSlider.sliderModel = sliderModel

                // Colours are applied only when the theme LiveData already holds a value. Steps
                // use stepsColorDark in dark mode and the dialog background colour otherwise.
                themeColorsLiveData.value?.let { themeColors ->
                    currentSlider.setThemeColors(themeColors)
                    val stepColor = if (manager.isDarkLiveData.value == true) {
                        themeColors.stepsColorDark
                    } else {
                        themeColors.dialogBackgroundColor
                    }
                    currentSlider.stepsColor = stepColor
                    currentSlider.progressColor = themeColors.positiveButtonTextColor
                    currentSlider.progressDefaultColor = themeColors.disabledColor
                    currentSlider.tickMarkTextColor = themeColors.secondaryTextColor
                }

                // Progress sliders get discrete steps. Segmented sliders get the constrained
                // layout instead, with the same min..max range.
                when (sliderModel) {
                    is SliderModel.VisibleSliderModel.Progress -> {
                        currentSlider.setSteps(sliderModel.numberOfSteps)
                        currentSlider.setRange(sliderModel.min.toFloat(), sliderModel.max.toFloat())
                    }
                    is SliderModel.VisibleSliderModel.ColorRanges -> {
                        configureSegmentedLayout()
                        currentSlider.setRange(sliderModel.min.toFloat(), sliderModel.max.toFloat())
                        sliderType = "Segmented range slider"
                    }
                }

                // Valor inicial
                val initialValue = if (value.isNullOrEmpty()) sliderModel.defaultValue?.takeIf { it.isNotEmpty() } ?: value else value
                // A null or empty value falls back to a non-empty model default. With no such
                // default the value passes through unchanged, so null leaves the slider alone and
                // an empty string moves it to the minimum.
                applySliderValueInternal(input, initialValue, sliderModel)

                // Etiquetas de referencia
                sliderModel.referencePoint?.let { attachReferenceLabels(it) }

                // Reference and range labels stay left to right whatever the layout direction.
                primaryBinding?.subtitle?.textDirection = View.TEXT_DIRECTION_LTR
                primaryBinding?.label?.textDirection = View.TEXT_DIRECTION_LTR
                primaryBinding?.maxLabel?.textDirection = View.TEXT_DIRECTION_LTR
                secondaryBinding?.label2?.textDirection = View.TEXT_DIRECTION_LTR
                secondaryBinding?.label1?.textDirection = View.TEXT_DIRECTION_LTR
                secondaryBinding?.hintText?.textDirection = View.TEXT_DIRECTION_LTR

                // Focus is enabled so that the key listener below receives keys.
                // nextFocusForwardId gets a freshly generated id.
                currentSlider.isFocusable = true
                currentSlider.isFocusableInTouchMode = true
                currentSlider.nextFocusForwardId = View.generateViewId()

                currentSlider.setOnKeyListener { _, keyCode, event ->
                    if (event.action != KeyEvent.ACTION_DOWN) {
                        // Only key-down events are handled, so each press acts once and key-up
                        // events go unconsumed.
                        return@setOnKeyListener false
                    }
                    // Space commits the value, Tab moves focus and the arrows step the value.
                    // handleArrowKey returns false for any other key.
                    when (keyCode) {
                        KeyEvent.KEYCODE_SPACE -> handleSpaceKey(input)
                        KeyEvent.KEYCODE_TAB -> handleTabKey(event)
                        else -> handleArrowKey(keyCode, sliderModel, input)
                    }
                }

                // A new listener is created on each bind, so it captures this bind's input and
                // model.
                currentSlider.setOnRangeChangedListener(
                    createRangeChangeListener(
                        input = input,
                        sliderModel = sliderModel
                    )
                )

                // Accesibilidad
                if (input.attributes?.renderType == RenderType.SLIDER) {
                    // Descriptions are built only for SLIDER render type, and only when a row
                    // layout supplies a context.
                    val context = (primaryBinding?.sliderRow ?: secondaryBinding?.sliderLayout)?.context
                    context?.let { updateAccessibilityDescription(input, it, sliderType, sliderModel) }
                }
            }
        }
    }

    private fun createRangeChangeListener(
        input: Input,
        sliderModel: SliderModel?
    ) = object : OnRangeChangedListener {
        override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            // Starting a drag sets isTracking, so the text watcher ignores the values the drag
            // writes; a slider event is also reported.
            isTracking = true
            dispatchEventInternal(ControlType2.SliderType)
        }

        override fun onRangeChanged(view: RangeSeekBar?, left: Float, right: Float, isFromUser: Boolean) {
            Logging.log("OnRangeChanged: $left")
            // Changes that do not come from the user are only logged.
            if (isFromUser) {
                // The value is rounded to the step size and written into the field. The watcher
                // then returns early, because isTracking is set and the field is unfocused.
                updateDisplayTextInternal(left, input)
                (sliderModel as? SliderModel.VisibleSliderModel.ColorRanges)?.let {
                    highlightSegmentInternal(left.toString(), it)
                }
            }
        }

        override fun onStopTrackingTouch(seekBar: RangeSeekBar?, isLeft: Boolean) {
            // Ending the drag clears isTracking and commits the left thumb's progress, which is
            // the value the rest of this class reads.
            isTracking = false
            seekBar?.leftSeekBar?.progress?.let { value ->
                commitSliderValueInternal(value, input)
                Logging.log("OnStopTrackingTouch: $value")
            }
        }
    }

    // Nothing changes for read-only inputs or before an input is bound. LINE inputs tint the
    // divider's background and other inputs tint the field's. The field's text colour changes as
    // well, and each colour is skipped when the theme LiveData is empty.
    private fun updateValidityColors(isNumberValid: Boolean) {
        val input = currentInputOrNull ?: return
        if (input.readOnly) return

        val renderType = input.attributes?.renderType

        val viewToColor: View? = when (renderType) {
            RenderType.LINE -> primaryBinding?.divider ?: secondaryBinding?.divider
            else -> editInputNumber
        }

        val background = viewToColor?.background
        val themeColors = manager.themeColorsLiveData.value

        // Valid values use the border colour and the title colour. Invalid values use the error
        // colour for both.
        val tintColor = if (isNumberValid) themeColors?.inputBorderColor else themeColors?.errorColor
        val textColor = if (isNumberValid) themeColors?.dialogTitleColor else themeColors?.errorColor

        if (tintColor != null) background?.setTint(tintColor)
        if (textColor != null) editInputNumber.setTextColor(textColor)
    }

    private fun updateDisplayTextInternal(value: Float, input: Input) {
        // Uses the same rounding as the commit on release, so the shown text matches the stored
        // value.
        val str = ParameterNumberItemUtils.roundToStepSize(value, input)
        displayEditText?.setText(str)
    }

    private fun highlightSegmentInternal(value: String?, sliderModel: SliderModel.VisibleSliderModel.ColorRanges) {
        if (value.isNullOrEmpty()) return
        // Empty or unmatched values leave the segment label as it was.
        val range = findSubRange(value, sliderModel.subRanges) ?: return
        val minLabel = primaryBinding?.minLabel ?: secondaryBinding?.valueText
        minLabel?.let {
            it.visibility = View.VISIBLE
            it.text = range.label
            // ColorUtils.withAlpha gets 0.4 in dark mode and 0.2 otherwise. The colour is set only
            // when the label's background is a GradientDrawable.
            val opacity = if (manager.isDarkLiveData.value == true) 0.4F else 0.2F
            (it.background as? GradientDrawable)?.setColor(ColorUtils.withAlpha(range.color, opacity))
        }
    }

    private fun commitSliderValueInternal(value: Float, input: Input) {
        val str = ParameterNumberItemUtils.roundToStepSize(value, input)
        // The view model gets the value rounded to the step size. Validity is checked on the
        // unrounded float text and reported to the actions handler.
        manager.viewModel.setInputValue(input, str)
        val isNumberValid = manager.parameterNumberItemHelper.isInputValid(input, value.toString(), manager.viewModel.getParameterTemplateLiveData().value?.parameterData)
        manager.actionsHandler?.setInputValidity(input, isNumberValid)
    }

    /*
     Public contract
     */

    override fun bindInput(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        // The three shimmer helpers receive the new value before they are handed to the binding.
        shimmerHelper.setInputValue(inputValue)
        shimmerBoxHelper.setInputValue(inputValue)
        sliderShimmerHelper.setInputValue(inputValue)

        val input = inputValue.inputElement
        val value = inputValue.value
        // The slider model comes from the manager's factory for this input. It drives both the
        // slider setup and the reset to the default value when the field loses focus.
        val sliderModel = manager.sliderModelFactory.createModel(input)

        // Both branches run the same steps on differently named views of the two layouts, so a
        // change to one usually needs the same change in the other.
        when(val binding = resolveBinding) {
            is ParameterBinding -> {
                binding.setColors(themeColorsLiveData)
                binding.setLoading(manager.isDarkLiveData)
                binding.setEnabled(manager.viewModel.hasScreenInputActions(input.parameterActions))
                binding.setInput(input)
                binding.setSecondaryField(shimmerHelper)
                binding.setPrimaryField(shimmerBoxHelper)
                binding.setTertiaryField(sliderShimmerHelper)
                // The binding receives whether the row's layout direction is RTL.
                binding.setVisible(itemView.resources.configuration.layoutDirection == android.util.LayoutDirection.RTL)
                // LINE inputs are typed into the second input field and all others into the first.
                // This assignment must come before bindEditText and before any watcher or colour
                // update.
                editInputNumber = when (input.attributes?.renderType == RenderType.LINE) {
                    true -> binding.secondInput
                    false -> binding.firstInput
                }

                // The caption is marked as the label for the chosen field.
                binding.caption.labelFor = editInputNumber.id
                // Non-LINE fields tint their background: the disabled colour with SRC_OVER when
                // read-only, and the border colour with SRC_IN otherwise. Nothing is tinted when
                // the theme LiveData is empty.
                if (input.attributes?.renderType != RenderType.LINE) {
                    val themeColorsData = manager.themeColorsLiveData.value

                    when(input.readOnly == true) {
                        true -> themeColorsData?.let {
                            editInputNumber.background.setTint(it.disabledColor)
                            editInputNumber.background.setTintMode(PorterDuff.Mode.SRC_OVER)
                        }
                        else -> themeColorsData?.let {
                            editInputNumber.background.setTint(it.inputBorderColor)
                            editInputNumber.background.setTintMode(PorterDuff.Mode.SRC_IN)
                        }
                    }
                }
                editInputNumber.textDirection = View.TEXT_DIRECTION_LTR

                // With accessibility on, a click on the row focuses the field and opens the
                // keyboard, which serves the double-tap action set in setSliderDescription.
                binding.sliderRow.setOnClickListener {
                    if (AccessibilityUtils.isAccessibilityEnabled(binding.sliderRow.context)) {
                        editInputNumber.requestFocus()
                        ViewUtils.showSoftKeyboard(editInputNumber)
                    }
                }

                // The field is bound before the slider, so its initial text is set while the
                // watcher is detached and no text event is dispatched during binding.
                this.bindEditText(
                    editText = editInputNumber,
                    input = input,
                    value = value,
                    sliderModel = sliderModel,
                    accessibilityLabelProvider = { getLabelText(it) }
                )

                // A null value stays null, so the slider falls back to the model default.
                this.bindSlider(
                    sliderModel = sliderModel,
                    input = input,
                    value = value?.toString(),
                    themeColorsLiveData = themeColorsLiveData
                )

                // The footer receives the shared form binding with the input, its label, the view
                // model and the row's current position.
                bindInputForm(
                    binding = binding.footer,
                    input = inputValue.inputElement,
                    label = inputValue.inputElement.label,
                    viewModel = manager.viewModel,
                    parameterDialogHelper = manager.parameterDialogHelper,
                    positionInRecyclerView = manager.currentPositionInRecyclerView
                )

                // The gen_ai container and icon show only while online. The icon colour falls back
                // to 0 when the theme has no value.
                if (input.oneExtendType == "gen_ai" && !(manager.offlineModeTracker.isOffline())) {
                    binding.container.visibility = View.VISIBLE
                    val iconColor = toHexColor(themeColorsLiveData.value?.accentColor ?: 0)
                    val icon = IconModel(
                        name = "now-mobile-icons-cards",
                        color = iconColor,
                        unicode = "e936"
                    )
                    binding.icon.setIcon(icon)
                } else {
                    binding.container.visibility = View.GONE
                }

                // Mandatory inputs announce their label through the required-field format; other
                // inputs announce the bare label.
                binding.caption.contentDescription = when (input.mandatory) {
                    true -> LocaleStringFormatter.getStringFromResources(binding.root.resources, StringIds.authAccessibilityRequiredField, input.displayLabel)
                    false -> input.displayLabel
                }

                // Pending data-binding changes are applied now, so the views are current before
                // the row is drawn.
                binding.executePendingBindings()

            }
            is ParameterEditBinding -> {
                // Runs the same steps as the branch above, using the edit layout's view names.
                binding.setItems(themeColorsLiveData)
                binding.setVisible(manager.isDarkLiveData)
                binding.setEditable(manager.viewModel.hasScreenInputActions(input.parameterActions))
                binding.setInput(input)
                binding.setSecondaryStyle(shimmerHelper)
                binding.setStyle(shimmerBoxHelper)
                binding.setTertiaryStyle(sliderShimmerHelper)
                binding.setEnabled(itemView.resources.configuration.layoutDirection == android.util.LayoutDirection.RTL)
                editInputNumber = when (input.attributes?.renderType == RenderType.LINE) {
                    true -> binding.secondInputField
                    false -> binding.inputField
                }
                binding.label3.labelFor = editInputNumber.id
                if (input.attributes?.renderType != RenderType.LINE) {
                    val themeColorsData = manager.themeColorsLiveData.value

                    when(input.readOnly == true) {
                        true -> themeColorsData?.let {
                            editInputNumber.background.setTint(it.disabledColor)
                            editInputNumber.background.setTintMode(PorterDuff.Mode.SRC_OVER)
                        }
                        else -> themeColorsData?.let {
                            editInputNumber.background.setTint(it.inputBorderColor)
                            editInputNumber.background.setTintMode(PorterDuff.Mode.SRC_IN)
                        }
                    }
                }
                editInputNumber.textDirection = View.TEXT_DIRECTION_LTR

                binding.sliderLayout.setOnClickListener {
                    if (AccessibilityUtils.isAccessibilityEnabled(binding.sliderLayout.context)) {
                        editInputNumber.requestFocus()
                        ViewUtils.showSoftKeyboard(editInputNumber)
                    }
                }

                this.bindEditText(
                    editText = editInputNumber,
                    input = input,
                    value = value,
                    sliderModel = sliderModel,
                    accessibilityLabelProvider = { getLabelText(it) }
                )

                this.bindSlider(
                    sliderModel = sliderModel,
                    input = input,
                    value = value?.toString(),
                    themeColorsLiveData = themeColorsLiveData
                )

                bindInputForm(
                    binding = binding.footerIcon,
                    input = inputValue.inputElement,
                    label = inputValue.inputElement.label,
                    viewModel = manager.viewModel,
                    parameterDialogHelper = manager.parameterDialogHelper,
                    positionInRecyclerView = manager.currentPositionInRecyclerView
                )

                if (input.oneExtendType == "gen_ai" && !(manager.offlineModeTracker.isOffline())) {
                    binding.container.visibility = View.VISIBLE
                    val iconColor = toHexColor(themeColorsLiveData.value?.accentColor ?: 0)
                    val icon = IconModel(
                        name = "now-mobile-icons-cards",
                        color = iconColor,
                        unicode = "e936"
                    )
                    binding.iconView.setIcon(icon)
                } else {
                    binding.container.visibility = View.GONE
                }

                binding.label3.contentDescription = when (input.mandatory) {
                    true -> LocaleStringFormatter.getStringFromResources(binding.root.resources, StringIds.authAccessibilityRequiredField, input.displayLabel)
                    false -> input.displayLabel
                }

                binding.executePendingBindings()

            }
        }

        // Colores de validez del campo
        manager.viewModel.getInputVisibilityMap()[input.name]?.let { updateValidityColors(it) }
    }

    companion object
}
