/*
 * Abstract binding base that only keeps references to an IconView and a spacer View, and has no
 * bindable variables.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.ui.views.IconView;

public abstract class IconItemBinding extends ViewDataBinding {
  @NonNull
  public final IconView icon;

  @NonNull
  public final View spacer;

  protected IconItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View spacer,
      IconView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spacer = spacer;
    this.icon = icon;
  }
}
