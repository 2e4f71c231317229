/*
 * Abstract binding that only holds final references to a toggle row's two panels, toggle button,
 * icon and label, with no bindable variables of its own.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.IconView;

public abstract class ToggleRowBinding3 extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final ToggleButton toggle;

  @NonNull
  public final IconView icon;

  @NonNull
  public final TextView label;

  protected ToggleRowBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftPanel, LinearLayout rightPanel, ToggleButton toggle, IconView icon,
      TextView label) {
    // The constructor stores the views exactly as passed; matching each argument to the right view
    // is left to the subclass that calls it.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.toggle = toggle;
    this.icon = icon;
    this.label = label;
  }
}
