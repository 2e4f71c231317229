/*
 * Holds the display data of a single-score visualization and builds its change text through a
 * Context.
 */
package app.chart

import android.annotation.SuppressLint
import android.content.Context
import app.locale.LocaleStringFormatter
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.now_data_visualization.ChartValueFormatter
import com.zennetec.mobilesky.ui.now_data_visualization.Change
import com.zennetec.sdk.rest.models.visualization.Format

data class SingleScoreData(
    val chartTitle: String,

    private val metricLabel: String,
    val score: ChartValueFormatter,
    val change: Change?,
    private val target: ScoreTarget?,
    val shouldShowEmptyState: Boolean,
    val shouldShowScoreDate: Boolean,
    private val shouldShowMetricLabel: Boolean,
    private val precision: Int,
) {
    @SuppressLint("StringFormatInvalid")
    fun formatScoreText(context: Context): String {
        // Works from change.value, not from score, and gives an empty string when there is no
        // change or its value is not numeric.
        val value = change?.value
        if (value == null || value.toFloatOrNull() == null) {
            return ""
        }

        var scoreText = VisualizationUtils.formatValueWithUnit(context, value.toFloat(), Format(precision)).orEmpty()

        val percent = change?.percent

        if (percent != null && percent.toFloatOrNull() != null) {
            // The percent uses a fixed Format(1), while the value uses this item's precision.
            val percentText = VisualizationUtils.formatValueWithUnit(context, percent.toFloat(), Format(1))
            // With a numeric percent both texts go into single_score_change_text; without one only
            // the value text is returned.
            scoreText = LocaleStringFormatter.getStringFromContext(
                context, R.string.single_score_change_text, scoreText, percentText)
        }
        return scoreText
    }
}
