/*
 * Holds the five views of an icon row and one theme variable for a subclass to bind. The
 * constructor stores the views by position, a subclass's setState writes state, and getState reads
 * back the last theme stored there.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.IconView;

import app.model.ThemeColors;

/**
 * Base of the icon row binding (IconRowBinding): an icon, a title and a description line, tinted
 * from the theme colors in {@link #state}.
 */
public abstract class IconRowBindingBase extends ViewDataBinding {
  public final AppCompatImageView iconFrame;

  public final TextView subtitleView;

  public final ConstraintLayout rootLayout;

  public final IconView iconView;

  public final TextView titleView;

  /**
   * Null until a theme is stored, so getState can return null.
   */
  @Bindable
  protected ThemeColors state;

  protected IconRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconFrame, TextView subtitleView, ConstraintLayout rootLayout,
      IconView iconView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFrame = iconFrame;
    this.subtitleView = subtitleView;
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setState(@Nullable ThemeColors state);

  @Nullable
  public ThemeColors getState() {
    return state;
  }
}
