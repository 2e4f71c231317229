package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding base of the value cell (cell_text): a title (label_text) and a value (detail_text) in the
 * cell container, an action icon, the frame the title is pinned to when there is no value
 * (anchorView), and the offline cloud. No variables.
 */
public abstract class CloudStatusBase extends ViewDataBinding {
  @NonNull
  public final CornerOfflineCloudView cloudView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ConstraintLayout cellContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final FrameLayout anchorView;

  protected CloudStatusBase(Object _bindingComponent, View _root, int _localFieldCount,
      CornerOfflineCloudView cloudView, AppCompatImageView iconView, FrameLayout rootFrame,
      ConstraintLayout cellContainer, TextView titleView, TextView valueView, FrameLayout anchorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudView = cloudView;
    this.iconView = iconView;
    this.rootFrame = rootFrame;
    this.cellContainer = cellContainer;
    this.titleView = titleView;
    this.valueView = valueView;
    this.anchorView = anchorView;
  }
}
