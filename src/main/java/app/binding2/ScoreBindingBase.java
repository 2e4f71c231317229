/*
 * Declares seven text views for a score display (value, label, trend, minimum, maximum, range and
 * status) and two bindable inputs, a LatestScoreModel and ThemeColors. A subclass implements the
 * two setters and fills the views; this class only keeps the views and the fields.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel;

import app.model.ThemeColors;

public abstract class ScoreBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView scoreValue;

  @NonNull
  public final TextView scoreLabel;

  @NonNull
  public final TextView trendText;

  @NonNull
  public final TextView minText;

  @NonNull
  public final TextView maxText;

  @NonNull
  public final TextView rangeText;

  @NonNull
  public final TextView statusText;

  /**
   * Protected so that the subclass setters can store the values their binding pass reads.
   */
  @Bindable
  protected LatestScoreModel latestScore;

  @Bindable
  protected ThemeColors viewModel;

  protected ScoreBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView scoreValue, TextView scoreLabel, TextView trendText, TextView minText,
      TextView maxText, TextView rangeText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreValue = scoreValue;
    this.scoreLabel = scoreLabel;
    this.trendText = trendText;
    this.minText = minText;
    this.maxText = maxText;
    this.rangeText = rangeText;
    this.statusText = statusText;
  }

  public abstract void setLatestScore(@Nullable LatestScoreModel latestScore);

  public abstract void setViewModel(@Nullable ThemeColors viewModel);
}
