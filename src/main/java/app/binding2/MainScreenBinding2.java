/*
 * Abstract binding for the screen inflated from the fragment_calendar_2_template layout, exposing
 * its banner, header texts, containers, compose hosts, progress bar, floating button, list,
 * toolbar and toolbar binding as final fields. Callers obtain an instance through the static
 * inflate methods. They then pass the theme LiveData state and the Calendar2ViewModel to the
 * abstract setters, which a concrete subclass implements.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColorsLiveData;
import com.zennetec.mobilesky.R.layout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;
import ui.calendarpicker.Calendar2ViewModel;

public abstract class MainScreenBinding2 extends ViewDataBinding {
  public final BannerMessageView bannerMessage;
  public final TextView title;
  public final TextView subtitle;
  public final LinearLayout header;
  public final FrameLayout contentContainer;
  public final CoordinatorLayout coordinator;
  public final ComposeView composeView;
  public final View divider;
  public final ProgressBar progressBar;
  public final FloatingActionButton fab;
  public final LinearLayout footer;
  public final FrameLayout overlay;
  public final ComposeView composeOverlay;
  public final RecyclerView recyclerView;
  public final LinearLayout toolbarContainer;
  /**
   * Unlike the neighbouring view fields, this one is typed as CalendarHeaderState rather than as a
   * platform or library view.
   */
  public final CalendarHeaderState toolbarBinding;
  public final ThemedToolbar toolbar;
  public final ComposeView composeBanner;
  public final FrameLayout emptyContainer;

  /**
   * Protected bindable inputs that correspond to setState and setViewModel below.
   */
  @Bindable
  protected ThemeColorsLiveData mState;
  @Bindable
  protected Calendar2ViewModel mViewModel;

  /**
   * Receives every view already resolved by the subclass and only assigns them; the first three
   * arguments go unchanged to ViewDataBinding.
   */
  protected MainScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BannerMessageView bannerMessage, TextView title, TextView subtitle, LinearLayout header,
      FrameLayout contentContainer, CoordinatorLayout coordinator, ComposeView composeView,
      View divider, ProgressBar progressBar, FloatingActionButton fab, LinearLayout footer,
      FrameLayout overlay, ComposeView composeOverlay, RecyclerView recyclerView,
      LinearLayout toolbarContainer, CalendarHeaderState toolbarBinding, ThemedToolbar toolbar,
      ComposeView composeBanner, FrameLayout emptyContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerMessage = bannerMessage;
    this.title = title;
    this.subtitle = subtitle;
    this.header = header;
    this.contentContainer = contentContainer;
    this.coordinator = coordinator;
    this.composeView = composeView;
    this.divider = divider;
    this.progressBar = progressBar;
    this.fab = fab;
    this.footer = footer;
    this.overlay = overlay;
    this.composeOverlay = composeOverlay;
    this.recyclerView = recyclerView;
    this.toolbarContainer = toolbarContainer;
    this.toolbarBinding = toolbarBinding;
    this.toolbar = toolbar;
    this.composeBanner = composeBanner;
    this.emptyContainer = emptyContainer;
  }

  public abstract void setState(ThemeColorsLiveData state);

  public abstract void setViewModel(Calendar2ViewModel viewModel);

  /**
   * Convenience overload that supplies DataBindingUtil's default binding component, then delegates
   * to the four-argument form.
   */
  public static MainScreenBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainScreenBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object dataBindingComponent) {
    // inflateInternal inflates the calendar template layout into parent, attaching only when
    // attachToParent is true, and returns a general binding type, hence the cast.
    return ((MainScreenBinding2)inflateInternal(inflater, layout.fragment_calendar_2_template, parent, attachToParent, dataBindingComponent));
  }
}
