/*
 * Declares the base binding for a content card layout: a title text view, plus a bindable theme
 * LiveData and a bindable document refresh state, each with an abstract setter that a concrete
 * binding supplies.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ContentCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @Bindable
  protected androidx.lifecycle.LiveData<ThemeColors> liveTrace;

  @Bindable
  protected com.zennetec.mobilesky.repository.DocumentRefreshState repository;

  /**
   * _localFieldCount sets how many observable slots ViewDataBinding reserves for the subclass's
   * registrations.
   */
  protected ContentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setLiveTrace(@Nullable androidx.lifecycle.LiveData<ThemeColors> liveTrace);

  public abstract void setRepository(@Nullable com.zennetec.mobilesky.repository.DocumentRefreshState repository);
}
