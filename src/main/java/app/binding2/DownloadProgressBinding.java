/*
 * Holds a frame container, two image views and a progress bar from a download progress layout. It
 * also holds a bindable DownloadDataProgress.ProgressState, which layout expressions in a concrete
 * subclass read to drive those views.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.offline.DownloadDataProgress;

public abstract class DownloadProgressBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final ImageView leadingIcon;

  public final ImageView trailingIcon;

  public final ProgressBar progressBar;

  @Bindable
  protected DownloadDataProgress.ProgressState progressState;

  /**
   * The library supplies each view after inflation; _localFieldCount goes to ViewDataBinding,
   * which uses it to size its observable slots.
   */
  protected DownloadProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView leadingIcon, ImageView trailingIcon,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.progressBar = progressBar;
  }
}
