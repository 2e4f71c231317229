/*
 * Sets up the shared layout of bar and line charts once the view exists. Axis defaults come from
 * ChartHelper using the current theme colours. The chart's margins are then set so that each
 * margin plus the chart's own internal offset on that side gives the intended spacing. It runs
 * after BasicNowChartFragment.onViewCreated, so the view model is already set up.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.github.mikephil.charting.charts.BarLineChartBase
import deviceutils.isLandscape
import deviceutils.isTablet
import app.resources2.ResourceIdTable

abstract class BaseBarLineChartFragment<T : BarLineChartBase<*>> : BasicNowChartFragment<T>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ChartHelper.applyAxisDefaults(chart, themeColorsLiveData.value)

        chart.layoutParams?.let { layoutParams ->

            if (layoutParams is ViewGroup.MarginLayoutParams) {
                val offsetTop = chart.viewPortHandler.offsetTop()
                val extraBottomOffset = chart.extraBottomOffset
                val extraRightOffset = chart.extraRightOffset

                context?.resources?.let { resources ->

                    val xLabelOffsetPadding = if (context?.isTablet() == true || context?.isLandscape() != true) {
                        resources.getDimensionPixelSize(ResourceIdTable.chartVerticalMargin)
                    } else {
                        resources.getDimensionPixelSize(ResourceIdTable.chartMargin)
                    }

                    // Subtracting the chart's internal offset keeps the visible gap equal to the
                    // dimension: with 24 px of padding and a 10 px top offset, the margin becomes
                    // 14 px.
                    layoutParams.topMargin = (xLabelOffsetPadding) - offsetTop.toInt()
                    layoutParams.bottomMargin = (xLabelOffsetPadding) - extraBottomOffset.toInt()
                    layoutParams.rightMargin = (resources.getDimensionPixelSize(ResourceIdTable.chartMargin)) - extraRightOffset.toInt()
                    layoutParams.leftMargin = (resources.getDimensionPixelSize(ResourceIdTable.chartMargin))
                    chart.layoutParams = layoutParams
                }
            }
        }
    }

}
