/*
 * Abstract holder for a chart card layout. It exposes the bar chart, card, two text views and list
 * as final fields, and declares bindable showChart and colors values whose setters subclasses must
 * implement. The constructor only stores the views handed to it.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ChartCardBinding3 extends ViewDataBinding {
  @NonNull
  public final BarChart chart;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView list;

  /**
   * A boxed Boolean, so null is a possible value besides true and false.
   */
  @Bindable
  protected Boolean mShowChart;

  @Bindable
  protected ThemeColors mColors;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete subclass will
   * register.
   */
  protected ChartCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart chart, MaterialCardView card, TextView titleText, TextView subtitleText,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.card = card;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.list = list;
  }

  public abstract void setShowChart(@Nullable Boolean showChart);

  public abstract void setColors(@Nullable ThemeColors colors);
}
