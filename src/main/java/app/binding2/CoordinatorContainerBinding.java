/*
 * Abstract binding base that holds a FrameLayout and a CoordinatorLayout from the layout, plus one
 * bindable ThemeColors value. A subclass applies that value through the abstract setTheme.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

public abstract class CoordinatorContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Holds a ThemeColors value directly rather than a LiveData like some other bindings in this
   * package.
   */
  @Bindable
  protected ThemeColors theme;

  protected CoordinatorContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, CoordinatorLayout coordinator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.coordinator = coordinator;
  }

  public abstract void setTheme(@Nullable ThemeColors theme);
}
