/*
 * Abstract base for a checkable item row: it keeps the root, check box, overlay and container
 * views and one theme variable, mItem, which setItem implementations fill. The static inflate
 * methods inflate the item_checkable layout through inflateInternal and return the binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import app.resources2.LayoutIds;

public abstract class CheckableItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final View overlay;

  @NonNull
  public final FrameLayout container;

  @Bindable
  protected ThemeColors mItem;

  protected CheckableItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatCheckBox checkBox, View overlay, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.overlay = overlay;
    this.container = container;
  }

  public abstract void setItem(@Nullable ThemeColors item);

  @NonNull
  public static CheckableItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form uses DataBindingUtil's default component and delegates to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes the binding component as a plain Object.
   */
  @NonNull
  @Deprecated
  public static CheckableItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding made for it; the component may be null.
    return inflateInternal(inflater, LayoutIds.item_checkable, root, attachToRoot, component);
  }
}
