/*
 * Declares the view references for a layout with a chip group, a title, subtitle and value text, a
 * divider and a container. It also declares the single bindable variable, a ThemeColors item,
 * which a concrete subclass sets through setItem and applies during its own rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public abstract class InputChipGroupBinding extends ViewDataBinding {

  public final ChipGroup chipGroup;

  public final TextView titleView;

  public final View divider;

  public final LinearLayout container;

  public final TextView subtitleView;

  public final TextView valueView;

  @Bindable
  protected ThemeColors item;

  /**
   * The view arguments come in the order the subclass passes them, and the constructor stores them
   * unchanged in the final fields.
   */
  protected InputChipGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup chipGroup, TextView titleView, View divider, LinearLayout container,
      TextView subtitleView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.titleView = titleView;
    this.divider = divider;
    this.container = container;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
  }

  public abstract void setItem(ThemeColors item);
}
