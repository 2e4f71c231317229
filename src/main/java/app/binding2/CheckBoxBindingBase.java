/*
 * Declares a check box inside a constraint layout and three bindable values: theme colors as
 * LiveData, and checked and selectable flags. A subclass implements the abstract setters and does
 * the binding. The flags are boxed Booleans, so each one can be null as well as true or false.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public abstract class CheckBoxBindingBase extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  protected LiveData<ThemeColors> viewModelData;

  @Bindable
  protected Boolean checked;

  @Bindable
  protected Boolean selectable;

  protected CheckBoxBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModelData(@Nullable LiveData<ThemeColors> viewModelData);

  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setSelectable(@Nullable Boolean selectable);
}
