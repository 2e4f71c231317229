/*
 * Checks text typed into parameter inputs and reports failures through a ParameterView.
 * validateStep first tests the text against the input's resolved requiredFormatRegex. It then
 * hands min, max, step size, the enforce flag and the render type to InputValidator, which returns
 * a StepSizeState. validateInput turns each failure state into a message, using the input's custom
 * template when one exists and localized resources otherwise, and shows it. isInputValid returns
 * only the verdict. setHandlers supplies the view, listener and context; until then messages are
 * skipped or come out empty.
 */
package app.parameter

import android.annotation.SuppressLint
import android.content.Context
import app.input.InputValidator
import app.input.StepSizeState
import app.locale.LocaleStringFormatter
import app.parameter.page.InputValueListener
import app.parameter2.ParameterView
import app.parameter2.PlaceholderResolver
import com.zennetec.mobilesky.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import java.math.BigDecimal
import logging.Logging
import javax.inject.Inject
import kotlin.text.Regex as RegexMatcher

class ParameterValidator @Inject constructor(
    private val parameterSubstitutionHelper: PlaceholderResolver
) {
    /**
     * Set only through setHandlers. While null, validateInput still returns its verdict but shows
     * nothing.
     */
    private var parameterActionsHandler: ParameterView? = null
    private var adapterValueUpdater: InputValueListener? = null
    /**
     * Without a context, built messages come back as "" or null.
     */
    private var context: Context? = null

    fun setHandlers(
        parameterActionsHandler: ParameterView?,
        adapterValueUpdater: InputValueListener?,
        context: Context?
    ) {
        this.parameterActionsHandler = parameterActionsHandler
        this.adapterValueUpdater = adapterValueUpdater
        this.context = context
    }

    /**
     * Returns true only for Accepted; every InvalidStepSize state returns false, whether or not a
     * message was shown.
     */
    fun validateInput(input: Input, normalizedInput: String, parameterData: ParameterData?): Boolean {
        val stepSizeState = validateStep(input, normalizedInput, parameterData)

        return when (stepSizeState) {
            StepSizeState.Accepted -> {
                true
            }
            is StepSizeState.InvalidStepSize -> {
                val customErrorMessageTemplate = input.attributes?.customErrorMessage
                var finalMessage: String? = null
                // Custom-template path: placeholders in the template are resolved against
                // parameterData before use.
                if (input.attributes != null && customErrorMessageTemplate != null) {
                    val resolvedMessage = parameterSubstitutionHelper.resolvePlaceholders(
                        customErrorMessageTemplate, parameterData)

                    when (stepSizeState) {
                        // For out-of-range values the resolved custom text wins, because the
                        // min/max helpers return customErrorMsg whenever it is non-null.
                        StepSizeState.InvalidStepSize.OutOfRange -> {
                            if (input.attributes?.renderType == RenderType.INTEGER) {
                                // INTEGER inputs truncate the bounds with toInt, so a max of
                                // "10.7" is reported as 10.
                                finalMessage = getIntegerMinMaxErrorMessage(
                                    getMinValue(input)?.toInt(), getMaxValue(input)?.toInt(), resolvedMessage)
                            } else {
                                finalMessage = getMinMaxErrorMessage(
                                    getMinValue(input)?.toDouble(),
                                    getMaxValue(input)?.toDouble(), resolvedMessage
                                )
                            }
                            // Range errors go through showMessage, while step-size errors below
                            // use showError.
                            parameterActionsHandler?.showMessage(finalMessage)
                        }
                        is StepSizeState.InvalidStepSize.NotWholeNumber -> {
                            return false
                        }
                        is StepSizeState.InvalidStepSize.NoStepSize -> {
                            // NoStepSize is what validateStep returns for a failed format regex.
                            // The resolved custom text is used if present, otherwise the generic
                            // invalid-format resource.
                            finalMessage = resolvedMessage ?: context?.getString(
                                    R.string.parameter_screen_invalid_format_regex_error_message)
                            finalMessage?.let { parameterActionsHandler?.showMessage(it) }
                        }
                        is StepSizeState.InvalidStepSize.InvalidStepSizeDecimal -> {
                            // Step-size errors always use the built resource with stepSize,
                            // lowerStep and upperStep, even when a custom template exists.
                            context?.let {
                                finalMessage = LocaleStringFormatter.getStringFromContext(
                                    it,
                                    R.string.parameter_screen_step_size_enforced_message,
                                    stepSizeState.stepSize, stepSizeState.lowerStep, stepSizeState.upperStep
                                )
                            }
                            finalMessage?.let { parameterActionsHandler?.showError(it) }
                        }
                        is StepSizeState.InvalidStepSize.InvalidStepSizeInteger -> {
                            context?.let {
                                finalMessage = LocaleStringFormatter.getStringFromContext(
                                    it,
                                    R.string.parameter_screen_number_input_slider_enforce_step_size_error_integers,
                                    stepSizeState.stepSize, stepSizeState.lowerStep, stepSizeState.upperStep
                                )
                            }
                            finalMessage?.let { parameterActionsHandler?.showError(it) }
                        }
                    }
                    return false
                }

                // Path for inputs with no custom template: the same states map to built messages.
                when (stepSizeState) {
                    StepSizeState.InvalidStepSize.OutOfRange -> {
                        if (input.attributes?.renderType == RenderType.INTEGER) {
                            finalMessage = getIntegerMinMaxErrorMessage(
                                getMinValue(input)?.toInt(), getMaxValue(input)?.toInt(), null)
                        } else {
                            finalMessage =
                                getMinMaxErrorMessage(
                                    getMinValue(input)?.toDouble(),
                                    getMaxValue(input)?.toDouble(), null
                                )
                        }
                        parameterActionsHandler?.showMessage(finalMessage)
                    }
                    is StepSizeState.InvalidStepSize.InvalidStepSizeDecimal -> {
                        context?.let {
                            finalMessage = LocaleStringFormatter.getStringFromContext(
                                it,
                                R.string.parameter_screen_step_size_enforced_message,
                                stepSizeState.stepSize, stepSizeState.lowerStep, stepSizeState.upperStep
                            )
                        }
                        if (finalMessage != null)
                            parameterActionsHandler?.showError(finalMessage!!)
                    }
                    is StepSizeState.InvalidStepSize.InvalidStepSizeInteger -> {
                        context?.let {
                            finalMessage = LocaleStringFormatter.getStringFromContext(
                                it,
                                R.string.parameter_screen_number_input_slider_enforce_step_size_error_integers,
                                stepSizeState.stepSize, stepSizeState.lowerStep, stepSizeState.upperStep
                            )
                        }
                        if (finalMessage != null)
                            parameterActionsHandler?.showError(finalMessage!!)
                    }
                    is StepSizeState.InvalidStepSize.NotWholeNumber -> {
                        // DO NOTHING
                    }
                    is StepSizeState.InvalidStepSize.NoStepSize -> {
                        finalMessage = customErrorMessageTemplate ?: context?.getString(
                                R.string.parameter_screen_invalid_format_regex_error_message)
                        // Shows the invalid-format text when the regex check failed.
                        finalMessage?.let { parameterActionsHandler?.showMessage(it) }
                    }
                }
                false
            }
        }
    }

    /**
     * Runs the same format, range and step checks as validateInput but shows no message, so it can
     * be called on every change without side effects.
     */
    fun isInputValid(input: Input, normalizedInput: String,
        parameterData: ParameterData?
    ): Boolean {
        val stepSizeState = validateStep(input, normalizedInput, parameterData)

        return when (stepSizeState) {
            StepSizeState.Accepted -> {
                true
            }
            is StepSizeState.InvalidStepSize -> {
                false
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun getMinMaxErrorMessage(min: Double?, max: Double?, customErrorMsg: String?): String {
        // Custom error message takes precedence over built error message
        customErrorMsg?.let { return it }

        context?.let {
            return when {
                max == null -> {
                    LocaleStringFormatter.getStringFromContext(
                        it,
                        R.string.parameter_screen_min_validation_message,
                        min
                    )
                }
                min == null -> {
                    LocaleStringFormatter.getStringFromContext(
                        it,
                        R.string.parameter_screen_max_validation_message,
                        max
                    )
                }
                else -> {
                    LocaleStringFormatter.getStringFromContext(
                        it,
                        R.string.parameter_screen_min_max_validation_message,
                        min, max
                    )
                }
            }
        }

        return ""
    }

    @SuppressLint("StringFormatInvalid")
    private fun getIntegerMinMaxErrorMessage(min: Int?, max: Int?, customErrorMsg: String?): String {
        // Custom error message takes precedence over built error message
        customErrorMsg?.let { return it }

        context?.let {
            return when {
                max == null -> {
                    LocaleStringFormatter.getStringFromContext(
                        it,
                        R.string.parameter_screen_min_validation_message_integer,
                        min
                    )
                }
                min == null -> {
                    LocaleStringFormatter.getStringFromContext(
                        it,
                        R.string.parameter_screen_max_validation_message_integer,
                        max
                    )
                }
                else -> {
                    LocaleStringFormatter.getStringFromContext(
                        it,
                        R.string.parameter_screen_min_max_validation_message_integer,
                        min, max
                    )
                }
            }
        }

        return ""
    }

    private fun getMaxValue(inputElement: Input): BigDecimal? {
        // An unparseable bound string becomes null and is treated as having no bound.
        return inputElement.attributes?.max?.let { maxValue -> maxValue.toBigDecimalOrNull() }
    }

    private fun getMinValue(inputElement: Input): BigDecimal? {
        return inputElement.attributes?.min?.let { minValue -> minValue.toBigDecimalOrNull() }
    }

    private fun matchesRequiredFormat(
            currentInputValue: String,
            inputElement: Input,
            viewModelData: ParameterData?
    ): Boolean {
        // Empty text always passes the format check, so required or empty handling is left to
        // InputValidator.
        if (currentInputValue.isEmpty()) {
            return true
        }

        inputElement.attributes?.requiredFormatRegex?.let { regex ->
            val resolvedRegex = parameterSubstitutionHelper.resolvePlaceholders(regex, viewModelData)
            val regexMatcher: RegexMatcher = try {
                RegexMatcher(resolvedRegex)
            } catch (e: Exception) {
                Logging.Logger.error("Invalid regex $resolvedRegex: ${e.message}")
                // Invalid regex, allow user input
                return true
            }
            // matches needs the whole string to fit the pattern; a matching substring is not
            // enough.
            return regexMatcher.matches(currentInputValue)
        }

        return true
    }

    private fun validateStep(
            inputElement: Input,
            normalizedInput: String,
            viewModelData: ParameterData?
    ): StepSizeState {
        // A format failure short-circuits before any numeric check and is reported as NoStepSize.
        if (!matchesRequiredFormat(normalizedInput, inputElement, viewModelData)) {
            return StepSizeState.InvalidStepSize.NoStepSize
        }

        val stepStr: String? = inputElement.attributes?.stepSize
        // A missing or non-numeric step size becomes null.
        val step = stepStr?.let { it.toDoubleOrNull() }
        val enforceStep: Boolean? = inputElement.attributes?.enforceStepSize
        val min: BigDecimal? = getMinValue(inputElement)
        val max: BigDecimal? = getMaxValue(inputElement)

        // The render type is passed so the validator can apply integer-specific rules.
        return InputValidator.validateInput(normalizedInput, min, max, step, enforceStep, inputElement.attributes?.renderType)
    }
}
