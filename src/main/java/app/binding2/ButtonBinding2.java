/*
 * Abstract binding for a single AppCompat button, declaring its visibility and enabled flags,
 * colours for the enabled, disabled, pressed and icon states, a label resource and a LiveData of
 * theme colours, with abstract setters that a concrete subclass implements.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public abstract class ButtonBinding2 extends ViewDataBinding {
  public final AppCompatButton button;

  @Bindable
  protected Boolean mVisible;
  @Bindable
  protected Boolean mEnabled;
  @Bindable
  protected int mEnabledColor;
  @Bindable
  protected int mDisabledColor;
  @Bindable
  protected int mPressedColor;
  @Bindable
  protected int mIconColor;
  @Bindable
  protected int mLabelRes;
  @Bindable
  protected LiveData<ThemeColors> mData;

  protected ButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setVisible(Boolean visible);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setEnabledColor(int enabledColor);

  public abstract void setDisabledColor(int disabledColor);

  public abstract void setPressedColor(int pressedColor);

  public abstract void setIconColor(int iconColor);

  public abstract void setData(LiveData<ThemeColors> data);
}
