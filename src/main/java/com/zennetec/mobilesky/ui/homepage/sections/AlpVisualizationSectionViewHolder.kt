/*
 * Shows one section of visualizations as a nested RecyclerView inside a view holder. The
 * constructor builds a single VisualizationAdapter from the injected dependencies, and the init
 * block attaches it with a layout manager that never scrolls vertically. That layout manager is a
 * grid when supportGridLayoutOnWideScreen is set, or else a linear list with tinted dividers. Each
 * bind call first fits the grid span to the item count, then pushes the theme and model into the
 * binding, hands the visualizations to the adapter and sets the title and accessibility text.
 */
package com.zennetec.mobilesky.ui.homepage.sections

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.homepage.CardListener
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.homepage.VisualizationAdapter
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.mobilesky.utils.DividerItemDecoration2
import com.zennetec.sdk.properties.ZenmeTixRepo
import com.zennetec.sdk.rest.models.clp.sections.AlpVisualizationSectionModel
import app.binding2.ChartSectionBinding
import talronor.PerformanceTraceReporter
import javax.inject.Provider
import app.locale.LocaleStringFormatter
import app.resources2.BoolRes as BoolIds
import app.resources2.DrawableIds
import app.resources.StringIds
import app.model.ThemeColors
import app.snackbar2.AccessibilityHelpers

class AlpVisualizationSectionViewHolder(
    binding: ChartSectionBinding,
    supportGridLayoutOnWideScreen: Boolean,
    private val themeColorsProvider: Provider<ThemeColors>,
    actionModelListener: CardListener,
    documentRepository: DocumentRepository,
    zenmeTixPreferenceManager: ZenmeTixRepo,
    performanceTraceRepository: PerformanceTraceReporter,
    isDark: Boolean,
    useAppiumContentDescription: Boolean
) : BindingViewHolder<ChartSectionBinding>(binding) {
    /**
     * Built once per view holder and reused across every bind call, which only replaces its data
     * through updateData.
     */
    private val visualizationAdapter = VisualizationAdapter(
        documentRepository,
        zenmeTixPreferenceManager,
        performanceTraceRepository,
        themeColorsProvider,
        isDark,
        useAppiumContentDescription,
        actionModelListener
    )

    init {
        binding.chartSectionRecyclerView.adapter = visualizationAdapter

        AccessibilityHelpers.installAccessibilityDelegate(binding.chartSectionRecyclerView)
        // Tells RecyclerView that changes to the adapter's contents do not change the list's own
        // size, so item updates need no relayout of the list itself.
        binding.chartSectionRecyclerView.setHasFixedSize(true)
        if (supportGridLayoutOnWideScreen) {
            // This is only the starting column count; updateGridSpan can later change it per
            // model, but only on large screens.
            val spanCount = if (context.resources.getBoolean(BoolIds.largeScreenLayout)) 2 else 1
            val mLayoutManager = object : GridLayoutManager(context, spanCount) {
                // With vertical scrolling turned off, this nested list does not take vertical
                // scroll gestures itself.
                override fun canScrollVertically(): Boolean = false
            }
            binding.chartSectionRecyclerView.layoutManager = mLayoutManager
        } else {
            val mLayoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }
            binding.chartSectionRecyclerView.layoutManager = mLayoutManager

            // Add divider between items
            val itemDecoration = DividerItemDecoration2(binding.root.resources.getDrawable(DrawableIds.sectionDivider), 1)
            // The tint is read from the provider only here, so dividers keep the colors from
            // construction time, while bind fetches fresh colors for the binding on every call.
            itemDecoration.setDividerTint(themeColorsProvider.get())
            itemDecoration.setSkipLast(true)
            binding.chartSectionRecyclerView.addItemDecoration(itemDecoration)
        }
    }

    /**
     * Does nothing off large screens, when visualizations is null, or when the layout manager is
     * linear, because the safe cast then yields null. Example: 1 visualization gives span 1, and
     * both 3 and 0 visualizations give span 2.
     */
    private fun updateGridSpan(model: AlpVisualizationSectionModel) {
        if (context.resources.getBoolean(BoolIds.largeScreenLayout)) {
            model.visualizations?.let {
                (binding.chartSectionRecyclerView.layoutManager as? GridLayoutManager)?.let { layoutManager ->
                    if (it.size == 1) {
                        layoutManager.spanCount = 1
                    } else {
                        layoutManager.spanCount = 2
                    }
                }
            }
        }
    }

    fun bind(model: AlpVisualizationSectionModel) {
        // The span is set before the adapter gets the new data, so the new items are laid out with
        // the matching column count.
        updateGridSpan(model)
        binding.themeColors = themeColorsProvider.get()
        binding.chartSectionRecyclerView.contentDescription = model.title
        binding.model = model
        visualizationAdapter.updateData(
            model.visualizations,
            model.visualizationSectionType,
            model.orientation
        )
        // Only large screens set the header's accessibility heading description. Both branches set
        // the same title text, formatted from alpSectionEmpty with the model title.
        if (context.resources.getBoolean(BoolIds.largeScreenLayout)) {
            binding.headerView.contentDescription = LocaleStringFormatter.getStringFromContext(
                context,
                StringIds.accessibilityTitleHeadingLabel,
                model.title
            )
            binding.titleView.text = LocaleStringFormatter.getStringFromContext(
                context,
                StringIds.alpSectionEmpty,
                model.title
            )
        } else {
            binding.titleView.text = LocaleStringFormatter.getStringFromContext(
                context,
                StringIds.alpSectionEmpty,
                model.title
            )
        }
    }
}
