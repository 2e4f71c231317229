/*
 * Declares the abstract binding for a detail layout, which holds final references to a root frame,
 * an icon, a close button and three text views, plus bindable title, subtitle, description, badge
 * count, visibility and ThemeColors header state. An implementing subclass passes the mapped views
 * to the constructor and implements the six abstract setters. How a setter's value reaches the
 * views is left to that subclass.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

public abstract class DetailBinding2 extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout rootFrame;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeButton;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView titleView;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView subtitleView;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView descriptionView;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String description;

  @Bindable
  protected int badgeCount;

  /**
   * Boxed, so the setter can take null as well as true and false.
   */
  @Bindable
  protected Boolean visible;

  @Bindable
  protected ThemeColors headerState;

  /**
   * The first three arguments go to the base class: the binding component, the binding's root view
   * and the number of observable local fields. The six views that follow are stored as given.
   */
  protected DetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout rootFrame, android.widget.ImageView iconView,
      androidx.appcompat.widget.AppCompatImageView closeButton,
      com.zennetec.sdk.mam.ui.views.TextView titleView,
      com.zennetec.sdk.mam.ui.views.TextView subtitleView,
      com.zennetec.sdk.mam.ui.views.TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.iconView = iconView;
    this.closeButton = closeButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.descriptionView = descriptionView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setDescription(@Nullable String description);

  public abstract void setBadgeCount(int badgeCount);

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setHeaderState(@Nullable ThemeColors headerState);
}
