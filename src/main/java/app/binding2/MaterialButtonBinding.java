/*
 * Declares a single MaterialButton plus five bindable inputs: a choice item, badge count,
 * progress, color resource and text size. A subclass implements the abstract setters to update the
 * button. The inflate overloads inflate the single-selection inline choice layout through
 * ViewDataBinding.inflateInternal, and the shorter overload supplies the default
 * DataBindingComponent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.choice.InlineChoiceItem;

public abstract class MaterialButtonBinding extends ViewDataBinding {
  public final MaterialButton button;

  @Bindable
  protected InlineChoiceItem.ChoiceItem listItem;

  /**
   * These inputs are boxed types, so each one can be null.
   */
  @Bindable
  protected Integer badgeCount;

  @Bindable
  protected Float progress;

  @Bindable
  protected Integer colorRes;

  @Bindable
  protected Integer textSize;

  protected MaterialButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setListItem(@Nullable InlineChoiceItem.ChoiceItem listItem);

  public abstract void setBadgeCount(@Nullable Integer badgeCount);

  public abstract void setProgress(@Nullable Float progress);

  public abstract void setColorRes(@Nullable Integer colorRes);

  public abstract void setTextSize(@Nullable Integer textSize);

  @NonNull
  public static MaterialButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaterialButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed as MaterialButtonBinding, so the inflated layout must be bound to a
    // subclass of this type.
    return ViewDataBinding.<MaterialButtonBinding>inflateInternal(inflater, com.zennetec.mobilesky.R.layout.item_parameter_inline_choice_single_selection, root, attachToRoot, component);
  }
}
