/*
 * Builds the accessibility node for a chart item view from its visualization type and title.
 * onInitializeAccessibilityNodeInfo clears collection item info and, when the item is clickable,
 * adds a labelled click action and a button role. It then sets the content description from one of
 * two string sets: short row labels when useAppiumContentDescription is set, and fuller
 * descriptions otherwise. For donut charts, the description is extended with any visible amount
 * label texts read from the item view.
 */
package app.homepage

import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.locale.LocaleStringFormatter
import app.resources2.ViewIds
import com.zennetec.lang.R as LangR
import com.zennetec.mobilesky.R
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import java.util.StringJoiner

/**
 * Provides the accessibility node info for a chart item view.
 */
class LegendAccessibilityDelegate(private val itemView: View,
                                  private val type: VisualizationType,
                                  private val chartTitle: String?,
                                  private val useAppiumContentDescription: Boolean,
                                  private val isClickable: Boolean
): AccessibilityDelegateCompat() {

    /**
     * Row labels for the Appium mode; null for single-score and unknown types leaves the default
     * content description in place.
     */
    @StringRes
    private fun getRowChartLabelRes(type: VisualizationType) = when (type) {
        VisualizationType.VERTICAL_BAR -> R.string.row_bar_chart
        VisualizationType.LINE , VisualizationType.STEP, VisualizationType.SPLINE -> R.string.row_line_chart
        VisualizationType.DONUT, VisualizationType.PIE -> R.string.row_dount_chart
        VisualizationType.SINGLE_SCORE, VisualizationType.UNKNOWN -> null
    }

    /**
     * Joins the description and the visible, non-empty first, second and third amount labels with
     * spaces, so a description D with labels "10" and "20" gives "D 10 20". A missing or hidden
     * container returns the description unchanged.
     */
    private fun appendVisibleLabels(chartDescription: String): String {
        return itemView.findViewById<View>(ViewIds.amountLabelContainer)?.let { amountLabeledView ->
            if (amountLabeledView.visibility == View.VISIBLE) {
                val labelJoiner = StringJoiner(" ")
                labelJoiner.add(chartDescription)
                getTextOrNull(ViewIds.firstAmountLabel)?.let { labelJoiner.add(it) }
                getTextOrNull(ViewIds.secondAmountLabel)?.let { labelJoiner.add(it) }
                getTextOrNull(ViewIds.thirdAmountLabel)?.let { labelJoiner.add(it) }
                labelJoiner.toString()
            } else {
                chartDescription
            }
        } ?: chartDescription
    }

    /**
     * Donut and pie get separate descriptions here, unlike the row labels; null again for
     * single-score and unknown types.
     */
    @StringRes
    private fun getChartDescriptionRes(type: VisualizationType) = when(type){
        VisualizationType.VERTICAL_BAR -> R.string.data_visualization_bar_chart_description
        VisualizationType.LINE, VisualizationType.STEP, VisualizationType.SPLINE -> R.string.data_visualization_line_chart_description
        VisualizationType.DONUT -> R.string.data_visualization_donut_chart_description
        VisualizationType.PIE -> R.string.data_visualization_pie_chart_description
        VisualizationType.SINGLE_SCORE, VisualizationType.UNKNOWN -> null
    }

    /**
     * Null when the view is absent, not visible, or has null or empty text, so such labels are
     * skipped.
     */
    private fun getTextOrNull(viewId : Int) = itemView.findViewById<TextView>(viewId)?.run {
        if (visibility == View.VISIBLE && text.isNullOrEmpty().not()) {
            text.toString()
        } else {
            null
        }
    }

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {

        // The default info is filled first so the changes below override it.
        super.onInitializeAccessibilityNodeInfo(host, info)

        // Clears any collection item info set by the default handling.
        info.setCollectionItemInfo(null)

        // Only clickable items announce ACTION_CLICK with a custom label and get described as a
        // button.
        if (isClickable){
            info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK,
                itemView.context.getString(R.string.data_visualization_chart_section_talkback_action)
            ))
            info.roleDescription = itemView.context.getString(LangR.string.common_accessibility_button_indicator)
        }

        // A null chartTitle is passed to the format string as an empty string in both branches.
        if (useAppiumContentDescription) {
            getRowChartLabelRes(type)?.let {
                info.contentDescription = LocaleStringFormatter.getStringFromContext(itemView.context, resId = it, chartTitle ?: "")
            }
        } else {
            getChartDescriptionRes(type)?.let {
                // Only donut descriptions get amount labels appended; pie uses the plain
                // description.
                if (type == VisualizationType.DONUT) {
                    info.contentDescription = appendVisibleLabels(LocaleStringFormatter.getStringFromContext(itemView.context, resId = it, chartTitle ?: ""))
                } else {
                    info.contentDescription = LocaleStringFormatter.getStringFromContext(itemView.context, resId = it, chartTitle ?: "")
                }
            }
        }
    }
}
