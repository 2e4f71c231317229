/*
 * Holds the eight views of a parameter list row as final fields and declares two bindable
 * variables, the theme colours LiveData and the Param. Subclasses implement both setters. This
 * type declares no getters, so callers hand values in but do not read them back through it.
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
 * Abstract binding of the row_param_list layout: a parameter row with its title, value hint,
 * icons and progress; the generated subclass binds the param and colours the row from the theme.
 */
public abstract class BaseParamBinding extends ViewDataBinding {

  public final View backgroundView;

  public final AppCompatImageView iconView;

  public final ImageView mandatoryIcon;

  public final ConstraintLayout rootLayout;

  public final TextView titleView;

  public final ProgressBar progressBar;

  public final ConstraintLayout contentView;

  public final TextView hintView;

  /**
   * The theme colours LiveData, written through setScoreData.
   */
  @Bindable
  protected LiveData<ThemeColors> mScoreData;

  @Bindable
  protected Param mParam;

  /**
   * Each view is stored by parameter position. rootLayout and contentView share a type, as do
   * titleView and hintView, so swapping them in the subclass call would compile and bind the wrong
   * views.
   */
  protected BaseParamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, AppCompatImageView iconView, ImageView mandatoryIcon,
      ConstraintLayout rootLayout, TextView titleView, ProgressBar progressBar,
      ConstraintLayout contentView, TextView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.iconView = iconView;
    this.mandatoryIcon = mandatoryIcon;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.progressBar = progressBar;
    this.contentView = contentView;
    this.hintView = hintView;
  }

  public abstract void setScoreData(LiveData<ThemeColors> scoreData);

  public abstract void setParam(Param param);
}
