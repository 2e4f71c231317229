/*
 * Holds the state of a web screen whose page exposes scripts under window.snmVelvirex: loading and
 * enabled flags as LiveData, plus the current URL, title, page id and page flags that the screen
 * sets. File results from the inherited attachment flow go to a pending web file chooser callback
 * when the screen has registered one through setFilePathCallback. Otherwise they fall through to
 * the superclass upload and clear logic. Title lookups are delegated to the injected
 * TitleResolver, and server flags are read from the properties provider on every call. When the
 * model is cleared, an analytics tracker set through setDisposable records the web view close.
 */
package com.zennetec.mobilesky.ui.velvirex;

import android.app.Application;
import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.attachment.DocumentFavoritesViewModel;
import app.data.ReportBodyBuilder;
import app.events.EventActionRepository;
import app.offline.OfflineTransitionFeatureConditionHelper;
import app.screens.Logger;
import app.resources2.OfflineModeManager;
import refresh.ClientRefreshManager;
import title.TitleResolver;
import title.TitleSource;
import title.TitleResult;
import app.velvirex.VelvirexAnalyticsTracker;

import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rules.UiRulesProcessor;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;
import com.zennetec.sdk.utils.UploadSource;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * View model for the Velvirex web screen. It tracks the current page, the loading and enabled
 * flags, and a pending web file chooser callback, and routes file results to that callback when
 * one is pending.
 */
public class VelvirexViewModel extends DocumentFavoritesViewModel {

    /**
     * Read-only view of loadingData, exposed through getLoading; the screen changes it only
     * through setLoading.
     */
    LiveData<Boolean> loading;

    private final MutableLiveData<Boolean> loadingData;

    LiveData<Boolean> enabled;

    private final MutableLiveData<Boolean> enabledData;

    private String currentUrl;

    private String currentTitle;

    private String pageId;

    private boolean uploading;

    /**
     * At most one chooser callback is held. Every delivery path (clear, upload, file selection)
     * invokes it once and then nulls it, so a callback never receives a second result.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * Kept separately because the same provider is also handed to the superclass; get() is called
     * again on each read, so later preference changes are picked up.
     */
    private final Provider<ServerPropertiesPreferences> propertiesProvider2;

    private TitleResolver resolver;

    private VelvirexAnalyticsTracker disposable;

    @Inject
    public VelvirexViewModel(Application application, DocumentRepository documentRepository,
                             RestClient sessionManager, OfflineModeManager offlineModeManager,
                             DeepLinkHandler deepLinkHandler,
                             Provider<AppseeAnalyticsTracker> analyticsTrackerProvider,
                             Provider<ServerPropertiesPreferences> propertiesProvider,
                             ChartReportRepository chartReportRepository,
                             FavoritesRepository favoritesRepository,
                             ReportBodyBuilder reportBodyBuilder,
                             Provider<EmptyStateCache> emptyStateCacheProvider,
                             UiRulesProcessor uiRulesProcessor,
                             ClientRefreshManager clientRefreshManager,
                             Logger logger,
                             OfflineTransitionFeatureConditionHelper offlineTransitionFeatureConditionHelper,
                             EventActionRepository eventActionRepository,
                             TitleResolver resolver, PendingWbaRegistry pendingWbaRegistry,
                             NetworkConnectivityMonitor networkConnectivityMonitor) {
        super(application, documentRepository, sessionManager, offlineModeManager, deepLinkHandler,
                analyticsTrackerProvider, propertiesProvider, chartReportRepository, favoritesRepository,
                reportBodyBuilder, emptyStateCacheProvider, clientRefreshManager, logger,
                offlineTransitionFeatureConditionHelper, eventActionRepository, pendingWbaRegistry, networkConnectivityMonitor);

        // Both flags start at false, so observers receive a defined value as soon as they
        // subscribe.
        loadingData = new MutableLiveData<>(false);
        loading = loadingData;
        enabledData = new MutableLiveData<>(false);
        enabled = enabledData;
        this.propertiesProvider2 = propertiesProvider;
        this.resolver = resolver;
    }

