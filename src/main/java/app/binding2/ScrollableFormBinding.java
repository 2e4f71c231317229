/*
 * Base binding for a scrollable form with a close button, a title and a body text inside a scroll
 * view and a linear layout. Its one bindable input is a ThemeColors item. The constructor stores
 * the five views, and the abstract setItem leaves applying the colors to a subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import app.model.ThemeColors;

public abstract class ScrollableFormBinding extends ViewDataBinding {
  public final AppCompatImageButton closeButton;

  public final LinearLayout contentLayout;

  public final ScrollView scrollView;

  public final TextView titleText;

  public final TextView bodyText;

  /**
   * Held as a plain object rather than LiveData, so changes inside it reach the views only when
   * setItem is called again.
   */
  @Bindable
  protected ThemeColors mItem;

  protected ScrollableFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeButton, LinearLayout contentLayout, ScrollView scrollView,
      TextView titleText, TextView bodyText) {
    // The local field count sizes how many observables a subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  public abstract void setItem(ThemeColors item);
}
