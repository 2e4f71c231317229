/*
 * Validates numeric text entered for parameter inputs and checks parameter templates for GPS
 * variables. validateInput runs its checks in order: the min/max range, then a trailing '.' or
 * '-', then, only for sliders that enforce a step size, whether the value lands on a step counted
 * from min. The first failing check decides the StepSizeState returned. The object holds no state.
 */
package app.input

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDocumentProperties
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.VariableType
import app.input.StepSizeState.InvalidStepSize
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.text.toBigDecimalOrNull

internal object InputValidator {

    /**
     * compareTo ignores scale, so 3.00 counts as whole, while 2.50 leaves 0.50 and does not.
     */
    private fun isWhole(value: BigDecimal): Boolean = value.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0

    /**
     * Bounds are inclusive and either one may be missing. A null input, which comes from
     * unparseable text, passes.
     */
    private fun isWithinRange(currentInput: Double?, min: Double?, max: Double?): Boolean {
        if (currentInput == null) return true
        return when {
            min != null && max != null -> currentInput in min..max
            min != null -> currentInput >= min
            max != null -> currentInput <= max
            else -> true
        }
    }

    /**
     * Returns false for a null template or one that is not a ParameterTemplateModel. It also
     * returns false whenever the template has any inputs, whatever its variables are.
     */
    fun hasGpsVariable(parameterDocumentProperties:  ParameterDocumentProperties?): Boolean {
        val parameterTemplateModel =
            parameterDocumentProperties?.embeddedParameterDocument?.content?.template
                ?.takeIf { it is ParameterTemplateModel }
                ?.let { it as ParameterTemplateModel }

        if((parameterTemplateModel?.allInputs?.isNotEmpty())==true){
            return false
        }

        parameterTemplateModel?.variables?.forEach{template ->
            if(template?.type == VariableType.GPS){
                return true
            }
        }
        return false
    }

    fun validateInput(
        normalizedInput: String,
        min: BigDecimal?,
        max: BigDecimal?,
        stepSize: Double?,
        enforceStepSize: Boolean?,
        renderType: RenderType?
    ): StepSizeState {
        val inputDecimal = normalizedInput.toBigDecimalOrNull()
        if (!isWithinRange(inputDecimal?.toDouble(), min?.toDouble(), max?.toDouble())) return InvalidStepSize.OutOfRange

        // Input with a '.' or '-' is not evaluated further and is reported as not a whole number.
        if (normalizedInput.endsWith(".") || normalizedInput.endsWith("-")) {
            return InvalidStepSize.NotWholeNumber
        }

        // A null enforceStepSize counts as false.
        if (enforceStepSize != true || renderType != RenderType.SLIDER) return StepSizeState.Accepted

        // Converting through toString keeps the decimal as written, such as 0.1, instead of the
        // binary expansion that BigDecimal(Double) would produce.
        val stepSizeDecimal = stepSize?.let { BigDecimal(it.toString()) }

        if (stepSizeDecimal == null || inputDecimal == null || min == null) return StepSizeState.Accepted

        val remainder = (inputDecimal - min) % (stepSizeDecimal)

        return if (remainder.compareTo(BigDecimal.ZERO) != 0) {
            // Example: min 0, step 5, input 12 leaves remainder 2; 12/5 floors to 2, giving
            // lowerStep 10 and upperStep 15, all whole, so the result is InvalidStepSizeInteger(5,
            // 10, 15). With step 0.5 and input 1.2, the steps are 1.0 and 1.5, but 1.2 is not
            // whole, so the decimal variant is returned.
            val lowerStep = (inputDecimal - min)
                .divide(stepSizeDecimal, 0, RoundingMode.FLOOR)
                .times(stepSizeDecimal)
                .plus(min)

            val upperStep = lowerStep + stepSizeDecimal

            when {
                isWhole(inputDecimal) && isWhole(lowerStep) && isWhole(upperStep) -> {
                    InvalidStepSize.InvalidStepSizeInteger(
                        stepSize = stepSizeDecimal.toInt(),
                        lowerStep = lowerStep.toInt(),
                        upperStep = upperStep.toInt()
                    )
                }
                else -> {
                    InvalidStepSize.InvalidStepSizeDecimal(
                        stepSize = stepSizeDecimal,
                        lowerStep = lowerStep,
                        upperStep = upperStep
                    )
                }
            }
        } else {
            StepSizeState.Accepted
        }
    }
}
