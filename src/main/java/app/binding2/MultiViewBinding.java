/*
 * Groups the views of a screen made largely of included layouts: most fields hold bindings for
 * those includes, alongside a plain container, a progress bar and an ActionButton. A concrete
 * subclass supplies every one through the constructor and implements setData, which receives the
 * theme LiveData kept in mData.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public abstract class MultiViewBinding extends ViewDataBinding {
  /**
   * Fields typed as bindings stand for included layouts, so views inside them are reached through
   * those bindings rather than directly.
   */
  @NonNull
  public final ActivityItemBinding toolbar;

  @NonNull
  public final ActionButton button;

  @NonNull
  public final ToolbarButtonBinding icon;

  @NonNull
  public final HeaderBinding summary;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageButtonBinding details;

  @NonNull
  public final ActionButtonBinding4 labelRow;

  @NonNull
  public final CardImageButtonBindingBase footer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CardItemBinding info;

  @Bindable
  protected LiveData<ThemeColors> mData;

  protected MultiViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityItemBinding toolbar, ActionButton button, ToolbarButtonBinding icon,
      HeaderBinding summary, FrameLayout container, ImageButtonBinding details,
      ActionButtonBinding4 labelRow, CardImageButtonBindingBase footer, ProgressBar progress,
      CardItemBinding info) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.button = button;
    this.icon = icon;
    this.summary = summary;
    this.container = container;
    this.details = details;
    this.labelRow = labelRow;
    this.footer = footer;
    this.progress = progress;
    this.info = info;
  }

  public abstract void setData(@Nullable LiveData<ThemeColors> data);
}
