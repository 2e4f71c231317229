/*
 * Abstract binding that exposes one title TextView and a protected bindable ThemeColors item,
 * whose abstract setter a concrete subclass must implement.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ScreenTitleBinding extends ViewDataBinding {
  public final TextView titleView;

  @Bindable
  protected ThemeColors mItem;

  protected ScreenTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setItem(ThemeColors item);
}
