/*
 * Binds an image media cell. When the media URL is null or empty, it shows an error state with
 * title and icon instead of the image. It then switches between image and error state as the image
 * view reports a failed or completed load. A tap on the row passes the cell's media to the media
 * click listener, if one was given.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.view.View;

import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;
import com.zennetec.sdk.ui.views.ImageDelegate;
import com.zennetec.sdk.utils.AccessibilityUtils;

import app.binding2.MediaItemBinding;

import app.model.ThemeColors;

public class ImageMediaCellBinder extends CellViewHolder<MediaItemBinding, MediaCell> {
    private final DocumentCellsAdapter.MediaClickListener mediaClickListener;

    ImageMediaCellBinder(final MediaItemBinding itemBinding,
                         final DocumentCellsAdapter.MediaClickListener mediaClickListener,
                         final javax.inject.Provider<ThemeColors> themeProvider) {
        super(itemBinding, null, themeProvider);
        this.mediaClickListener = mediaClickListener;
    }

    /**
     * Exactly one state is visible at a time: either the image alone, or the title plus the icon.
     */
    private void updateErrorVisibility(MediaItemBinding binding, boolean isError) {
        if (isError) {
            binding.imageView.setVisibility(View.GONE);
            binding.titleView.setVisibility(View.VISIBLE);
            binding.iconView.setVisibility(View.VISIBLE);
        } else {
            binding.iconView.setVisibility(View.GONE);
            binding.titleView.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void bindValues(final MediaCell cell, final MediaItemBinding binding) {
        binding.setMedia(cell);
        binding.setItem(themeProvider.get());

        // A missing URL starts the row in the error state; otherwise the image shows until the
        // load result arrives. cell.getMedia() must be non-null here, or getUrl throws.
        updateErrorVisibility(binding, cell.getMedia().getUrl() == null || cell.getMedia().getUrl().isEmpty());

        AccessibilityUtils.setMediaContentDescription(binding.rootLayout, cell.getMedia());
        // The listener is set again on each bind, so load results update this binding.
        binding.imageView.setLoadListener(new ImageDelegate.LoadListener() {
            @Override
            public void onError(final Exception exception) {
                updateErrorVisibility(binding, true);
            }

            @Override
            public void onComplete() {
                updateErrorVisibility(binding, false);
            }
        });
        // Clicks do nothing when no listener was given. The media is read at click time from the
        // cell captured in this bind.
        binding.getRoot().setOnClickListener(view -> {
            if (mediaClickListener != null) {
                mediaClickListener.onMediaClicked(cell.getMedia());
            }
        });
    }
}
