package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Abstract binding of the row_visualization_line layout: a card with a title, a subtitle, the line
 * chart and its legend list; the generated subclass colours the card and texts from the style,
 * using the highlight background while highlighted.
 */
public abstract class LineChartBindingBase extends ViewDataBinding {

  public final TextView subtitleText;

  public final RecyclerView lineChartLegend;

  public final LineChart lineChart;

  public final MaterialCardView card;

  public final LinearLayout lineChartBody;

  public final TextView titleText;

  @Bindable
  protected ThemeColors mStyle;

  @Bindable
  protected Boolean mHighlighted;

  protected LineChartBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleText, RecyclerView lineChartLegend, LineChart lineChart,
      MaterialCardView card, LinearLayout lineChartBody, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.lineChartLegend = lineChartLegend;
    this.lineChart = lineChart;
    this.card = card;
    this.lineChartBody = lineChartBody;
    this.titleText = titleText;
  }

  public abstract void setStyle(ThemeColors style);

  public abstract void setHighlighted(Boolean highlighted);
}
