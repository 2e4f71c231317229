/*
 * Declares the abstract binding for the screen header layout, with final references to an icon, a
 * container and six text views, and a bindable ThemeColors header state set through an abstract
 * setter. The two static inflate methods build it from LayoutIds.SCREEN_HEADER. The short form
 * supplies the default binding component. The longer form passes any component on to
 * inflateInternal, which inflates the layout and returns its binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import app.resources2.LayoutIds;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ScreenHeaderBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText2;

  @NonNull
  public final TextView subtitleText2;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView menuText;

  @Bindable
  protected ThemeColors headerState;

  /**
   * The eight views are stored as given, and the first three arguments are handed to the base
   * class.
   */
  protected ScreenHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, TextView titleText2, TextView subtitleText2,
      TextView actionText, TextView backText, TextView closeText, TextView menuText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.titleText2 = titleText2;
    this.subtitleText2 = subtitleText2;
    this.actionText = actionText;
    this.backText = backText;
    this.closeText = closeText;
    this.menuText = menuText;
  }

  public abstract void setHeaderState(@Nullable ThemeColors headerState);

  /**
   * As with LayoutInflater.inflate, parent supplies layout params when it is given, and
   * attachToParent decides whether the inflated root is added to it.
   */
  @NonNull
  public static ScreenHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The result is typed as ScreenHeaderBinding2 by the explicit type argument, and the component
    // may be null.
    return ViewDataBinding.<ScreenHeaderBinding2>inflateInternal(inflater, LayoutIds.SCREEN_HEADER, parent, attachToParent, component);
  }
}
