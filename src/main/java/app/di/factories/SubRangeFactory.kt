package app.di.factories

import android.graphics.Color
import app.model.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Decoration
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RangeItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.SliderColor
import java.math.BigDecimal
import javax.inject.Inject
import timber.log.Timber

/**
 * Factory that translates API subrange ([RangeItem]) into definitive
 * [SliderSubRange] objects used for rendering the slider's colored zones.
 *
 * Colors are parsed from hex strings or resolved from [SliderColor] names to application theme colors.
 * This factory also verifies the subrange ranges and requirements.
 */
class SubRangeFactory @Inject constructor(private val themeColors: ThemeColors) {

    companion object {
        /**
         * Any list longer than this drops all sub-ranges instead of being trimmed.
         */
        private const val MAX_SUB_RANGES = 8
    }

    /**
     * Maps and configures a list of [RangeItem] into [SliderSubRange] objects.
     *
     * @param decoration Centralized color and range configuration from the Input.
     * @param min The minimum bound of the slider.
     * @param max The maximum bound of the slider.
     * @return The validated sub-ranges, or an empty list if there are none or any of them is invalid.
     */
    fun createSubRanges(
        decoration: Decoration?,
        min: Float,
        max: Float,
    ): List<SliderSubRange> {
        val raw = decoration?.range ?: return emptyList()
        // Sorting lets the overlap, first-at-min and last-at-max checks rely on index order. Null
        // start values sort first and are then rejected as missing.
        val sorted = raw.sortedWith(StartValueComparator())

        if (sorted.size > MAX_SUB_RANGES) {
            logSubRangeWarning("Too many subranges. Maximum ${MAX_SUB_RANGES} allowed.")
            return emptyList()
        }

        val subRanges = mutableListOf<SliderSubRange>()
        var previousEnd: Float? = null
        var totalRangeSize = 0f

        // The first failing range causes an empty return, so either every range is shown or none
        // is.
        sorted.forEachIndexed { index, range ->
            val start = range.startValue
            val end = range.endValue
            val label = range.label
            val colorStr = range.color

            if (start == null || end == null || label == null || colorStr == null) {
                logSubRangeWarning("Range at index $index is missing required attributes (Start, End, Label, Color).")
                return emptyList()
            }

            if (start >= end) {
                logSubRangeWarning("Range at index $index: Start must be less than End.")
                return emptyList()
            }

            if (start < min || end > max) {
                logSubRangeWarning("Range at index $index: Start and End must fall within the range of min and max.")
                return emptyList()
            }

            // A start equal to the previous end is allowed, so adjacent ranges may touch. Gaps are
            // caught by the total-size check after the loop.
            if (previousEnd != null && start < previousEnd) {
                logSubRangeWarning("Ranges overlap: Range at index $index overlaps with the previous range.")
                return emptyList()
            }

            if (index == 0 && start != min) {
                logSubRangeWarning("First range must start at min value ($min).")
                return emptyList()
            }

            if (index == sorted.size - 1 && end != max) {
                logSubRangeWarning("Last range must end at max value ($max).")
                return emptyList()
            }

            val parsedColor = if (isHexColor(colorStr)) {
                Color.parseColor(colorStr)
            } else {
                // Matching here ignores case, and the when below compares the matched entry's own
                // name, so a name matched only by case still resolves to its theme color.
                val enum = SliderColor.entries.find { it.color.equals(colorStr, ignoreCase = true) }
                if (enum != null) {
                    when (enum.color) {
                        SliderColor.SLIDER_0.color -> themeColors.slider0Color
                        SliderColor.SLIDER_1.color -> themeColors.slider1Color
                        SliderColor.SLIDER_2.color -> themeColors.slider2Color
                        SliderColor.SLIDER_3.color -> themeColors.slider3Color
                        else -> {
                            logSubRangeWarning("Invalid theme color for range at index $index: $colorStr")
                            return emptyList()
                        }
                    }
                } else {
                    logSubRangeWarning("Invalid color format for range at index $index: $colorStr")
                    return emptyList()
                }
            }

            val size = end - start

            // Summed as floats; with no overlaps and fixed ends, this equals max - min only when
            // there are no gaps.
            totalRangeSize += size
            previousEnd = end

            subRanges.add(
                SliderSubRange(
                    startValue = start,
                    endValue = end,
                    startBoundary = ValueNormalizer.normalize(start, min, max),
                    endBoundary = ValueNormalizer.normalize(end, min, max),
                    color = parsedColor,
                    label = label,
                ),
            )
        }

        // Example: min 0, max 10, with ranges 0-4 and 6-10, gives a total of 8, not 10, so the gap
        // is rejected.
        if (BigDecimal(totalRangeSize.toString()).compareTo(BigDecimal(max.toString()).subtract(BigDecimal(min.toString()))) != 0) {
            logSubRangeWarning("Ranges do not fully cover the slider from min to max.")
            return emptyList()
        }

        return subRanges
    }

    /** Determines if a string is a hex color. */
    private fun isHexColor(color: String): Boolean = Regex("^#[0-9A-Fa-f]{6}$", RegexOption.IGNORE_CASE).matches(color)

    /** Logs a warning message. */
    private fun logSubRangeWarning(message: String) {
        Timber.tag("SubRangeFactory").w(message)
    }
}
