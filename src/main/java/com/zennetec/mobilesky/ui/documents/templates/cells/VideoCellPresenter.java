/*
 * Binds a video media cell to one of three states. These are an invalid-media layout when the cell
 * lacks a usable URL, an offline view when there is no connection, or the video player set up with
 * the cell's URL. Launches from the player are reported to the optional click listener.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.view.View;
import android.webkit.URLUtil;

import app.resources2.OfflineModeManager;
import app.binding2.VideoPlayerBindingBase;
import app.model.ThemeColors;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;
import com.zennetec.sdk.utils.AccessibilityUtils;

public class VideoCellPresenter extends com.zennetec.mobilesky.ui.documents.templates.cells.CellViewHolder<VideoPlayerBindingBase, MediaCell> {

    @androidx.annotation.Nullable
    private final com.zennetec.mobilesky.ui.documents.templates.cells.DocumentCellsAdapter.UrlClickListener urlClickListener;

    private final app.resources2.OfflineModeManager connectivity;

    VideoCellPresenter(VideoPlayerBindingBase videoBinding,
                       DocumentCellsAdapter.UrlClickListener urlClickListener,
                       DocumentRepository documentRepository,
                       OfflineModeManager connectivity,
                       javax.inject.Provider<ThemeColors> theme) {
        super(videoBinding, documentRepository, null, theme);
        this.urlClickListener = urlClickListener;
        this.connectivity = connectivity;
    }

    /**
     * True only when the media and URL exist and the full video URL passes URLUtil.isValidUrl,
     * which checks the URL's form, not whether it can be reached.
     */
    private boolean hasValidVideoUrl(final MediaCell videoMediaCell) {
        return videoMediaCell.getMedia() != null
                && videoMediaCell.getMedia().getUrl() != null
                && URLUtil.isValidUrl(videoMediaCell.getMedia().getUrl().getFullVideoUrl());
    }

    @Override
    protected void bindValues(final MediaCell videoMediaCell, final VideoPlayerBindingBase formatBinding) {
        formatBinding.setTheme(themeProvider.get());
        formatBinding.invalidMediaLayout.setItem(themeProvider.get());

        AccessibilityUtils.applyContentDescription(formatBinding.mediaContainer, videoMediaCell.getMedia());

        // Checked before connectivity, so a bad URL shows the invalid layout even when offline.
        if (!hasValidVideoUrl(videoMediaCell)) {
            formatBinding.videoPlayer.setVisibility(View.GONE);
            formatBinding.offlineView.setVisibility(View.GONE);
            formatBinding.invalidMediaLayout.container.setVisibility(View.VISIBLE);
            return;
        }

        // Each branch leaves exactly one of the three views visible, since holders are reused and
        // may carry the previous cell's state.
        if (connectivity.isOffline()) {
            formatBinding.videoPlayer.setVisibility(View.GONE);
            formatBinding.invalidMediaLayout.container.setVisibility(View.GONE);
            formatBinding.offlineView.setVisibility(View.VISIBLE);
        } else {
            formatBinding.invalidMediaLayout.container.setVisibility(View.GONE);
            formatBinding.offlineView.setVisibility(View.GONE);
            formatBinding.videoPlayer.setVisibility(View.VISIBLE);

            // Repeats the null checks already made by hasValidVideoUrl.
            final MediaModel media = videoMediaCell.getMedia();
            if (media != null) {
                final UrlModel url = media.getUrl();
                if (url != null) {
                    formatBinding.videoPlayer.setVideoURL(url);
                    // The listener receives the cell and its URL; the player decides when to call
                    // it.
                    formatBinding.videoPlayer.setLaunchListener(() -> {
                        if (urlClickListener != null) {
                            urlClickListener.onUrlClicked(videoMediaCell, url);
                        }
                    });
                }
            }
        }
    }
}
