/*
 * Abstract data binding for a tabbed document screen. It keeps final, non-null references to
 * eighteen views, from app bar and tab layout to view pager and swipe refresh. It also declares
 * six bindable variables, each with an abstract setter that a subclass implements.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.core.views.SwipelessViewPager;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;
import app.model.ThemeColors;

public abstract class DocumentTabsBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BannerMessageView bannerView;

  @NonNull
  public final FrameLayout calendarContainer;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CornerOfflineCloudView offlineCloud;

  @NonNull
  public final View divider;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ThemedToolbar toolbar;

  @NonNull
  public final SwipelessViewPager viewPager;

  /**
   * The views arrive already located and cast. This constructor only stores them in final fields,
   * so each reference stays fixed for the life of the binding.
   */
  protected DocumentTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, BannerMessageView bannerView, FrameLayout calendarContainer,
      CoordinatorLayout coordinator, CornerOfflineCloudView offlineCloud, View divider,
      NestedScrollView scrollView, FrameLayout listContainer, LinearLayout emptyContainer,
      RecyclerView recyclerView, LinearLayout footerContainer, FrameLayout leftContainer,
      FrameLayout rightContainer, SwipeRefreshLayout swipeRefresh, TabLayout tabLayout,
      TextView titleView, ThemedToolbar toolbar, SwipelessViewPager viewPager) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve for the objects
    // the binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bannerView = bannerView;
    this.calendarContainer = calendarContainer;
    this.coordinator = coordinator;
    this.offlineCloud = offlineCloud;
    this.divider = divider;
    this.scrollView = scrollView;
    this.listContainer = listContainer;
    this.emptyContainer = emptyContainer;
    this.recyclerView = recyclerView;
    this.footerContainer = footerContainer;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Bindable
  protected Boolean visible;

  @Bindable
  protected Boolean refreshing;

  @Bindable
  protected Boolean loading;

  @Bindable
  protected Boolean flag;

  /**
   * Theme colors are held as a LiveData rather than a plain value, so they can be observed for
   * later changes.
   */
  @Bindable
  protected LiveData<ThemeColors> data;

  /**
   * The form view model is referenced by its full class name rather than through an import.
   */
  @Bindable
  protected com.zennetec.mobilesky.ui.documents.templates.form.FormTemplateViewModel form;

  /**
   * Callers change variables only through these abstract setters; the fields are protected, so
   * subclasses read them directly.
   */
  public abstract void setVisibleState(@Nullable Boolean visible);

  public abstract void setRefreshingState(@Nullable Boolean refreshing);

  public abstract void setLoadingState(@Nullable Boolean loading);

  public abstract void setForm(@Nullable com.zennetec.mobilesky.ui.documents.templates.form.FormTemplateViewModel form);

  public abstract void setFlagState(@Nullable Boolean flag);

  public abstract void setData(@Nullable LiveData<ThemeColors> data);
}
