/*
 * Abstract base for a switch row. It stores typed references to a root view, a switch and a title,
 * plus two bindable variables, a LiveData of the checked state and a theme, which implementations
 * fill through setCheckedState and setItem.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class SwitchRowBinding2 extends ViewDataBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected LiveData<Boolean> mCheckedState;

  @Bindable
  protected ThemeColors mItem;

  /**
   * The view arguments arrive already mapped; the constructor only stores them.
   */
  protected SwitchRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, SwitchCompat switchView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.switchView = switchView;
    this.titleView = titleView;
  }

  public abstract void setCheckedState(@Nullable LiveData<Boolean> checkedState);

  public abstract void setItem(@Nullable ThemeColors item);
}
