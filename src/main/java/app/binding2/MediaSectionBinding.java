package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpMediaSectionModel;
import com.zennetec.sdk.ui.videoplayer.SixteenByNineFrameLayout;
import com.zennetec.sdk.ui.videoplayer.SuperVideoView;
import com.zennetec.sdk.ui.views.NowImageView;

/**
 * Class for binding the media section
 */
public abstract class MediaSectionBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and never reassigned, so holders may
     * cache these references for the life of the binding.
     */
    public final SixteenByNineFrameLayout videoContainer;
    public final NowImageView thumbnail;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView durationText;
    public final FrameLayout progressContainer;
    public final AppCompatImageView playIcon;
    public final ProgressBar loadingIndicator;
    public final SuperVideoView videoView;
    public final TextView captionText;
    public final LinearLayout footer;

    /**
     * Subclasses set these bindable fields and mark their own dirty bits, so a rebind only touches
     * the views that depend on what changed.
     */
    @Bindable
    protected AlpMediaSectionModel mediaSection;
    @Bindable
    protected Boolean enabled;
    @Bindable
    protected ThemeColors model;

    /**
     * Initialize the media section binding
     * @param bindingComponent View binding component
     * @param root Root view
     * @param localFieldCount Number of observed local fields
     * @param videoContainer 16:9 video container
     * @param thumbnail Thumbnail image view
     * @param titleText Title text view
     * @param subtitleText Subtitle text view
     * @param durationText Duration text view
     * @param progressContainer Progress container frame layout
     * @param playIcon Play button icon
     * @param loadingIndicatorView Loading indicator
     * @param videoView Video view component
     * @param captionText Caption text view
     * @param footer Footer container view
     */
    protected MediaSectionBinding(Object bindingComponent, View root, int localFieldCount,
                                  SixteenByNineFrameLayout videoContainer,
                                  NowImageView thumbnail,
                                  TextView titleText,
                                  TextView subtitleText,
                                  TextView durationText,
                                  FrameLayout progressContainer,
                                  AppCompatImageView playIcon,
                                  ProgressBar loadingIndicatorView,
                                  SuperVideoView videoView,
                                  TextView captionText,
                                  LinearLayout footer) {
        // The superclass gets localFieldCount, which sets how many observable slots the binding
        // can register, so it must match the observables the concrete subclass watches.
        super(bindingComponent, root, localFieldCount);
        this.videoContainer = videoContainer;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.progressContainer = progressContainer;
        this.playIcon = playIcon;
        // The constructor parameter is named loadingIndicatorView but is stored in
        // loadingIndicator, so check the field name when a subclass refers to it.
        this.loadingIndicator = loadingIndicatorView;
        this.videoView = videoView;
        this.captionText = captionText;
        this.footer = footer;
    }

    /**
     * Set the media section
     * @param mediaSection Media section
     */
    public abstract void setMediaSection(AlpMediaSectionModel mediaSection);

    /**
     * Set the enabled state
     * @param enabled Enabled state
     */
    public abstract void setEnabled(Boolean enabled);

    /**
     * Set the model
     * @param model Model
     */
    public abstract void setModel(ThemeColors model);
}
