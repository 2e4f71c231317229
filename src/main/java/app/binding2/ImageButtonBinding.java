package app.binding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

/**
 * Base of the image button binding (ImageButtonBinding2): one image button tinted from the theme
 * colors in {@link #data}. The layouts that include it pass the colors under their own variable
 * names (themeData, state); those setters forward to {@link #setData}.
 */
public abstract class ImageButtonBinding extends ViewDataBinding {
  public final ImageButton button;

  @Bindable
  protected LiveData<ThemeColors> data;

  protected ImageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setData(@Nullable LiveData<ThemeColors> data);

  public void setThemeData(@Nullable LiveData<ThemeColors> themeData) {
    setData(themeData);
  }

  public void setState(@Nullable LiveData<ThemeColors> state) {
    setData(state);
  }
}
