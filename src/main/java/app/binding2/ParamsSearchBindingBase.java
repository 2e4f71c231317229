/*
 * Abstract binding base for a parameter search screen: it holds the background, back button,
 * search view, title, toolbar and container views, plus a bindable theme LiveData that concrete
 * bindings fill in through setState.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public abstract class ParamsSearchBindingBase extends ViewDataBinding {
  public final View background;
  public final AppCompatImageButton backButton;
  public final ParamsSearchView searchView;
  public final TextView titleText;
  public final ThemedToolbar toolbar;
  public final ConstraintLayout container;

  @Bindable
  protected LiveData<ThemeColors> mState;

  protected ParamsSearchBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, View background, AppCompatImageButton backButton,
      ParamsSearchView searchView, TextView titleText, ThemedToolbar toolbar,
      ConstraintLayout container) {
    // _localFieldCount tells ViewDataBinding how many observable objects the subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.backButton = backButton;
    this.searchView = searchView;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.container = container;
  }

  public abstract void setState(LiveData<ThemeColors> state);
}
