/*
 * Holds the chart card's views in public final fields, assigned once in constructor parameter
 * order. It also declares two bindable variables, the theme colours and a flag, which the
 * subclass's setters write.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;

/** Base binding of a donut (pie) chart card (PieChartCardBinding fills it in). */
public abstract class DonutChartItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final PieChart pieChart;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final LinearLayout chartContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView legendText;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Protected so the subclass's setters can write it; null until set.
     */
    @Bindable
    protected ThemeColors themeColors;
    /**
     * A Boolean object, so null stands for unset besides true and false.
     */
    @Bindable
    protected Boolean flag;

    protected DonutChartItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , LinearLayout rootLayout
        , PieChart pieChart
        , MaterialCardView cardView
        , LinearLayout chartContainer
        , TextView titleText
        , TextView legendText
        , RecyclerView recyclerView
    ) {
        // _localFieldCount is the number of observables the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.pieChart = pieChart;
        this.cardView = cardView;
        this.chartContainer = chartContainer;
        this.titleText = titleText;
        this.legendText = legendText;
        this.recyclerView = recyclerView;
    }

    public abstract void setModel(@Nullable ThemeColors model);

    public abstract void setFlag(@Nullable Boolean flag);
}
