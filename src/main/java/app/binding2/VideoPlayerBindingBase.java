package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import com.zennetec.mobilesky.ui.core.views.PlayVideoView;

/**
 * Binding base of the video media cell (cell_media_video): the player, its poster image, the frame
 * holding them and the included video-unavailable view, themed by one bindable variable. The cell
 * holder reads the same views as mediaContainer (the frame), videoPlayer, offlineView (the poster
 * shown in place of the player) and invalidMediaLayout (the unavailable view).
 */
public abstract class VideoPlayerBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView videoPosterImage;

  @NonNull
  public final PlayVideoView playVideoView;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final VideoUnavailableBinding videoUnavailable;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final PlayVideoView videoPlayer;

  @NonNull
  public final ImageView offlineView;

  @NonNull
  public final VideoUnavailableBinding invalidMediaLayout;

  @Bindable
  protected ThemeColors theme;

  protected VideoPlayerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView videoPosterImage, PlayVideoView playVideoView, FrameLayout videoContainer,
      VideoUnavailableBinding videoUnavailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPosterImage = videoPosterImage;
    this.playVideoView = playVideoView;
    this.videoContainer = videoContainer;
    this.videoUnavailable = videoUnavailable;
    this.mediaContainer = videoContainer;
    this.videoPlayer = playVideoView;
    this.offlineView = videoPosterImage;
    this.invalidMediaLayout = videoUnavailable;
  }

  public abstract void setTheme(@Nullable ThemeColors theme);

  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }
}
