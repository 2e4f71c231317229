/*
 * Abstract binding base for a header with a ConstraintLayout container, an image icon and a label,
 * themed through a LiveData of ThemeColors. A subclass implements setTheme to store the LiveData
 * and apply it.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class LiveHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView label;

  @Bindable
  protected LiveData<ThemeColors> theme;

  /**
   * The three views arrive already resolved from the inflated layout, in the order container,
   * icon, label.
   */
  protected LiveHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.label = label;
  }

  public abstract void setTheme(@Nullable LiveData<ThemeColors> theme);
}
