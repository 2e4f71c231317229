/*
 * Declares the abstract binding for a chart card layout that holds a bar chart, a spacer view and
 * the card container, with chart data and a LiveData of theme colors as bindable variables in
 * protected fields. Static inflate methods build the concrete binding from the chart_card layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;

import app.chart.BaseChartViewModel;
import app.resources2.LayoutIds;
import app.model.ThemeColors;

public abstract class ChartCardBinding6 extends ViewDataBinding {
    public final BarChart chart;
    public final View spacer;
    public final MaterialCardView cardView;
    @Bindable
    protected BaseChartViewModel mChartData;
    @Bindable
    protected LiveData<ThemeColors> mLiveViewModel;
    protected ChartCardBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , BarChart chart
        , View spacer
        , MaterialCardView cardView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.spacer = spacer;
        this.cardView = cardView;
    }
    public static ChartCardBinding6 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**this method is deprecated*/
    @Deprecated
    public static ChartCardBinding6 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates chart_card and returns the binding generated for it, and the
        // cast relies on that binding extending this class.
        return (ChartCardBinding6) ViewDataBinding.inflateInternal(inflater, LayoutIds.chart_card, root, attachToRoot, bindingComponent);
    }
}
