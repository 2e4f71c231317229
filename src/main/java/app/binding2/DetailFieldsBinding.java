/*
 * Abstract binding base with no view references, only four bindable inputs: label, subtitle, text
 * size and theme. A subclass pushes them into its layout through the abstract setters.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

public abstract class DetailFieldsBinding extends ViewDataBinding {
  @Bindable
  protected String label;

  /**
   * A primitive int, so until it is set it is 0 rather than null.
   */
  @Bindable
  protected int textSize;

  @Bindable
  protected ThemeColors theme;

  @Bindable
  protected String subtitle;

  protected DetailFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLabel(@Nullable String label);

  public abstract void setTextSize(int textSize);

  public abstract void setTheme(@Nullable ThemeColors theme);

  public abstract void setSubtitle(@Nullable String subtitle);
}
