/*
 * Loads attachment images into an ImageViewContract, either from an offline copy or from the
 * authenticated network URL, chosen by OfflineModeManager.isOffline() at the moment of each call.
 * Offline loading maps the URL to a stored path through the OfflineAttachmentUpdater, then
 * combines that path with the base URL via StorageNamespace.buildArgs. Both providers are read on
 * each use rather than at construction, so the next call picks up a changed base URL or updater.
 */
package com.zennetec.mobilesky.utils;

import android.widget.ImageView;

import androidx.core.util.Pair;

import com.zennetec.sdk.offline.OfflineAttachmentUpdater;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.ui.views.ImageDelegate;
import com.zennetec.sdk.ui.views.ImageViewContract;
import com.zennetec.storage.StorageNamespace;

import app.resources2.OfflineModeManager;
import app.resources2.ResourceIdTableTwo;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;
import javax.inject.Provider;

public class OfflineImageLoader {

    private final Provider<String> baseUrlProvider;
    private final Provider<OfflineAttachmentUpdater> offlineManagerProvider;
    private final OfflineModeManager networkState;

    @Inject
    public OfflineImageLoader(OfflineModeManager networkState, Provider<OfflineAttachmentUpdater> offlineManagerProvider,
                              Provider<String> baseUrlProvider) {
        this.networkState = networkState;
        this.offlineManagerProvider = offlineManagerProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    /**
     * Builds the storage arguments from the URL exactly as given, skipping the offline-path lookup
     * that loadImage performs first.
     */
    public String[] resolveOfflineFiles(String url) {
        return StorageNamespace.buildArgs(baseUrlProvider.get(), url);
    }

    /**
     * Returns null when the provider yields no updater or the updater resolves no stored path;
     * callers treat null as meaning no offline file exists.
     */
    public String lookupOfflinePath(String url) {
        OfflineAttachmentUpdater offlineAttachmentUpdater = offlineManagerProvider.get();
        String result = null;
        if (offlineAttachmentUpdater != null) {
            result = offlineAttachmentUpdater.resolveTemplate(url);
        }
        return result;
    }

    public String getOfflinePath(UrlModel urlModel) {
        return lookupOfflinePath(urlModel.getFullUrl());
    }

    /**
     * When offline with no stored path, this returns without touching the view, so whatever the
     * view showed before stays. The error drawable and scale type are set only once a path is
     * known.
     */
    public void loadImage(ImageViewContract imageView, UrlModel urlModel) {
        if (networkState.isOffline()) {
            String offlinePath = lookupOfflinePath(urlModel.getFullUrl());
            if (offlinePath == null) {
                return;
            }

            imageView.setErrorDrawable(ResourceIdTableTwo.image_error);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.loadAttachments(StorageNamespace.buildArgs(baseUrlProvider.get(), offlinePath));

        } else {
            imageView.loadAuthenticatedUrl(urlModel);
        }
    }



    /**
     * Branches the same way as loadImage, but a missing offline path is reported to
     * loadListener.onError instead of being ignored. In both loading branches the listener is
     * attached before the load starts, so it sees the outcome.
     */
    public void loadImageWithListener(ImageViewContract imageView,
                                      ImageDelegate.LoadListener loadListener, UrlModel urlModel) {
        if (networkState.isOffline()) {
            String offlinePath = lookupOfflinePath(urlModel.getFullUrl());
            if (offlinePath == null) {
                loadListener.onError(new RuntimeException("couldn't find offlineFile"));
                return;
            }

            imageView.setErrorDrawable(ResourceIdTableTwo.image_error);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setLoadListener(loadListener);
            imageView.loadAttachments(StorageNamespace.buildArgs(baseUrlProvider.get(), offlinePath));
        } else {
            imageView.setLoadListener(loadListener);
            imageView.loadAuthenticatedUrl(urlModel);
        }
    }

    /**
     * With no updater available, returns an empty Observable that completes without emitting any
     * dimension pair.
     */
    public Observable<Pair<Integer, Integer>> getAttachmentDimensions(List<AttachmentActivityModel> attachmentActivityModels) {
        OfflineAttachmentUpdater offlineAttachmentUpdater = offlineManagerProvider.get();
        if (offlineAttachmentUpdater != null) {
            return offlineAttachmentUpdater.trackAttachmentActivities(attachmentActivityModels);
        }
        return Observable.empty();
    }
}
