package app.di.factories

import app.di.factories.SliderModel.Hidden
import app.di.factories.SliderModel.VisibleSliderModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Factory responsible for converting a [Input] and its nested [Decoration] data
 * into a [SliderModel].
 *
 * The factory validates slider configuration and conditionally enables visual elements, if the there are sub-ranges
 * then they are generated using an injected [SubRangeFactory] instance.
 */
class SliderModelFactory @Inject constructor(private val subRangeFactory: SubRangeFactory) {

    /**
     * Processes an [Input] attributes and returns a fully configured [SliderModel].
     *
     * The creation flow categories:
     * 1. Checks that input has attributes object, if not then return Hidden.
     * 2. Checks it has RenderType.SLIDER, if not then return Hidden.
     * 3. Validates slider constraints: If min, max, or stepSize are null, return Hidden.
     * 4. Validates slider constraints: If min >= max, or stepSize <= 0, return Hidden.
     * 5. Validates slider constraints: If stepSize > abs(max - min), return Hidden.
     * 6. Validates slider constraints: If abs(max - min) % stepSize != 0, return Hidden.
     * 7. Calls subrangefactory to makeSubranges list if needed and validate the sub ranges.
     * 8. If subranges exist the slider returns ColorRanges else Progress (simple slider).
     *
     * @param numberInput The input being processed.
     * @return Sealed class in SliderModel.
     */
    fun createModel(numberInput: Input): SliderModel {
        // Every failure path returns Hidden rather than throwing on a missing or invalid
        // configuration.
        val attrs = numberInput.attributes
        if (attrs == null) {
            return hiddenWithReason("Attributes are null")
        }

        if (attrs.renderType != RenderType.SLIDER) {
            // This is logged at debug level rather than as a warning, since an input that is not a
            // slider is not a configuration error.
            logDebug("Render type is not SLIDER")
            return Hidden
        }

        val minStr = attrs.min
        val maxStr = attrs.max
        val stepStr = attrs.stepSize
        if (minStr == null || maxStr == null || stepStr == null) {
            return hiddenWithReason("Missing required properties (min, max, or stepSize)")
        }

        // A non-numeric string parses to null and also yields Hidden.
        val min = minStr.toFloatOrNull()
        val max = maxStr.toFloatOrNull()
        val stepSize = stepStr.toFloatOrNull()
        if (min == null || max == null || stepSize == null) {
            return hiddenWithReason("Non-numeric min, max, or stepSize")
        }

        if (!isValidRange(min, max, stepSize)) {
            return Hidden
        }

        val defaultValue = attrs.defaultValue
        val referencePointRaw = attrs.referencePoint
        // A reference point off the step grid or outside [min, max] is dropped, while the slider
        // itself still shows.
        val referencePointModel = referencePointRaw
            ?.takeIf { isOnStep(it, stepSize, min, max) }
            ?.let { ReferencePoint(it, ValueNormalizer.normalize(it.toFloat(), min, max)) }

        // A null visualStepsEnabled counts as disabled. Example: min 0, max 10, step 2.5 gives 4
        // steps.
        val numberOfSteps = when (attrs.visualStepsEnabled) {
            true -> ((max - min) / stepSize).roundToInt()
            else -> 0
        }

        // Sub-ranges are validated against the same float bounds; any invalid sub-range yields an
        // empty list, which falls back to Progress.
        val ranges = subRangeFactory.createSubRanges(attrs.decoration, min, max)

        // ColorRanges carries no step count, so visualStepsEnabled affects only Progress.
        return when {
            ranges.isNotEmpty() -> VisibleSliderModel.ColorRanges(
                minStr,
                maxStr,
                stepStr,
                defaultValue,
                referencePointModel,
                ranges,
            )

            else -> VisibleSliderModel.Progress(
                minStr,
                maxStr,
                stepStr,
                numberOfSteps,
                defaultValue,
                referencePointModel,
            )
        }
    }

    /**
     * Ensures the slider math constraints are met.
     * 1. Checks min >= max.
     * 2. Checks stepSize <= 0.
     * 3. Checks stepSize > abs(max - min).
     * 4. Checks abs(max - min) % stepSize != 0.
     */
    private fun isValidRange(min: Float, max: Float, stepSize: Float): Boolean = when {
        // Equal bounds are rejected too, which keeps the normalize divisor non-zero.
        min >= max -> {
            logWarning("Validation Failed: min >= max")
            false
        }

        stepSize <= 0 -> {
            logWarning("Validation Failed: stepSize <= 0")
            false
        }

        // Example: min 0, max 1, step 2 is rejected because no second stop fits.
        stepSize > abs(max - min) -> {
            logWarning("Validation Failed: stepSize > |max - min|")
            false
        }

        // Modulo format: remainder(minuend = max - min, divisor = stepSize)
        // then non zero modulo
        hasRemainder(BigDecimal(max.toString()).subtract(BigDecimal(min.toString())), BigDecimal(stepSize.toString())) -> {
            logWarning("Validation Failed: |max - min| % stepSize != 0")
            false
        }

        else -> true
    }

    /**
     * Returns true if the value land in on the sliders active step size
     *
     * @param valueRaw the reference point value.
     */
    private fun isOnStep(valueRaw: String, stepSize: Float, min: Float, max: Float): Boolean {
        val value = valueRaw.toFloatOrNull() ?: return false
        // Out-of-range values are rejected before the remainder check, because an exact multiple
        // of the step beyond max would still pass it.
        if (value < min || value > max) return false
        // Modulo format: remainder(minuend = value - min, divisor = stepSize)
        // then non zero modulo
        val diff = (valueRaw.toBigDecimalOrNull() ?: return false).subtract(BigDecimal(min.toString()))
        return !hasRemainder(diff, BigDecimal(stepSize.toString()))
    }

    /** Returns true when the modulo operation of the values has a remainder and is non zero. */
    private fun hasRemainder(minuend: BigDecimal, divisor: BigDecimal): Boolean {
        // Example: value 0.3 with min 0 and step 0.1 gives remainder 0, so the value is on the
        // step grid.
        val rem = minuend.remainder(divisor)
        // compareTo ignores scale, so 0.00 counts as zero where equals would not.
        return rem.compareTo(BigDecimal.ZERO) != 0
    }

    /** Logs warning and returns Hidden with a reason. */
    private fun hiddenWithReason(reason: String): SliderModel {
        logWarning(reason)
        return Hidden
    }

    /** Log a warning message. */
    private fun logWarning(message: String) {
        Timber.tag("SliderModelFactory").w(message)
    }

    /** Log a debug message. */
    private fun logDebug(message: String) {
        Timber.tag("SliderModelFactory").d(message)
    }

    companion object
}