    @Override
    public void clearCurrentAttachment() {
        // A pending web file chooser is cancelled instead of clearing the loading state
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        } else {
            super.clearCurrentAttachment();
        }
    }

    @Override
    protected void startUpload(String fileUri, String filePath, UrlModel url, Boolean isChayns, UploadSource uploadSource) {
        // A pending web file chooser takes priority and receives the file as a single Uri.
        // The regular upload path runs only when no chooser is waiting.
        if (filePathCallback != null) {
            Uri parsed = Uri.parse(fileUri);
            Uri[] uri = new Uri[]{parsed.getScheme() != null ? parsed : Uri.fromFile(new File(fileUri))};
            filePathCallback.onReceiveValue(uri);
            // Cleared after delivery so a later upload takes the regular superclass path instead
            // of reusing a spent callback.
            filePathCallback = null;
        } else {
            super.startUpload(fileUri, filePath, url, isChayns, uploadSource);
        }
    }

    boolean isUploading() {
        return uploading;
    }

    // Page state reported by the web screen: back button hidden by the page, a modal page open.
    private boolean backButtonHidden;

    private boolean modalPresented;

    public void setBackButtonHidden(boolean backButtonHidden) {
        this.backButtonHidden = backButtonHidden;
    }

    public void setModalPresented(boolean modalPresented) {
        this.modalPresented = modalPresented;
    }

    // The context record (JSON) the screen was opened with, from its arguments.
    private String documentContext;

    public void setDocumentContext(String documentContext) {
        this.documentContext = documentContext;
    }

    @Override
    public List<ParamValue<?>> getParamValues() {
        return null;
    }

    /**
     * Builds a JavaScript call on window.snmVelvirex wrapped in try/catch, so a missing method or
     * a thrown error only logs the error name. For example, "open" with ["1", "'a'"] gives "try {
     * window.snmVelvirex.open(1, 'a') } catch(err) { console.log("Exception:" + err.name) };".
     * Arguments are inserted verbatim, so callers must pass them already as JavaScript literals.
     * Null arguments produce a call with no arguments.
     */
    public String buildScriptCall(String methodName, List<String> arguments) {
        // The name is spliced directly after "window.snmVelvirex.", so null, blank or
        // space-containing names are rejected before any text is built.
        if (methodName == null || methodName.isBlank() || methodName.contains(" ")) {
            throw new IllegalArgumentException("Method name cannot be null or blank");
        }
        StringBuilder builder = new StringBuilder(
                "try { window.snmVelvirex." + methodName + "(");

        if (arguments != null) {
            for (int i = 0; i < arguments.size(); i++) {
                // Only the last argument is appended without the ", " separator. An empty list
                // therefore yields "()", the same as a null list.
                if (i == arguments.size() - 1) {
                    builder.append(arguments.get(i));
                } else {
                    builder.append(arguments.get(i)).append(", ");
                }
            }
        }
        builder.append(") } catch(err) { console.log(\"Exception:\" + err.name) };");
        return builder.toString();
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<Boolean> getEnabled() {
        return enabled;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    String getCurrentTitle() {
        return currentTitle;
    }

    boolean isReady() {
        // A provider that yields no preferences counts as ready, so the screen is not held back
        // when no server properties exist.
        return propertiesProvider2.get() == null || propertiesProvider2.get().isReady();
    }

    Boolean getPropertyFlag() {
        ServerPropertiesPreferences preferences = propertiesProvider2.get();
        // Falls back to FALSE when no preferences are available, so callers can treat the result
        // as a plain boolean.
        return preferences != null ? preferences.getPropertyFlag() : Boolean.FALSE;
    }

    protected void onFilesSelected(List<String> files) {
        // Selections that arrive with no pending chooser are ignored, and nothing is uploaded on
        // this path.
        if (filePathCallback != null) {
            // Each entry is treated as a plain file path and wrapped with Uri.fromFile, unlike
            // startUpload, which keeps URIs that already have a scheme. An empty list delivers an
            // empty array rather than null.
            Uri[] uris = files.stream().map(file -> Uri.fromFile(new File(file)))
                    .collect(Collectors.toList()).toArray(new Uri[]{});
            filePathCallback.onReceiveValue(uris);
            filePathCallback = null;
        }
    }

    TitleResult resolveItem(TitleSource item, boolean secure) {
        return resolver.resolve(item, secure);
    }

    void setUploading2(boolean uploading) {
        this.uploading = uploading;
    }

    @Override
    protected void onCleared() {
        // The superclass cleanup runs first, and the close event is tracked only if a tracker was
        // supplied through setDisposable.
        super.onCleared();
        if (disposable != null) {
            disposable.trackWebViewClose();
        }
    }

    public void setDisposable(VelvirexAnalyticsTracker disposable) {
        this.disposable = disposable;
    }

    void setLoading(boolean loading) {
        // setValue is the LiveData main-thread setter, so this must be called from the main
        // thread.
        loadingData.setValue(loading);
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    void setFilePathCallback(ValueCallback<Uri[]> filePathCallback) {
        // Replaces any previous callback without invoking it, so the screen should set this only
        // after the earlier chooser has been answered.
        this.filePathCallback = filePathCallback;
    }

    void setEnabled2(boolean enabled) {
        // Same main-thread rule as setLoading; observers of getEnabled are notified synchronously.
        enabledData.setValue(enabled);
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    void setCurrentTitle(String currentTitle) {
        this.currentTitle = currentTitle;
    }
}
