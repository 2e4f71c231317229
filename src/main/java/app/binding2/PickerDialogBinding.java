/*
 * Abstract binding for a picker dialog layout with three buttons, three NumberPickers, two text
 * views and the layouts around them. It declares a bindable enabled flag and a ThemeColors value,
 * both set through abstract setters.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import app.model.ThemeColors;

public abstract class PickerDialogBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final NumberPicker valuePicker;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final NumberPicker minPicker;

  @NonNull
  public final NumberPicker maxPicker;

  /**
   * Stores the located views once in final fields; _localFieldCount sizes the observable slots
   * reserved by ViewDataBinding.
   */
  protected PickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Button firstButton, Button secondButton, Button thirdButton,
      NumberPicker valuePicker, ConstraintLayout content, ConstraintLayout container,
      TextView titleView, TextView subtitleView, NumberPicker minPicker, NumberPicker maxPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.valuePicker = valuePicker;
    this.content = content;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.minPicker = minPicker;
    this.maxPicker = maxPicker;
  }

  /**
   * A primitive boolean, so it starts as false and can never be null, unlike the ThemeColors
   * variable.
   */
  @Bindable
  protected boolean mEnabled;

  /**
   * A plain ThemeColors object rather than a LiveData.
   */
  @Bindable
  protected ThemeColors mData;

  public abstract void setEnabledState(boolean enabled);

  public abstract void setItem(@Nullable ThemeColors item);
}
