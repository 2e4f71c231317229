/*
 * Abstract binding for a pie chart card: a container, the chart and three text views, with theme
 * colors supplied as a LiveData through setData.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.github.mikephil.charting.charts.PieChart;
import com.zennetec.sdk.mam.ui.views.TextView;
import app.model.ThemeColors;

public abstract class PieChartBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final com.github.mikephil.charting.charts.PieChart pieChart;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView labelView;

  /**
   * Stores the located views in final fields; _localFieldCount sizes the observable slots.
   */
  protected PieChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, PieChart pieChart, TextView titleView, TextView valueView,
      TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.pieChart = pieChart;
    this.titleView = titleView;
    this.valueView = valueView;
    this.labelView = labelView;
  }

  @Bindable
  protected LiveData<ThemeColors> mData;

  public abstract void setData(@NonNull LiveData<ThemeColors> data);
}
