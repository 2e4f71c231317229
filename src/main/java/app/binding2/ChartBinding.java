/*
 * Binding for a bar-chart card layout: it exposes the chart, card, container, two text views and a
 * list, and accepts a theme-colour item and a nullable highlight flag. The static inflate methods
 * build the concrete binding from the layout and return it typed as this class, so a caller can
 * inflate and then call setItem and setHighlighted.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ChartBinding extends ViewDataBinding {
    @NonNull
    public final com.github.mikephil.charting.charts.BarChart chart;
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @Bindable
    protected ThemeColors mItem;
    /**
     * Boxed Boolean, so null is a legal value here as well as true and false.
     */
    @Bindable
    protected Boolean mHighlighted;
    protected ChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.BarChart chart
        , com.google.android.material.card.MaterialCardView card
        , android.widget.LinearLayout container
        , TextView titleView
        , TextView subtitleView
        , androidx.recyclerview.widget.RecyclerView list
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.card = card;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.list = list;
    }
    public abstract void setItem(@Nullable ThemeColors Item);

    public abstract void setHighlighted(@Nullable Boolean Highlighted);

    /**
     * Convenience overload that fills in the default binding component from DataBindingUtil, so
     * most callers need only the inflater, the parent and the attach flag.
     */
    @NonNull
    public static ChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates into root and attaches only when attachToRoot is true; with a null root the root
     * element's layout params from a parent are not applied, as with LayoutInflater.
     */
    @NonNull
    @Deprecated
    public static ChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast depends on the visualization_bar_chart_card layout producing a ChartBinding subclass.
        return (ChartBinding) ViewDataBinding.inflateInternal(inflater, com.zennetec.mobilesky.R.layout.visualization_bar_chart_card, root, attachToRoot, bindingComponent);
    }

}
