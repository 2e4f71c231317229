/*
 * Abstract binding for a card that holds a LineChart and a divider, with two bindable variables (a
 * BaseChartViewModel and a LiveData of ThemeColors) that have no setters declared here.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.chart.BaseChartViewModel;
import app.model.ThemeColors;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;

public abstract class ChartCardBinding7 extends ViewDataBinding {

    @Bindable
    protected BaseChartViewModel chartModel;
    @Bindable
    protected LiveData<ThemeColors> viewState;

    // views
    public final LineChart chart;
    public final View divider;
    public final MaterialCardView card;

    /**
     * Only stores the three views, after ViewDataBinding has taken the root view and the
     * observation slot count.
     */
    protected ChartCardBinding7(Object bindingComponent, View root, int localFieldCount,
                               LineChart chart, View divider, MaterialCardView card) {
        super(bindingComponent, root, localFieldCount);

        // views
        this.chart = chart;
        this.divider = divider;
        this.card = card;
    }
}
