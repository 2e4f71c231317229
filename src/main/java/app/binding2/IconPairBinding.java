/*
 * Abstract binding base for a layout with left and right ImageViews, with static factories that
 * inflate the icon pair layout and return its binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.resources2.LayoutIds;

public abstract class IconPairBinding extends androidx.databinding.ViewDataBinding {
  
    public final android.widget.ImageView leftIcon;
    public final android.widget.ImageView rightIcon;
  // Initialize the bindings
  protected IconPairBinding(Object _bindingComponent, View _root, int _localFieldCount
                                , android.widget.ImageView leftIcon
                                , android.widget.ImageView rightIcon
                                ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @NonNull
  public static IconPairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingUtil default component, so callers without a custom component can
    // inflate the layout.
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IconPairBinding inflateWithComponent(LayoutInflater inflater,
    ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Inflates the layout by its id and casts the binding that results; the cast fails if that
    // layout's binding is not an IconPairBinding.
    return (IconPairBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.icon_pair_layout,
    root, attachToRoot, bindingComponent);
  }
}
