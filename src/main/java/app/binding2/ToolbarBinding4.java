/*
 * Holds a toolbar layout's close button, title and subtitle texts, themed toolbar and root
 * constraint layout. It also holds two bindable inputs that a concrete subclass applies to them.
 * loading is a plain Boolean, so the layout sees a new value only when setLoading is called again.
 * viewState is a LiveData that can update the views by itself once a lifecycle owner is set.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ToolbarBinding4 extends ViewDataBinding {
  public final ImageButton closeButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ThemedToolbar toolbar;

  public final ConstraintLayout rootLayout;

  @Bindable
  protected Boolean loading;

  @Bindable
  protected LiveData<ThemeColors> viewState;

  /**
   * The library passes the views it found after inflation; the first three arguments go to
   * ViewDataBinding unchanged.
   */
  protected ToolbarBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, TextView titleText, TextView subtitleText, ThemedToolbar toolbar,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.rootLayout = rootLayout;
  }

  public abstract void setLoading(Boolean loading);

  public abstract void setViewState(LiveData<ThemeColors> viewState);
}
