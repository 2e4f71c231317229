/*
 * Lays out a chart section either as a grid or as a vertical list that does not scroll on its own.
 * The constructor builds a single ChartAdapter and chooses the layout manager for good from
 * isGridLayout. The grid starts with one or two spans depending on a resource boolean, and the
 * list gets a tinted divider between rows. bindChart adjusts the span count to the number of chart
 * items, then pushes theme colors, the section model and its items to the binding and adapter. It
 * also sets the title text and, when the same resource boolean is true, the container's
 * accessibility description.
 */
package app.homepage2;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ChartSectionBinding;
import app.homepage.CardListener;
import app.homepage.ChartLayoutResolver;
import app.locale.LocaleStringFormatter;
import app.model.ThemeColors;
import app.resources.StringIds;
import app.resources2.ResourceIdTableTwo;
import app.resources2.StyleIds;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.homepage.ChartAdapter;
import com.zennetec.mobilesky.utils.BindingViewHolder;
import com.zennetec.mobilesky.utils.DividerItemDecoration2;
import com.zennetec.sdk.properties.ZenmeTixRepo;
import com.zennetec.sdk.rest.models.clp.sections.AlpChartSectionModel;

import talronor.PerformanceTraceReporter;

import javax.inject.Provider;

public class ChartGridViewHolder extends BindingViewHolder<ChartSectionBinding> {

    private final ChartAdapter chartAdapter;
    /**
     * Kept so that bindChart reads the current theme colors on every bind, not just the ones
     * present at construction.
     */
    private final Provider<ThemeColors> themeColorsProvider;
    ChartGridViewHolder(
            ChartSectionBinding binding,
            boolean isGridLayout,
            Provider<ThemeColors> themeColorsProvider,
            CardListener listener,
            DocumentRepository documentRepository,
            ZenmeTixRepo zenmeTixRepo,
            PerformanceTraceReporter reporter,
            Boolean varForAABTestingResponsiveChart,
            Boolean appiumFeatureFlag,
            ChartLayoutResolver chartLayoutResolver) {
        super(binding);
        this.themeColorsProvider = themeColorsProvider;
        // The adapter is created once with the test and feature flags and the layout resolver, and
        // each bindChart only replaces its items.
        chartAdapter = new ChartAdapter(
                documentRepository,
                zenmeTixRepo,
                reporter,
                themeColorsProvider, varForAABTestingResponsiveChart, appiumFeatureFlag, chartLayoutResolver);
        binding.chartSectionRecyclerView.setAdapter(chartAdapter);
        chartAdapter.setActionModelListener(listener);
        binding.chartSectionRecyclerView.setHasFixedSize(true);

        // The layout is fixed when the holder is created; bindChart never swaps the layout
        // manager, it only changes the grid's span count.
        if (isGridLayout) {
            // Spans will change dynamically and they should behave the same.
            int spanCount = 1;
            // When this resource boolean is false, the grid keeps one span, and updateSpanCount
            // leaves it at one on later binds.
            if (getContext().getResources().getBoolean(StyleIds.styleId0)) {
                spanCount = 2;
            }
            // Vertical scrolling is turned off so the section is not scrolled on its own and its
            // rows move only with the surrounding list.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            binding.chartSectionRecyclerView.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            binding.chartSectionRecyclerView.setLayoutManager(layoutManager);

            // In list mode a divider drawable, tinted with the theme colors taken at construction,
            // is added between rows.
            DividerItemDecoration2 dividerItemDecoration = new DividerItemDecoration2(binding.getRoot().getResources().getDrawable(ResourceIdTableTwo.resIdQ2), 1);
            dividerItemDecoration.setDividerTint(themeColorsProvider.get());
            // No divider is drawn after the last row, so three rows get two dividers.
            dividerItemDecoration.setSkipLast(true);
            binding.chartSectionRecyclerView.addItemDecoration(dividerItemDecoration);
        }
    }
    /**
     * For example, with the resource boolean true and a grid layout, one chart item gives one span
     * that fills the width, while three items give two spans, a full row of two and then a row of
     * one. A null item list or a linear layout leaves the span count unchanged.
     */
    private void updateSpanCount(AlpChartSectionModel chartSection) {
        RecyclerView.LayoutManager layoutManager = binding.chartSectionRecyclerView.getLayoutManager();
        if (getContext().getResources().getBoolean(StyleIds.styleId0) && chartSection.getChartItems() != null && layoutManager instanceof GridLayoutManager) {
            if (chartSection.getChartItems().size() == 1) {
                ((GridLayoutManager)layoutManager).setSpanCount(1);
            } else {
                ((GridLayoutManager)layoutManager).setSpanCount(2);
            }
        }
    }


    /**
     * The span count is set before the adapter gets its new items, so the grid lays them out with
     * the right number of columns.
     */
    public void bindChart(AlpChartSectionModel chartSection) {
        updateSpanCount(chartSection);
        binding.setThemeColors(themeColorsProvider.get());
        // The inner list's accessibility description is set to the section title.
        binding.chartSectionRecyclerView.setContentDescription(chartSection.getTitle());
        binding.setSectionModel(chartSection);
        chartAdapter.updateItems(chartSection.getChartItems(), chartSection.getChartSectionType(), chartSection.getOrientation());

        // The title text is the same on both paths; only when the resource boolean is true is the
        // container also given a heading-style accessibility description.
        if (binding.getRoot().getResources().getBoolean(StyleIds.styleId0)) {
            binding.container.setContentDescription(LocaleStringFormatter.INSTANCE.getStringFromContext(getContext(), StringIds.INSTANCE.getAccessibilityTitleHeadingLabel(), chartSection.getTitle()));
            binding.chartSectionTitle.setText(LocaleStringFormatter.INSTANCE.getStringFromContext(getContext(), StringIds.INSTANCE.getAlpSectionEmpty(), chartSection.getTitle()));
        } else {
            binding.chartSectionTitle.setText(LocaleStringFormatter.INSTANCE.getStringFromContext(getContext(), StringIds.INSTANCE.getAlpSectionEmpty(), chartSection.getTitle()));
        }
    }
}
