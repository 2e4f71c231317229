/*
 * Abstract binding exposing one icon ImageView plus three bindable inputs, namely theme colours, a
 * title string and a title string resource id, each with an abstract setter that a concrete
 * subclass implements.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

public abstract class ImageTextBinding3 extends ViewDataBinding {
  public final ImageView icon;

  @Bindable
  protected ThemeColors mItem;
  @Bindable
  protected String mTitle;
  @Bindable
  protected int mTitleRes;

  protected ImageTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setItem(ThemeColors item);

  public abstract void setTitle(String title);

  public abstract void setTitleRes(int titleRes);
}
