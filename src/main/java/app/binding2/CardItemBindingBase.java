/*
 * Declares the five views and four bindable variables of an image card with a subtitle and a
 * description. The constructor stores the views and passes the root and the observed-field count
 * to ViewDataBinding, and a subclass implements the four setters. data is a plain ThemeColors
 * value, not a LiveData.
 */
package app.binding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

/**
 * Base binding for an image card with a subtitle, a description, a dimmed state and theme colors.
 * Each variable is bindable, with one abstract setter apiece.
 */
public abstract class CardItemBindingBase extends ViewDataBinding {
  public final CardView cardView;

  public final ConstraintLayout rootLayout;

  public final NowImageView iconView;

  public final TextView subtitleView;

  public final TextView descriptionView;
  @Bindable
  protected String subtitle;
  /**
   * Boxed, so it can be null besides true and false.
   */
  @Bindable
  protected Boolean dimmed;
  @Bindable
  protected ThemeColors data;
  @Bindable
  protected String description;

  /**
   * The root passed to super is separate from the rootLayout field. Views are taken positionally
   * in the order card, layout, icon, subtitle, description.
   */
  protected CardItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ConstraintLayout rootLayout, NowImageView iconView, TextView subtitleView, TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.descriptionView = descriptionView;
  }
  public abstract void setSubtitle(String Subtitle);

  public abstract void setDimmed(Boolean Dimmed);

  public abstract void setData(ThemeColors Data);

  public abstract void setDescription(String Description);
}
