/*
 * Exposes eight views of a search layout as final fields and declares two bindable inputs: a
 * navigating flag and a LiveData of theme colors. A subclass supplies setRoute and the binding
 * logic. The constructor passes the local field count to the base class and then stores the views
 * it was given.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public abstract class SearchViewBinding extends ViewDataBinding {

  public final AppCompatImageView icon;
  public final TextView titleView;
  public final LinearLayout contentLayout;
  public final FrameLayout bottomSheetContainer;
  public final AppCompatImageButton actionButton;
  public final ParamsSearchView searchView;
  public final TextView subtitleView;
  public final ConstraintLayout rootLayout;
  /**
   * Bindable state that a subclass fills in; no setter for isNavigating is declared here.
   */
  @Bindable
  protected boolean isNavigating;
  @Bindable
  protected LiveData<ThemeColors> route;

  protected SearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, TextView titleView, LinearLayout contentLayout,
      FrameLayout bottomSheetContainer, AppCompatImageButton actionButton,
      ParamsSearchView searchView, TextView subtitleView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.bottomSheetContainer = bottomSheetContainer;
    this.actionButton = actionButton;
    this.searchView = searchView;
    this.subtitleView = subtitleView;
    this.rootLayout = rootLayout;
  }

  /**
   * Implemented by a subclass; route is the field that holds the LiveData handed in.
   */
  public abstract void setRoute(LiveData<ThemeColors> route);

}
