/*
 * Declares the view references and one bindable theme value for a layout holding a
 * CornerOfflineCloudView, a title and a video-capable web view, inside a frame and a constraint
 * container. A concrete subclass supplies setItem and the binding logic. Here the five views are
 * only stored: they are non-null and fixed at construction, and the root and field count are
 * passed on to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.nowviews.videoenabledwebview.VideoEnabledWebView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class CornerCloudBinding extends ViewDataBinding {
  @NonNull
  public final CornerOfflineCloudView cloudView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView title;

  @NonNull
  public final VideoEnabledWebView webView;

  /**
   * Kept for subclasses. setItem is abstract, so the subclass decides how the stored colors reach
   * the views.
   */
  @Bindable
  protected ThemeColors mItem;

  protected CornerCloudBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerOfflineCloudView cloudView, ConstraintLayout container, FrameLayout frame,
      TextView title, VideoEnabledWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudView = cloudView;
    this.container = container;
    this.frame = frame;
    this.title = title;
    this.webView = webView;
  }

  /**
   * Accepts null, so the subclass must handle a missing color set when it rebinds.
   */
  public abstract void setItem(@Nullable ThemeColors item);
}
