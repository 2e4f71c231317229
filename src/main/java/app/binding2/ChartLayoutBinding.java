/*
 * Holds direct references to the views of the chart screen, found by id once in the constructor,
 * so chart code reaches them without its own lookups. Included sections (headers, error box,
 * score, legend and info parts, filter chips) get child bindings built on their included roots
 * with the same binding component. Several public fields are second names assigned from a single
 * lookup, so both names reach one view. inflate creates the view unattached, optionally adds it to
 * the parent, and bind wraps it; the view model and theme setters only store values, since
 * executeBindings does nothing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chart2.ChartDocumentViewModel;
import app.model.ThemeColors;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView;
import com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding for chart_template_layout: the chart of a report (line, bar or donut) with its small viewer
 * chart, the header above it, the filter chips, the reset-zoom button, and the error views.
 * Some views are known under more than one name (the viewer chart is also the sparkline, the
 * line chart is also the main chart); those fields hold the same view.
 */
public class ChartLayoutBinding extends ViewDataBinding {
    /** The toolbar on top of the chart screen, with its title. */
    public static final class ToolbarLayout {
        @NonNull
        public final ThemedToolbar toolbar;
        @NonNull
        public final TextView titleText;

        /**
         * Package-private, so only code in this package builds the pair; the enclosing binding
         * fills it from two ids of the outer root.
         */
        ToolbarLayout(@NonNull ThemedToolbar toolbar, @NonNull TextView titleText) {
            this.toolbar = toolbar;
            this.titleText = titleText;
        }
    }

    @NonNull
    public final ToolbarLayout toolbarLayout;
    @NonNull
    public final LineChart lineChart;
    @NonNull
    public final LineChart mainChart;
    @NonNull
    public final LineChartViewerView lineChartViewer;
    @NonNull
    public final LineChartViewerView sparklineView;
    @NonNull
    public final LineChartViewerView lineSparklineChart;
    @NonNull
    public final Chart viewerChart;
    @NonNull
    public final View sparkline;
    @NonNull
    public final BarChart barChart;
    @NonNull
    public final BarChartViewerView barChartViewer;
    @NonNull
    public final BarChartViewerView barSparklineChart;
    @NonNull
    public final PieChart donutChart;
    @NonNull
    public final ChartTimeSeriesHeaderBinding headerLayoutTimeSeries;
    @NonNull
    public final ChartScoreHeaderBinding headerLayoutPaScore;
    @NonNull
    public final ChartErrorLayoutBinding chartErrorLayout;
    @NonNull
    public final ChartContainerBinding scoreLayout;
    @NonNull
    public final ChartContainerBinding scoreDetailsLayout;
    @NonNull
    public final ChartContainerBinding chartLegendLayout;
    @NonNull
    public final ChartContainerBinding chartInfoLayout;
    /**
     * chartFilter and filterBar are nullable because the filter view may be absent from the
     * layout.
     */
    @Nullable
    public final ChipGroupScrollBinding chartFilter;
    @Nullable
    public final ChipGroupScrollBinding filterBar;
    @NonNull
    public final View filterContainer;
    @Nullable
    public final View chartHeader;
    @Nullable
    public final View chartDivider;
    @NonNull
    public final TextView chartErrorMessageView;
    @NonNull
    public final View resetButton;
    @NonNull
    public final View resetZoomButton;
    @NonNull
    public final View resetZoomLayout;
    @NonNull
    public final View resetZoomContainer;
    @Nullable
    public final SwipeRefreshLayout swipeRefresh;
    @Nullable
    public final View overlay;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Set and read only through setViewModel and getViewModel; no view in this binding is driven
     * from it.
     */
    @Nullable
    protected ChartDocumentViewModel mViewModel;
    @Nullable
    protected LiveData<ThemeColors> mThemeColors;

