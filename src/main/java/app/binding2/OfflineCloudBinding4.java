/*
 * Declares the abstract binding for an offline cloud layout, holding final references to its
 * ConstraintLayout root, a CornerOfflineCloudView, an icon, a frame and two text views. It has no
 * bindable variables, so a subclass only passes in the mapped views and supplies the rebind logic.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OfflineCloudBinding4 extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @NonNull
  public final com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView cloudView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconView;

  @NonNull
  public final android.widget.FrameLayout frame;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView titleView;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView subtitleView;

  /**
   * _root goes to the base class as the binding's root view. The separate root parameter is the
   * ConstraintLayout stored in the field of that name.
   */
  protected OfflineCloudBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout root,
      com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView cloudView,
      androidx.appcompat.widget.AppCompatImageView iconView, android.widget.FrameLayout frame,
      com.zennetec.sdk.mam.ui.views.TextView titleView,
      com.zennetec.sdk.mam.ui.views.TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.cloudView = cloudView;
    this.iconView = iconView;
    this.frame = frame;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
