/*
 * Builds the TalkBack content description for one chart item from its score data and its
 * visualization item, and adds a click action when the item leads somewhere. When a node is
 * initialised, the default work runs first, then collection info is cleared, the click action is
 * added if any, and the content description is replaced. The description is one of three strings,
 * chosen in order: backend error, empty state, or the full default reading, each with its parts
 * joined by ", ".
 */
package app.homepage

import android.content.Context
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.chart.SingleScoreData
import app.chart.AlpVisualizationUiItem
import com.zennetec.lang.R as LangR
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.now_data_visualization.Change
import com.zennetec.mobilesky.ui.now_data_visualization.VisualizationFormatter
import java.util.StringJoiner

// Updates ContentDescription of a chart item to include more information (title,
// value, trend, etc.)
class ChartItemAccessibilityDelegate(
    private val itemView: View,
    private val singleScore: SingleScoreData,
    private val visualizationItem: AlpVisualizationUiItem
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        // The default initialisation must run first so the steps after it can override what it
        // filled in, above all the content description, which is set last.
        super.onInitializeAccessibilityNodeInfo(host, info)
        val context = itemView.context
        // Drops any collection item info from the node so it is not announced as an entry in a
        // list or grid.
        info.setCollectionItemInfo(null)
        onClickableWidgetAccessibilityNodeInfo(info)
        info.contentDescription = getAccessibilityNodeInfoContentDescription(context)
    }

    private fun onClickableWidgetAccessibilityNodeInfo(info: AccessibilityNodeInfoCompat) {
        // Items with no redirection get neither the click action nor the button role, so they are
        // not announced as something to open.
        if (visualizationItem.chartMetadata.redirection == null) return
        // Indicate to TalkBack if the user can double tap.
        val action = AccessibilityNodeInfoCompat.AccessibilityActionCompat(
            AccessibilityNodeInfoCompat.ACTION_CLICK,
            itemView.context.getString(R.string.data_visualization_accessibility_double_tap_to_open)
        )
        info.addAction(action)
        // The role description makes TalkBack announce the item as a button instead of its widget
        // class.
        info.roleDescription = itemView.context.getString(
            LangR.string.common_accessibility_button_indicator
        )
    }

    private fun getAccessibilityNodeInfoContentDescription(context: Context): String {
        // The checks run in a fixed order: a backend error wins even when the empty state is also
        // set, and the empty state wins over the default reading.
        return if (visualizationItem.hasBeError) {
            describeVisualization(context)
        } else if (singleScore.shouldShowEmptyState) {
            describeNoRecords(context)
        } else {
            describeDefault(context)
        }
    }

    /**
     * Reads only the header title and the error text. A title "Sales" with an error resource whose
     * text is "Could not load" gives "Sales, Could not load". A null or empty title is left out,
     * and with no error the result is just the title or an empty string.
     */
    private fun describeVisualization(context: Context): String {
        val description = StringJoiner(", ")

        // Title
        visualizationItem.headerTitle?.let { headerTitle ->
            if (headerTitle.isNotEmpty()) {
                description.add(headerTitle)
            }
        }

        // Error
        visualizationItem.beError?.let { beError ->
            description.add(context.getString(beError))
        }

        return description.toString()
    }

    /**
     * Parts are added in reading order, and each helper skips its part when it is empty, so a
     * missing trend or value leaves no stray comma. If every part is skipped, the joiner yields an
     * empty string.
     */
    private fun describeDefault(context: Context): String {
        val description = StringJoiner(", ")

        // 1) Title
        appendTitle(description)

        // 2) Description
        appendScoreDescription(description, context)

        // 3) Trend arrow
        appendTrend(description, context)

        // 4) Value
        appendSingleScoreValue(context, description)

        // 5) Group Values, formatted
        appendGroupValues(context, description)

        // 6) Score text
        appendScoreSubtitle(context, description)
        return description.toString()
    }

    private fun appendScoreSubtitle(
        context: Context,
        description: StringJoiner
    ) {
        // The formatter may return null, which is treated the same as empty text.
        val scoreText = VisualizationFormatter.getScoreText(singleScore, context)
        if (scoreText != null && scoreText.isNotEmpty()) {
            description.add(scoreText)
        }
    }

    private fun appendSingleScoreValue(
        context: Context, description: StringJoiner
    ) {
        val scoreText = singleScore.formatScoreText(context)
        if (scoreText.isNotEmpty()) {
            description.add(scoreText)
        }
    }

    private fun appendTrend(
        description: StringJoiner,
        context: Context
    ) {
        // Nothing is added when there is no change, no trend, or a steady trend; only up and down
        // trends are spoken.
        val change = singleScore.change
        if (change != null) {
            change.trend?.let { trend ->
                val trendDescription: Int? = when (trend) {
                    Change.TrendDirection.STEADY -> null
                    Change.TrendDirection.UP -> R.string.data_visualization_trending_up
                    Change.TrendDirection.DOWN -> R.string.data_visualization_trending_down
                }
                trendDescription?.let {
                    description.add(context.getString(it))
                }
            }
        }
    }

    private fun appendScoreDescription(
        description: StringJoiner,
        context: Context
    ) {
        // The display value is formatted with the visualization item as well and may be null, in
        // which case nothing is added.
        val scoreDescription = singleScore.score.formatDisplayValue(visualizationItem, context)
        if (scoreDescription != null && scoreDescription.isNotEmpty()) {
            description.add(scoreDescription)
        }
    }

    /**
     * Used when the score should show its empty state: the title, then the no-matching-records
     * message, with no value, trend or group values.
     */
    private fun describeNoRecords(context: Context): String {
        val description = StringJoiner(", ")

        // Title
        appendTitle(description)

        // Empty state
        description.add(context.getString(LangR.string.common_err_no_matching_records))

        return description.toString()
    }

    private fun appendTitle(description: StringJoiner) {
        // Uses the score's chart title, not the visualization header title that the error reading
        // uses; an empty title is skipped.
        if (singleScore.chartTitle.isNotEmpty()) {
            description.add(singleScore.chartTitle)
        }
    }

    private fun appendGroupValues(
        context: Context,
        description: StringJoiner
    ) {
        val groupValues = singleScore.score.dataValues
        // Null data values skip the formatter call entirely, and a null or empty formatted result
        // adds nothing.
        val formattedGroupValues: CharSequence? = groupValues?.let {
            VisualizationFormatter
                .formatSinceText(it, context)
        }
        if (formattedGroupValues != null && formattedGroupValues.isNotEmpty()) {
            description.add(formattedGroupValues)
        }
    }
}
