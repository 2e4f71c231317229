/*
 * Abstract data-binding holder for a layout with a divider view and two text views, which also
 * carries a bindable LiveData of theme colors whose storage and observation are left to the
 * subclass through setState.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public abstract class DividerBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @Bindable
  protected LiveData<ThemeColors> stateLive;

  protected DividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public abstract void setState(@Nullable LiveData<ThemeColors> state);
}
