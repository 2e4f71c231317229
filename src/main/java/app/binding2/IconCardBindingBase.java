/*
 * Declares the view references and bindable variables of an icon card for a subclass to bind. The
 * constructor stores the five views it is handed, and each abstract setter leaves writing the
 * matching protected field to that subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.IconView;

/**
 * Base binding for a card with an icon, a title, a description text, an enabled flag and theme
 * colors. Each variable is bindable, with one abstract setter apiece.
 */
public abstract class IconCardBindingBase extends ViewDataBinding {
  public final CardView cardView;

  public final FrameLayout container;

  public final IconView iconView;

  public final TextView descriptionView;

  public final TextView titleView;
  @Bindable
  protected String mContentDescriptionText;
  @Bindable
  protected Boolean mEnabledFlag;
  @Bindable
  protected ThemeColors mScreenTheme;
  @Bindable
  protected String mTitleText;

  /**
   * The first three arguments go unchanged to ViewDataBinding. Each view argument is assigned by
   * position, so callers must pass the views in this exact order.
   */
  protected IconCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, FrameLayout container, IconView iconView, TextView descriptionView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.container = container;
    this.iconView = iconView;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }
  public abstract void setContentDescriptionText(String ContentDescriptionText);

  public abstract void setEnabledFlag(Boolean EnabledFlag);

  public abstract void setScreenTheme(ThemeColors ScreenTheme);

  public abstract void setTitleText(String TitleText);
}
