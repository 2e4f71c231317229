/*
 * Declares the views of a radio-button row bound to a LiveData of ThemeColors, and offers static
 * inflate helpers. Those helpers build the binding from the layout item_settings_language_item
 * through ViewDataBinding.inflateInternal.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.resources2.ResourceIds;
import app.model.ThemeColors;

public abstract class RadioItemBinding4 extends ViewDataBinding {
  public final ConstraintLayout root;

  public final AppCompatRadioButton radioButton;

  public final com.zennetec.sdk.mam.ui.views.TextView titleText;

  public final com.zennetec.sdk.mam.ui.views.TextView subtitleText;

  @Bindable
  protected LiveData<ThemeColors> itemLive;

  protected RadioItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, AppCompatRadioButton radioButton, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.radioButton = radioButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Implemented by the concrete binding, which is expected to observe the given LiveData so that
   * colour changes rebind the row.
   */
  public abstract void setItemLive(LiveData<ThemeColors> itemLive);

  public static RadioItemBinding4 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RadioItemBinding4 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the returned view is
    // not added to it.
    return ViewDataBinding.<RadioItemBinding4>inflateInternal(inflater, app.resources2.LayoutIds.item_settings_language_item, root, attachToRoot, component);
  }
}
