/*
 * Keeps a themed toolbar and a header of three text lines for a data binding subclass, with the
 * theme colours as LiveData in a bindable field. setData is abstract and getData just returns
 * data, so the getter sees a value only if the subclass's setter stored it there.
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
 * Base of the themed header binding (ToolbarBinding3): a toolbar with a header layout of three
 * text lines, colored from the theme colors in {@link #data}.
 */
public abstract class ThemedHeaderBinding extends ViewDataBinding {
  /**
   * Each view field is filled once in the constructor from the views the subclass found.
   */
  public final ThemedToolbar toolbar;

  public final ConstraintLayout headerLayout;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final TextView tertiaryText;

  @Bindable
  protected LiveData<ThemeColors> data;

  protected ThemedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedToolbar toolbar, ConstraintLayout headerLayout, TextView primaryText,
      TextView secondaryText, TextView tertiaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.headerLayout = headerLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  /**
   * The subclass decides how the colours reach the toolbar and the three texts.
   */
  public abstract void setData(@Nullable LiveData<ThemeColors> data);

  @Nullable
  public LiveData<ThemeColors> getData() {
    return data;
  }
}
