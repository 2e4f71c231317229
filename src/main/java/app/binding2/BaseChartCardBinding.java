/*
 * Ties the bar chart card layout's three views (the chart, the restore-zoom button and the card
 * around it) to two variables: theme colours as LiveData and the chart view model. Subclasses
 * implement the two setters, and the getters return whatever the protected fields hold. inflate
 * builds the layout and passes the new view to bind. bind always constructs a ChartCardBinding2
 * with the default DataBindingComponent, so both entry points yield that concrete type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.chart.BaseChartViewModel;
import app.model.ThemeColors;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;
import com.zennetec.mobilesky.R;

/**
 * Base binding of fragment_now_bar_chart: the bar chart and the restore-zoom button inside its card
 * (ChartCardBinding2 passes them in the order bar chart, button view, card).
 */
public abstract class BaseChartCardBinding extends ViewDataBinding {
    @NonNull
    public final BarChart barChart;
    @NonNull
    public final View restoreZoomButton;
    @NonNull
    public final MaterialCardView restoreZoomButtonLayout;

    @Nullable
    protected LiveData<ThemeColors> traceData;
    @Nullable
    protected BaseChartViewModel chartData;

    protected BaseChartCardBinding(Object bindingComponent, View root, int localFieldCount,
            BarChart barChart, View restoreZoomButton, MaterialCardView restoreZoomButtonLayout) {
        super(bindingComponent, root, localFieldCount);
        this.barChart = barChart;
        this.restoreZoomButton = restoreZoomButton;
        this.restoreZoomButtonLayout = restoreZoomButtonLayout;
    }

    public abstract void setTraceData(@Nullable LiveData<ThemeColors> traceData);

    public abstract void setChartData(@Nullable BaseChartViewModel chartData);

    @Nullable
    public LiveData<ThemeColors> getTraceData() {
        return traceData;
    }

    @Nullable
    public BaseChartViewModel getChartData() {
        return chartData;
    }

    @NonNull
    public static BaseChartCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflating with attachToRoot false still lets root supply layout params. The view is
        // added afterwards only when the caller asked for it and root exists, so a null root with
        // attachToRoot true just returns an unattached binding.
        View view = inflater.inflate(R.layout.fragment_now_bar_chart, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return bind(view);
    }

    @NonNull
    public static BaseChartCardBinding bind(@NonNull View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // Constructs the subclass directly rather than looking up a binding by layout id.
        return new ChartCardBinding2(component, view);
    }
}
