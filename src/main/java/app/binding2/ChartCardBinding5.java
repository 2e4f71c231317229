/*
 * Declares the view fields and bindable state of a card that holds a pie chart: a card with a
 * container and body, title and subtitle text views, the chart and a list. Subclasses must
 * implement setStyle and setDimmed, and mStyle and mDimmed are the @Bindable fields kept for them.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ChartCardBinding5 extends ViewDataBinding {
    public final LinearLayout bodyLayout;
    public final MaterialCardView card;
    public final LinearLayout container;
    public final RecyclerView listView;
    public final PieChart pieChart;
    public final TextView subtitleView;
    public final TextView titleView;


    @Bindable
    protected ThemeColors mStyle;

    public abstract void setStyle(ThemeColors Style);


    @Bindable
    protected Boolean mDimmed;

    public abstract void setDimmed(Boolean Dimmed);

    /**
     * The constructor only stores the views it is given. Its parameter order differs from the
     * field order, so callers must pass container, pie chart, card, body, title, subtitle and list
     * in that sequence.
     */
    protected ChartCardBinding5(Object bindingComponent, View root, int localFieldCount, LinearLayout container, PieChart pieChart, MaterialCardView card, LinearLayout bodyLayout, TextView titleView, TextView subtitleView, RecyclerView listView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.pieChart = pieChart;
        this.card = card;
        this.bodyLayout = bodyLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.listView = listView;
    }
}
