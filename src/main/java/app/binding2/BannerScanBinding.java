/*
 * Abstract data-binding holder for the layout ResourceIds.banner_scan. It keeps typed, non-null
 * references to the inflated views and included bindings, plus three bindable variables that a
 * concrete subclass fills through its setters. Callers inflate through the static methods, which
 * hand the layout id to the library's inflateInternal and get back the subclass instance. The
 * abstract setters let callers set the variables through this base type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.ResourceIds;
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.BarcodeMultiScanViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;

public abstract class BannerScanBinding extends ViewDataBinding {
  @NonNull
  public final BannerMessageView bannerView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final BaseMultiGroupScanBinding toolbarBinding;

  @NonNull
  public final FrameLayout primaryContainer;

  @NonNull
  public final FrameLayout secondaryContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ParamItemBindingBase2 footerBinding;

  /**
   * Bindable fields are protected so the subclass can assign them in its setter implementations;
   * each stays null until set.
   */
  @Bindable
  protected LiveData<ThemeColors> mThemeData;

  @Bindable
  protected BarcodeMultiScanViewModel mScanGroup;

  @Bindable
  protected LiveData<Boolean> mEnabledData;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its table of observed
   * fields from it; the view arguments arrive already resolved from the inflated layout.
   */
  protected BannerScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerMessageView bannerView, CoordinatorLayout coordinatorLayout,
      ConstraintLayout contentLayout, BaseMultiGroupScanBinding toolbarBinding, View divider,
      FrameLayout primaryContainer, FrameLayout secondaryContainer,
      ParamItemBindingBase2 footerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.coordinatorLayout = coordinatorLayout;
    this.divider = divider;
    this.toolbarBinding = toolbarBinding;
    this.primaryContainer = primaryContainer;
    this.secondaryContainer = secondaryContainer;
    this.contentLayout = contentLayout;
    this.footerBinding = footerBinding;
  }

  @NonNull
  public static BannerScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default binding component, so any component set through
    // DataBindingUtil.setDefaultComponent is used by binding adapters in this layout.
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerScanBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent only supplies layout parameters and the returned root
    // is not added to it, as with LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.banner_scan, parent, attachToParent, component);
  }

  @Nullable
  public BarcodeMultiScanViewModel getScanGroup() {
    // Returns the last value stored in mScanGroup; null until a scan group is set.
    return mScanGroup;
  }

  public abstract void setThemeData(@Nullable LiveData<ThemeColors> themeData);

  public abstract void setScanGroup(@Nullable BarcodeMultiScanViewModel scanGroup);
}
