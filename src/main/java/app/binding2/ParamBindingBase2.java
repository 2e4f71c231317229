/*
 * Declares the views of the param text row as public final fields, which the subclass finds and
 * passes to the constructor, plus two bindable variables for its setters to fill; this class binds
 * nothing itself.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Abstract binding of the row_param_text layout: a report parameter row with its label, value or
 * placeholder, icons and progress; the generated subclass binds the param and the theme colours.
 */
public abstract class ParamBindingBase2 extends ViewDataBinding {

  public final TextView labelText;

  public final AppCompatImageView iconView;

  public final ImageView mandatoryIcon;

  public final ConstraintLayout container;

  public final TextView subtitleText;

  public final ProgressBar progressBar;

  public final ConstraintLayout valueContainer;

  public final TextView valueText;

  /**
   * Holds the theme colours as LiveData, set through setLiveValue.
   */
  @Bindable
  protected LiveData<ThemeColors> mLiveValue;

  @Bindable
  protected Param mParam;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass may register;
   * the views are stored exactly as passed, in this parameter order.
   */
  protected ParamBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, AppCompatImageView iconView, ImageView mandatoryIcon,
      ConstraintLayout container, TextView subtitleText, ProgressBar progressBar,
      ConstraintLayout valueContainer, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.iconView = iconView;
    this.mandatoryIcon = mandatoryIcon;
    this.container = container;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.valueContainer = valueContainer;
    this.valueText = valueText;
  }

  public abstract void setLiveValue(LiveData<ThemeColors> liveValue);

  public abstract void setParam(Param param);
}
