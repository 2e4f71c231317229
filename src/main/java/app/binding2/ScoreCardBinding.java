/*
 * Abstract base for a score card layout. It holds the title, card, value and label views and three
 * bindable variables, a highlight flag, a score report and a theme, each set through an abstract
 * setter. The static inflate methods create it from the item_score_card layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import app.resources2.LayoutIds;

import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.chart.score.ScoreReportModel;

public abstract class ScoreCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView labelView;

  /**
   * The type is Boolean rather than boolean, so the highlight can be left unset as null.
   */
  @Bindable
  protected Boolean mHighlighted;

  @Bindable
  protected ScoreReportModel mScoreReport;

  @Bindable
  protected ThemeColors mItem;

  protected ScoreCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, MaterialCardView cardView, TextView valueView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.cardView = cardView;
    this.valueView = valueView;
    this.labelView = labelView;
  }

  public abstract void setHighlighted(@Nullable Boolean highlighted);

  public abstract void setScoreReport(@Nullable ScoreReportModel scoreReport);

  public abstract void setItem(@Nullable ThemeColors item);

  @NonNull
  public static ScoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This form falls back to DataBindingUtil's default component and delegates to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes the binding component as a plain Object.
   */
  @NonNull
  @Deprecated
  public static ScoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding made for it.
    return inflateInternal(inflater, LayoutIds.item_score_card, root, attachToRoot, component);
  }
}
