/*
 * Keeps an app row's views for a data binding subclass: the row, its content layout with the app
 * icon and name, and the favorite toggle. No bindable variables are declared here; the fields only
 * expose the views the subclass found.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.IconView;

/**
 * Base of the toggle row binding (ToggleRowBinding): an app row with its icon, its name and a
 * favorite toggle.
 */
public abstract class ToggleRowBindingBase extends ViewDataBinding {
  public final LinearLayout toggleRow;

  public final LinearLayout toggleRowContent;

  public final ToggleButton favoriteToggle;

  public final IconView appIcon;

  public final TextView appName;

  /**
   * The views are taken in this order and stored one to one.
   */
  protected ToggleRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout toggleRow, LinearLayout toggleRowContent, ToggleButton favoriteToggle,
      IconView appIcon, TextView appName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleRow = toggleRow;
    this.toggleRowContent = toggleRowContent;
    this.favoriteToggle = favoriteToggle;
    this.appIcon = appIcon;
    this.appName = appName;
  }
}
