/*
 * Declares the views and bindable variables of a row layout: an image, a divider, a container, an
 * icon and two texts, plus subtitle, enabled, item colours and label values. Subclasses fill the
 * views through the constructor and implement the four setters, which are expected to store the
 * value and schedule a rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.IconView;

import app.model.ThemeColors;

public abstract class ItemRowBinding extends ViewDataBinding {
  public final AppCompatImageView iconImage;

  public final View divider;

  public final LinearLayout container;

  public final IconView icon;

  public final TextView primaryText;

  public final TextView secondaryText;

  @Bindable
  protected String subtitle;

  @Bindable
  protected Boolean enabled;

  @Bindable
  protected ThemeColors item;

  @Bindable
  protected String label;

  /**
   * The views are final and set once here, so a subclass must locate them all before calling this
   * constructor.
   */
  protected ItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, View divider, LinearLayout container, IconView icon,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.divider = divider;
    this.container = container;
    this.icon = icon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setSubtitle(String subtitle);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setItem(ThemeColors item);

  public abstract void setLabel(String label);
}
