/*
 * Declares the view references and bindable variables for a card item layout that has an icon,
 * card, divider, container, image and two text views. The class is abstract, so a concrete
 * subclass must supply the four setters and the code that applies their values to the views. The
 * view references are final and set once in the constructor. Title, subtitle, selected and item
 * are held in protected fields and change only through the setters.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

import app.model.ThemeColors;

public abstract class CardImageItemBinding extends ViewDataBinding {

  public final AppCompatImageView iconView;

  public final CardView cardView;

  public final View divider;

  public final LinearLayout container;

  public final NowImageView imageView;

  public final TextView titleView;

  public final TextView subtitleView;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected Boolean selected;

  @Bindable
  protected ThemeColors item;

  /**
   * The base constructor gets the binding component, the root view and the count of observable
   * local fields, which the subclass chooses. Each view argument is stored as given.
   */
  protected CardImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, CardView cardView, View divider, LinearLayout container,
      NowImageView imageView, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.cardView = cardView;
    this.divider = divider;
    this.container = container;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setTitle(String title);

  public abstract void setSelected(Boolean selected);

  public abstract void setItem(ThemeColors item);

  public abstract void setSubtitle(String subtitle);
}