    public ChartLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.lineChart = root.findViewById(R.id.line_chart);
        // mainChart is the same LineChart object, not a second chart, so settings made through
        // either name show through the other.
        this.mainChart = this.lineChart;
        this.lineChartViewer = root.findViewById(R.id.line_chart_viewer);
        // sparklineView, lineSparklineChart, viewerChart and sparkline all take this one viewer;
        // viewerChart is typed as Chart and sparkline as View, so those names expose fewer
        // methods.
        this.sparklineView = this.lineChartViewer;
        this.lineSparklineChart = this.lineChartViewer;
        this.viewerChart = this.lineChartViewer;
        this.sparkline = this.lineChartViewer;
        this.barChart = root.findViewById(R.id.bar_chart);
        this.barChartViewer = root.findViewById(R.id.bar_chart_viewer);
        this.barSparklineChart = this.barChartViewer;
        this.donutChart = root.findViewById(R.id.donut_chart);
        // Each included part gets its own binding on the included root with the same binding
        // component; the child's constructor then searches only inside that root.
        this.headerLayoutTimeSeries = new ChartTimeSeriesHeaderBinding(bindingComponent,
                root.findViewById(R.id.header_layout_time_series));
        this.headerLayoutPaScore = new ChartScoreHeaderBinding(bindingComponent,
                root.findViewById(R.id.header_layout_pa_score));
        this.chartErrorLayout = new ChartErrorLayoutBinding(bindingComponent,
                root.findViewById(R.id.chart_error_layout));
        this.scoreLayout = new ChartContainerBinding(bindingComponent, root.findViewById(R.id.score_layout));
        this.scoreDetailsLayout = new ChartContainerBinding(bindingComponent,
                root.findViewById(R.id.score_details_layout));
        this.chartLegendLayout = new ChartContainerBinding(bindingComponent,
                root.findViewById(R.id.chart_legend_layout));
        this.chartInfoLayout = new ChartContainerBinding(bindingComponent,
                root.findViewById(R.id.chart_info_layout));
        View filter = root.findViewById(R.id.chart_filter);
        // With no chart_filter view both filter fields stay null; otherwise the view is wrapped in
        // DountCategoryFilterBinding, which must be a ChipGroupScrollBinding for this assignment
        // to compile.
        this.chartFilter = filter != null ? new DountCategoryFilterBinding(bindingComponent, filter) : null;
        this.filterBar = this.chartFilter;
        this.filterContainer = root.findViewById(R.id.filter_container);
        this.chartHeader = root.findViewById(R.id.chart_header);
        this.chartDivider = root.findViewById(R.id.chart_divider);
        this.chartErrorMessageView = root.findViewById(R.id.chart_error_message_view);
        this.resetButton = root.findViewById(R.id.reset_zoom_button);
        // resetButton and resetZoomButton are one view under two names, as are resetZoomLayout and
        // resetZoomContainer below.
        this.resetZoomButton = this.resetButton;
        this.resetZoomLayout = root.findViewById(R.id.reset_zoom_container);
        this.resetZoomContainer = this.resetZoomLayout;
        // swipeRefresh, overlay, chartHeader and chartDivider are nullable because findViewById
        // returns null when the layout has no view with that id.
        this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
        this.overlay = root.findViewById(R.id.overlay);
        this.progressBar = root.findViewById(R.id.progress_bar);
        // The toolbar and its title are looked up in the outer root, not inside an included
        // layout.
        this.toolbarLayout = new ToolbarLayout(root.findViewById(R.id.chart_toolbar),
                root.findViewById(R.id.chart_toolbar_title));
        // The layout holds a chart of each kind, and a report draws on one of them: the others show
        // no library message over it (an empty or failed report has chart_error_message_view).
        for (com.github.mikephil.charting.charts.Chart<?> chart : new com.github.mikephil.charting.charts.Chart<?>[]{
                lineChart, lineChartViewer, barChart, barChartViewer, donutChart}) {
            // A chart id the layout lacks yields null here and is skipped rather than throwing.
            if (chart != null) chart.setNoDataText("");
        }
        setRootTag(root);
        // requestRebind schedules executeBindings, which is empty, so this queues a pass that
        // changes no view.
        invalidateAll();
    }

    @NonNull
    public static ChartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflating with attachToRoot false makes the inflater return the new view rather than the
        // parent, which bind needs; it is added by hand below, and with a null parent it stays
        // detached whatever attachToRoot says.
        View view = inflater.inflate(R.layout.chart_template_layout, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return bind(view);
    }

    @NonNull
    public static ChartLayoutBinding bind(@NonNull View view) {
        // Uses whatever default component DataBindingUtil holds, which is null when none was set.
        return new ChartLayoutBinding(androidx.databinding.DataBindingUtil.getDefaultComponent(), view);
    }

    /**
     * Only stores the reference: nothing notifies or rebinds, so no view changes from this call.
     */
    public void setViewModel(@Nullable ChartDocumentViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public ChartDocumentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The LiveData is kept as given and not observed, so its later values reach no view through
     * this binding.
     */
    public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
        this.mThemeColors = themeColors;
    }

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return mThemeColors;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false: the generic variable path accepts nothing, so the typed setters are the
        // only way to set the view model or theme colours.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the zero local field count passed to super.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
