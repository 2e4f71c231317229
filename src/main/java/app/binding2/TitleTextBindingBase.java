package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Abstract binding of the empty_search_result layout: one title text in its root layout; the
 * generated subclass colours the title from the observed theme.
 */
public abstract class TitleTextBindingBase extends ViewDataBinding {

  public final TextView titleView;

  public final ConstraintLayout rootLayout;

  @Bindable
  protected LiveData<ThemeColors> headerData;

  protected TitleTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.rootLayout = rootLayout;
  }

  public abstract void setHeaderData(@Nullable LiveData<ThemeColors> headerData);
}
