/*
 * Abstract data-binding base for a card layout that keeps final references to a card, a container
 * and two text views. It also declares five @Bindable values: title, subtitle, selected, count and
 * a ThemeColors item. The fields are protected so that a subclass can store them, and the abstract
 * setters leave it to that subclass how each value is recorded and rebound.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class CardBinding5 extends ViewDataBinding {
  public final CardView card;

  public final TextView subtitleView;

  public final TextView titleView;

  public final LinearLayout container;
  @Bindable
  protected String title;
  @Bindable
  protected String subtitle;
  @Bindable
  protected Boolean selected;
  @Bindable
  protected Integer count;
  @Bindable
  protected ThemeColors item;
  /**
   * The four view references are final and set only here, before any bindable value can be
   * assigned.
   */
  protected  CardBinding5(Object _bindingComponent, View _root, int _localFieldCount, CardView card, LinearLayout container, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
  public abstract void setTitle(String Title);

  public abstract void setSubtitle(String Subtitle);

  public abstract void setSelected(Boolean Selected);

  public abstract void setCount(Integer Count);

  public abstract void setItem(ThemeColors Item);
}
