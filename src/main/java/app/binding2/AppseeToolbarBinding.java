/*
 * Declares the views of a toolbar layout (a ConstraintLayout container, a ThemedToolbar and a
 * title TextView) and one bindable LiveData of ThemeColors; a concrete subclass implements the
 * setter and applies the colors.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public abstract class AppseeToolbarBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ThemedToolbar toolbar;

  public final TextView titleText;

  @Bindable
  protected LiveData<ThemeColors> mStateLiveData;

  protected AppseeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedToolbar toolbar, ConstraintLayout container, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.container = container;
    this.titleText = titleText;
  }

  public abstract void setStateLiveData(LiveData<ThemeColors> stateLiveData);
}
