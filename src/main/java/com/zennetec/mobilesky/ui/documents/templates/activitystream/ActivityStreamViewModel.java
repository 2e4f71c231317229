/*
 * Backs a document's activity stream screen on top of DocumentViewModel. It holds LiveData
 * switches for the attachment sources and actions the fragment may offer, a flag saying whether
 * attachments are ready, and document and template item IDs. After an offline upload it refetches
 * the secondary document's template and swaps in the embedded activity stream template matching
 * templateItemId. It also turns @mentions in outgoing text into markup and queues write-back
 * actions that override one string parameter of a redirection. The repository's refresh indicator
 * is stopped when attachment options or the comment dialog open, and on cancel or error.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.documents.DocumentViewModel;
import logging.RxErrorLogger;
import app.events.EventActionRepository;
import javax.inject.Inject;
import javax.inject.Provider;
import logging.Logger;
import app.offline.OfflineTransitionFeatureConditionHelper;
import refresh.ClientRefreshManager;
import app.resources2.OfflineModeManager;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.upload.TypeFilter;
import com.zennetec.sdk.utils.UploadSource;
import app.upload.UploadSource2;

import com.zennetec.mobilesky.attachment.AttachmentSelectionProperties;
import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;
import com.zennetec.sdk.rest.models.general.Mention;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class ActivityStreamViewModel extends DocumentViewModel {

    /**
     * trackAttachments uses this to look up attachment dimensions.
     */
    @Inject
    OfflineImageLoader attachmentUploader;

    /**
     * Its isAllowed gates trackAttachments; openAttachmentOptions uses the ApiVersion passed to it
     * instead of this field.
     */
    @Inject
    ApiVersion attachmentPolicy;

    /**
     * Each switch is written with postValue and exposed read-only through a getter below; until
     * its setter runs it holds no value.
     */
    private final MutableLiveData<Boolean> emailEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> cameraEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> galleryEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> filesEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> videoEnabled = new MutableLiveData<>();
    // Set by the fragment when the template has comment redirections / an upload URL.
    private final MutableLiveData<Boolean> redirectionEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> uploadEnabled = new MutableLiveData<>();

    /**
     * Set true by markAttachmentsReady and cleared by applyStringParamOverride when clearWBA is
     * true; being atomic, a read from another thread sees the latest write.
     */
    private AtomicBoolean attachmentsReady = new AtomicBoolean(false);

    /**
     * Compared with SGVItem IDs in findActivityStreamTemplate; TextUtils.equals treats two nulls
     * as equal, so a null ID matches an item whose ID is null.
     */
    private String templateItemId;
    private String documentId;

    @Inject
    public ActivityStreamViewModel(Application application,
                                   DocumentRepository documentRepository,
                                   RestClient sessionManager,
                                   OfflineModeManager connectionState,
                                   DeepLinkHandler deepLinkHandler,
                                   Provider<AppseeAnalyticsTracker> analyticsTracker,
                                   Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
                                   ChartReportRepository chartReportRepository,
                                   Provider<EmptyStateCache> emptyStateCacheProvider,
                                   ClientRefreshManager clientRefreshManager,
                                   app.screens.Logger logger,
                                   OfflineTransitionFeatureConditionHelper offlineTransitionFeatureConditionHelper,
                                   EventActionRepository eventActionRepository,
                                   PendingWbaRegistry pendingWbaRegistry,
                                   NetworkConnectivityMonitor networkConnectivityMonitor) {
        // Passes null for the argument between chartReportRepository and emptyStateCacheProvider;
        // the remaining dependencies go straight to DocumentViewModel.
        super(application,
                documentRepository,
                sessionManager,
                connectionState,
                deepLinkHandler,
                analyticsTracker,
                serverPropertiesPreferencesProvider,
                chartReportRepository,
                null,
                emptyStateCacheProvider,
                clientRefreshManager,
                logger,
                offlineTransitionFeatureConditionHelper,
                eventActionRepository,
                pendingWbaRegistry,
                networkConnectivityMonitor);
    }

    /**
     * Only SGV templates are searched; when no matching activity stream template is found, the
     * current template model stays as it was.
     */
    private void updateFromTemplate(TemplateModel templateModel) {
        if (templateModel instanceof SGVTemplateModel) {
            // Get the template content for the active template (matched by template item ID)
            final ActivityStreamTemplateModel template = findActivityStreamTemplate((SGVTemplateModel) templateModel);

            if (template != null) {
                setTemplateModel(template);
            }
        } else {
            Logger.debug("Not updating templateModel because it's null");
        }
    }

    /**
     * Walks every item. For an item whose ID equals templateItemId it scans the embedded templates
     * in order and returns the first of type ACTIVITY_STREAM. If that item embeds none, later
     * items with the same ID are still checked. Returns null when nothing matches.
     */
    private ActivityStreamTemplateModel findActivityStreamTemplate(SGVTemplateModel<SGVGroup<SGVItem>, SGVItem> templateModel) {
        for (SGVItem item : templateModel.getItems()) {
            if (TextUtils.equals(item.getId(), templateItemId)) {
                for (EmbeddedTemplate embeddedTemplate : item.getEmbeddedTemplates()) {
                    final TemplateModel activeTemplateModel = embeddedTemplate.getTemplate();

                    if (activeTemplateModel != null && activeTemplateModel.getType() == TemplateType.ACTIVITY_STREAM) {
                        return (ActivityStreamTemplateModel) activeTemplateModel;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Flattens all groups into one list of ATTACHMENT activities, keeping group and item order;
     * other activity types are skipped.
     */
    private List<AttachmentActivityModel> collectAttachments(List<ActivityStreamGroup> groups) {
        List<AttachmentActivityModel> attachments = new ArrayList<>();
        for (ActivityStreamGroup group : groups) {
            for (ActivityStreamItem item : group.getItems()) {
                if (item.getActivityModel().getType() == ActivityType.ATTACHMENT) {
                    attachments.add((AttachmentActivityModel) item.getActivityModel());
                }
            }
        }
        return attachments;
    }

    private void stopRefreshing() {
        documentRepository.setRefreshing(false);
    }

    /**
     * postValue lets these setters be called off the main thread; observers get the value on the
     * main thread, and several posts made before delivery deliver only the last one.
     */
    public void setCameraEnabled(boolean enabled) {
        cameraEnabled.postValue(enabled);
    }

    public void setFilesEnabled(boolean enabled) {
        filesEnabled.postValue(enabled);
    }

    public void setGalleryEnabled(boolean enabled) {
        galleryEnabled.postValue(enabled);
    }

    public void setVideoEnabled(boolean enabled) {
        videoEnabled.postValue(enabled);
    }

    public void setEmailEnabled(boolean enabled) {
        emailEnabled.postValue(enabled);
    }

    public void setRedirectionEnabled(boolean enabled) {
        redirectionEnabled.postValue(enabled);
    }

    public void setUploadEnabled(boolean enabled) {
        uploadEnabled.postValue(enabled);
    }

    /** Opening the comment editor stops the refresh indicator, as opening the attachment options does. */
    public void onCommentDialogOpened() {
        stopRefreshing();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onUploadCompleted(String uploadId) {
        // Refetches only when offline and a secondary document ID is set; online, nothing happens.
        // The fetch runs on the IO scheduler and updateFromTemplate runs on the main thread;
        // errors are only logged.
        if (offlineModeManager.isOffline() && !TextUtils.isEmpty(secondaryDocumentId)) {
            documentRepository
                .fetchDocumentTemplate(secondaryDocumentId, params, selectedFilter, offlineCacheKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateFromTemplate, Logger::logError);
        }
    }

    public void openAttachmentOptions(Fragment fragment, ApiVersion attachmentPolicy) {
        stopRefreshing();

        // Uploading is allowed whenever the app is online, and also offline when the attachment
        // policy supports offline use.
        final boolean canUpload = !offlineModeManager.isOffline() || attachmentPolicy.isSupported();

        final List<Integer> actions = new ArrayList<>();
        actions.add(102);
        actions.add(103);
        actions.add(108);

        AttachmentSelectionProperties attachmentProps = new AttachmentSelectionProperties(
            null,
            canUpload,
            actions,
            false,
            null);

        // session is not declared in this class and comes from DocumentViewModel; the chooser is
        // shown over the given fragment.
        session.showChooser(fragment, attachmentProps);
    }

    @SuppressLint("CheckResult")
    public void trackAttachments(List<ActivityStreamGroup> groups) {
        // A non-empty list whose groups contain no attachments still goes on and passes an empty
        // list below.
        if (groups.size() == 0) return;

        List<AttachmentActivityModel> items = collectAttachments(groups);

        if (attachmentPolicy.isAllowed()) {
            // The emitted value is ignored and errors go to RxErrorLogger; no scheduler is set
            // here, so the work runs wherever getAttachmentDimensions places it.
            attachmentUploader.getAttachmentDimensions(items)
                .subscribe(value -> {}, RxErrorLogger::log);
        }
    }

    public String getDocumentId() {
        return documentId;
    }

    public String formatMentions(OfflineModeManager connectionState, String text, List<Mention> mentions) {
        if (!connectionState.isOffline() && !mentions.isEmpty()) {
            final String breaksAdded = text.replaceAll("\\n", "<br/>");

            final StringBuilder sb = new StringBuilder(breaksAdded);
            for (Mention mention : mentions) {
                final String name = mention.getName();
                final String id = mention.getSysId();

                // Mentions lacking a name or an ID are skipped, so no tag is built with an empty
                // attribute.
                if (name == null || name.isEmpty() || id == null || id.isEmpty()) {
                    continue;
                }

                final String search = "@" + name;
                final int index = sb.indexOf(search);

                if (index != -1) {
                    // The replaced span is the @ plus the name, so its length is name.length() +
                    // 1; for "@Ann" at index 3 that covers characters 3 up to 7.
                    sb.replace(
                        index,
                        index + name.length() + 1,
                        String.format("<sn-mention sysid=\"%s\" table=\"sys_user\">@%s</sn-mention>", id, name)
                    );
                }
            }

            return String.format("[code]%s[/code]", sb);
        } else {
            return text;
        }
    }

    public LiveData<Boolean> getCameraEnabled() {
        return cameraEnabled;
    }

    public LiveData<Boolean> getFilesEnabled() {
        return filesEnabled;
    }

    public LiveData<Boolean> getGalleryEnabled() {
        return galleryEnabled;
    }

    public LiveData<Boolean> getVideoEnabled() {
        return videoEnabled;
    }

    public LiveData<Boolean> getEmailEnabled() {
        return emailEnabled;
    }

    public LiveData<Boolean> getRedirectionEnabled() {
        return redirectionEnabled;
    }

    public LiveData<Boolean> getUploadEnabled() {
        return uploadEnabled;
    }

    public boolean isAttachmentsReady() {
        return attachmentsReady.get();
    }

    public void stopRefreshingAfterCancel() {
        stopRefreshing();
    }

    public void stopRefreshingOnError() {
        stopRefreshing();
    }

    @SuppressLint("CheckResult")
    void applyStringParamOverride(Redirection redirection, String stringVal, boolean subActionOneParamId, boolean clearWBA) {
        final String actionId = redirection.getDestination().getActionId();

        final ActionMetadataModel metadataModel = documentRepository.getActionMetadata(actionId);
        // Copying into a new ArrayList means appending below changes only this local list.
        List<ParamValue> params = new ArrayList<>(redirection.getParams(metadataModel));

        final String paramFieldId;
        if (subActionOneParamId) {
            paramFieldId = "28757f0552d8445b87809e9f86c457d8";
        } else {
            paramFieldId = "d867f050fd3848acaaa015b23a74df88";
        }

        ParamFieldModel checked = null;
        if (metadataModel != null) {
            for (ParamFieldModel paramField : metadataModel.getParamFields()) {
                if (paramFieldId.equals(paramField.getId())) {
                    checked = paramField;

                    break;
                }
            }
        }

        int i = 0;
        int stringParamIndex = -1;
        // Only StringParamValue entries qualify; a param of another type with the same ID is
        // passed over, and a new string value is appended instead.
        for (ParamValue param : params) {
            if (param instanceof StringParamValue) {
                if (checked != null && TextUtils.equals(param.getId(), checked.getId())) {
                    stringParamIndex = i;

                    break;
                }
            }

            i++;
        }

        if (stringParamIndex != -1) {
            ((StringParamValue) params.get(stringParamIndex)).setValue(stringVal);
        } else if (checked != null) {
            params.add(new StringParamValue(checked, stringVal));
        }

        ActionManager.WriteBackAction action = getActionManager().createWriteBackAction(redirection, null, null);
        // The raw List cast bypasses the generic element type check for setParams.
        action.setParams((List) params);
        getActionManager().queueWriteBack(action, true);

        // With clearWBA set, isAttachmentsReady reports false until markAttachmentsReady runs
        // again.
        if (clearWBA) {
            attachmentsReady.set(false);
        }
    }

    public void applyUploadSourceFilter(String filter) {
        // A null or empty filter turns camera, gallery and files back on; neither branch touches
        // video or email.
        if (filter != null && !filter.isEmpty()) {
            final Set<String> types = new TypeFilter(filter).getAllowedTypes();

            setCameraEnabled(!types.contains(UploadSource2.CAMERA.getType()));
            setGalleryEnabled(!types.contains(UploadSource2.GALLERY.getType()));
            setFilesEnabled(!types.contains(UploadSource2.FILES.getType()));
        } else {
            setCameraEnabled(true);
            setGalleryEnabled(true);
            setFilesEnabled(true);
        }
    }

    /** The offline data source document cache key (set through setOfflineCacheKey). */
    public String getOfflineCacheKey() {
        return offlineCacheKey;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void markAttachmentsReady() {
        attachmentsReady.set(true);
    }
}
