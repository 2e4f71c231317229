/*
 * Holds the three toolbar views and one bindable theme LiveData for subclasses to fill. Subclasses
 * implement setTheme. getTheme only reads the protected field back, and this base never writes to
 * it.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

/**
 * Base of the titled toolbar binding (ToolbarBinding2): a themed toolbar, its container and its
 * title, colored from the theme colors in {@link #theme}.
 */
public abstract class AppseeToolbarBinding2 extends ViewDataBinding {
  public final ThemedToolbar toolbar;

  public final ConstraintLayout toolbarContainer;

  public final TextView titleText;

  /**
   * Starts null. getTheme returns whatever subclass code has stored here, with no default.
   */
  @Bindable
  protected LiveData<ThemeColors> theme;

  protected AppseeToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedToolbar toolbar, ConstraintLayout toolbarContainer, TextView titleText) {
    // The parent constructor runs first. The three final view references are then set once,
    // straight from the caller's arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.titleText = titleText;
  }

  public abstract void setTheme(@Nullable LiveData<ThemeColors> theme);

  @Nullable
  public LiveData<ThemeColors> getTheme() {
    return theme;
  }
}
