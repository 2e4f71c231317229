/*
 * Every static launcher ends in one of three intent builders: launch(Context, UrlModel, MediaItem)
 * for a remote file, start(Context, MediaItem, String...) for local paths from index 0, and
 * start(Context, String[], int) for images from a chosen index; the remaining overloads only
 * forward. onCreate reads the extras, prefers the UrlModel over the paths, and adds either a
 * VideoView or a ViewPager2 of images to root. Without a url or at least one path the activity
 * finishes at once. Theme colours observed through state recolour root's background.
 */
package com.zennetec.mobilesky.ui.core.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.storage.FileStore;

import java.io.File;

import javax.inject.Inject;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;
import dagger.android.support.DaggerAppCompatActivity;

/**
 * In-app viewer for images and videos: one or more local files (paths or uri strings), or one
 * remote file given as a UrlModel. Several images are paged side by side, starting at the
 * selected one; a video plays with the platform media controls.
 */
public class PreviewMediaActivity extends DaggerAppCompatActivity {
    /**
     * Extra keys shared by the intent builders and onCreate.
     */
    private static final String EXTRA_PATHS = "media_paths";
    private static final String EXTRA_INDEX = "media_index";
    private static final String EXTRA_URL = "media_url";
    private static final String EXTRA_MEDIA_ITEM = "media_item";

    /** What is shown: an image, a video, or an image from the shared media store. */
    public enum MediaItem {
        IMAGE, VIDEO, EXTERNAL_CONTENT_URI_IMAGES
    }

    @Inject FileStore storage;
    @Inject IntentFactory intentFactory;
    @Inject OfflineImageLoader settings;
    @Inject DeviceCapabilities sdkClient;
    @Inject LiveData<ThemeColors> state;
    @Inject ThemedActivityHelper navigator;

    /**
     * Container for whichever viewer onCreate adds.
     */
    private FrameLayout root;

    public static void launch(Context context, String path, MediaItem mediaItem) {
        // The argument order picks the varargs start overload, which starts at index 0.
        start(context, mediaItem, path);
    }

    public static void launch(Context context, UrlModel url, MediaItem mediaItem) {
        // A null context or url returns without starting anything; a null mediaItem is later
        // treated as an image.
        if (context == null || url == null) return;
        context.startActivity(new Intent(context, PreviewMediaActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_MEDIA_ITEM, mediaItem));
    }

    public static void start(Context context, String path, MediaItem mediaItem) {
        // Not a recursive call: putting mediaItem first selects the varargs overload.
        start(context, mediaItem, path);
    }

    public static void start(Context context, UrlModel url, MediaItem mediaItem) {
        launch(context, url, mediaItem);
    }

    /** Shows the given files (images, or the first one as a video), starting with the first. */
    public static void start(Context context, MediaItem mediaItem, String... paths) {
        // An empty array still starts the activity, which then finishes in onCreate because there
        // is nothing to show.
        if (context == null || paths == null) return;
        context.startActivity(new Intent(context, PreviewMediaActivity.class)
                .putExtra(EXTRA_PATHS, paths)
                .putExtra(EXTRA_INDEX, 0)
                .putExtra(EXTRA_MEDIA_ITEM, mediaItem));
    }

    /** Shows the given images, starting with the one at selectedIndex. */
    public static void start(Context context, String[] paths, int selectedIndex) {
        if (context == null || paths == null) return;
        // Always an image set; selectedIndex is range-checked only later, in showImages.
        context.startActivity(new Intent(context, PreviewMediaActivity.class)
                .putExtra(EXTRA_PATHS, paths)
                .putExtra(EXTRA_INDEX, selectedIndex)
                .putExtra(EXTRA_MEDIA_ITEM, MediaItem.IMAGE));
    }

    public static void startPreview(Context context, String path, MediaItem mediaItem) {
        start(context, mediaItem, path);
    }

    public static void startPreview(Context context, UrlModel url, MediaItem mediaItem) {
        launch(context, url, mediaItem);
    }

    public static void startWithPath(Context context, String path, MediaItem mediaItem) {
        start(context, mediaItem, path);
    }

    public static void startWithUrl(Context context, UrlModel url, MediaItem mediaItem) {
        launch(context, url, mediaItem);
    }

    public static void openFile(Context context, String path, MediaItem mediaItem) {
        start(context, mediaItem, path);
    }

    public static void openUrl(Context context, UrlModel url, MediaItem mediaItem) {
        launch(context, url, mediaItem);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new FrameLayout(this);
        setContentView(root);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (state != null) {
            state.observe(this, colors -> {
                if (colors != null) root.setBackgroundColor(colors.getBackgroundColor());
            });
        }
        // Null when the extra is missing, and then no branch below treats the item as a video.
        MediaItem mediaItem = (MediaItem) getIntent().getSerializableExtra(EXTRA_MEDIA_ITEM);
        UrlModel url = getIntent().getParcelableExtra(EXTRA_URL);
        String[] paths = getIntent().getStringArrayExtra(EXTRA_PATHS);
        // A url takes precedence: when both extras are set, the paths are ignored.
        if (url != null) {
            if (mediaItem == MediaItem.VIDEO) {
                showVideo(Uri.parse(url.getFullVideoUrl()));
            } else {
                // A single remote image is wrapped in a one-element array so it reuses the pager.
                showImages(new Object[] {url.getFullUrl()}, 0);
            }
        } else if (paths != null && paths.length > 0) {
            if (mediaItem == MediaItem.VIDEO) {
                // Only the first path is played; further paths are ignored for video.
                showVideo(toUri(paths[0]));
            } else {
                Object[] sources = new Object[paths.length];
                // Each entry goes through toUri, so Glide gets a Uri whether the caller passed a
                // path or a uri string.
                for (int i = 0; i < paths.length; i++) sources[i] = toUri(paths[i]);
                showImages(sources, getIntent().getIntExtra(EXTRA_INDEX, 0));
            }
        } else {
            finish();
        }
    }

    /** A plain path becomes a file uri; a uri string (content:, file:, http:) is kept as is. */
    private static Uri toUri(String path) {
        // A null path maps to Uri.EMPTY instead of throwing.
        if (path == null) return Uri.EMPTY;
        Uri uri = Uri.parse(path);
        return uri.getScheme() == null ? Uri.fromFile(new File(path)) : uri;
    }

    private void showVideo(Uri uri) {
        VideoView video = new VideoView(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The video is centred in root, since its height wraps its content.
        params.gravity = android.view.Gravity.CENTER;
        root.addView(video, params);
        MediaController controller = new MediaController(this);
        // Anchoring places the playback controls over the video view.
        controller.setAnchorView(video);
        video.setMediaController(controller);
        video.setVideoURI(uri);
        // Playback starts automatically once the player has prepared the source.
        video.setOnPreparedListener(player -> video.start());
    }

    private void showImages(Object[] sources, int selectedIndex) {
        ViewPager2 pager = new ViewPager2(this);
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Each page is a full-size ImageView; the anonymous holder needs no fields because its
        // item view is the image itself.
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return new RecyclerView.ViewHolder(image) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Glide loads whichever source the position holds, a Uri or a url String, and
                // replaces any earlier request on the reused view.
                Glide.with(holder.itemView).load(sources[position]).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return sources.length;
            }
        });
        // Index 0 is the pager's default, and an out-of-range index such as 5 for 3 images is
        // ignored, leaving the first page; smoothScroll false jumps there without animating
        // through the pages between.
        if (selectedIndex > 0 && selectedIndex < sources.length) {
            pager.setCurrentItem(selectedIndex, false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the viewer.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
