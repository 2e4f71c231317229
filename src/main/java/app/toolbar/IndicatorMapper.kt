package app.toolbar

import app.legend.LegendItem
import app.legend.LegendToolbarModel
import moreactionsui.LegendSheet

/**
 * Pairs a list sheet's toolbar texts with its rows, the form the list dialogs are shown with.
 */
object IndicatorMapper {
    fun <A, T> map(content: Pair<A, List<T>>): Result<Pair<A, List<T>>> = Result.success(content)

    @JvmName("mapLegend")
    fun map(content: Pair<LegendSheet, List<LegendItem>>): Result<Pair<LegendToolbarModel, List<LegendItem>>> =
        Result.success(LegendToolbarModel(title = content.first.title, image = content.first.doneText) to content.second)
}
