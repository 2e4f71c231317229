/*
 * Holds the views of a media preview screen: a zoomable image, a VideoView, a ViewPager2 pager and
 * an included toolbar binding. It also holds two bindable inputs, the
 * PreviewMediaActivity.MediaItem to show and a LiveData of ThemeColors. A concrete subclass
 * implements both setters and applies them to these views. The LiveData input drives the views
 * only once a lifecycle owner is set on the binding.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import com.zennetec.sdk.ui.views.ZoomableNowImageView;

public abstract class MediaPreviewBinding extends ViewDataBinding {
  public final ZoomableNowImageView image;

  public final VideoView video;

  public final LinearLayout mediaContainer;

  /**
   * Binding of an included toolbar layout, so its views are reached through this object.
   */
  public final ToolbarSimpleBinding footer;

  public final ViewPager2 pager;

  @Bindable
  protected PreviewMediaActivity.MediaItem mediaItem;

  @Bindable
  protected LiveData<ThemeColors> viewState;

  protected MediaPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZoomableNowImageView image, VideoView video, LinearLayout mediaContainer,
      ToolbarSimpleBinding footer, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.video = video;
    this.mediaContainer = mediaContainer;
    this.footer = footer;
    this.pager = pager;
  }

  public abstract void setMediaItem(PreviewMediaActivity.MediaItem mediaItem);

  public abstract void setViewState(LiveData<ThemeColors> viewState);
}
