/*
 * Base view model for screens built from a document template. It keeps the current template in a
 * field and in LiveData, and it routes user actions, permission results, activity results and
 * write-backs to an ActionManager. A refresh subscription opened in the constructor passes on only
 * the events whose screen id matches screenTag, so nothing reaches onRefreshRequested until
 * initializeDocument or setScreenTag has run. attachActionManager must run before the
 * action-forwarding methods, because they dereference actionManager without a null check.
 * onCleared disposes the refresh and reload subscriptions and the manager's own subscriptions.
 */
package com.zennetec.mobilesky.ui.documents.templates;

import android.app.Application;
import android.content.Intent;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.functions.Action;
import app.events.EventActionRepository;
import app.offline.OfflineTransitionFeatureConditionHelper;
import app.livedata.BooleanLiveData;
import app.screens.Logger;
import messages.RefreshMessage;
import app.resources2.OfflineModeManager;
import documents.templates.actions.PopupController2;
import refresh.ClientRefreshManager;
import app.screenrefresh.ScreenRefreshEvent;
import app.update.flow.UpdateMessage;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenState;
import com.zennetec.mobilesky.utils.ActionEventHandler;
import com.zennetec.mobilesky.utils.ActionHandlingComposition;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AnalyticsKey;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.ScreenType;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserPropertiesRepository;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.UserModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import kotlin.Unit;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class TemplateFragmentBase extends AttachmentUploadViewModel implements ActionEventHandler {
    private final PendingWbaRegistry pendingWbaRegistry;
    public final ObservableBoolean loading = new ObservableBoolean();
    /**
     * Posted by setTemplateModel and read by getActionButtons; it can lag behind templateModel
     * because postValue is delivered later on the main thread.
     */
    protected final MediatorLiveData<TemplateModel> templateLiveData = new MediatorLiveData<>();
    public final BooleanLiveData flagLiveData = new BooleanLiveData();
    protected final ClientRefreshManager clientRefreshManager;
    protected final DocumentRepository documentRepository;
    protected final OfflineModeManager offlineModeManager;
    protected final RestClient restClient;
    protected final DeepLinkHandler deepLinkHandler;
    protected final OfflineTransitionFeatureConditionHelper offlineTransitionHelper;
    private final Logger logger;
    private final EventActionRepository eventActionRepository;
    /**
     * Final and initialized to NONE, so getOperation returns NONE for every instance of this
     * class.
     */
    protected final TemplateOperation operation = TemplateOperation.NONE;
    protected TemplateModel templateModel;
    protected String documentId;
    protected String screenTag;
    protected String recordSysId;
    /**
     * Null until attachActionManager; after that it is kept for the life of this view model and
     * re-pointed at each new host fragment.
     */
    protected ActionManager actionManager;
    /**
     * Set to true by initializeDocument and never reset here; isInitialized reports it.
     */
    protected boolean loadRequested;
    protected String offlineCacheKey;
    private final javax.inject.Provider<ServerPropertiesPreferences> preferencesProvider;
    private PublishSubject<String> subject = PublishSubject.create();
    private final BooleanLiveData loadingLiveData = new BooleanLiveData();
    private PopupController2 popupController;
    /**
     * Holds the refresh and reload subscriptions created here, separate from the inherited
     * disposables returned by getCompositeDisposable; it is cleared in onCleared.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    @javax.inject.Inject
    public TemplateFragmentBase(Application application, DocumentRepository documentRepository, RestClient restClient,
                                OfflineModeManager offlineModeManager, DeepLinkHandler deepLinkHandler, ClientRefreshManager clientRefreshManager, javax.inject.Provider<ServerPropertiesPreferences> preferencesProvider,
                                Logger logger, OfflineTransitionFeatureConditionHelper offlineTransitionHelper, EventActionRepository eventActionRepository, PendingWbaRegistry pendingWbaRegistry) {
        super(application);
        this.clientRefreshManager = clientRefreshManager;
        this.documentRepository = documentRepository;
        this.restClient = restClient;
        this.offlineModeManager = offlineModeManager;
        this.deepLinkHandler = deepLinkHandler;
        this.preferencesProvider = preferencesProvider;
        this.logger = logger;
        this.offlineTransitionHelper = offlineTransitionHelper;
        this.eventActionRepository = eventActionRepository;
        this.pendingWbaRegistry = pendingWbaRegistry;
        // Runs after every field is assigned, because the subscription reads clientRefreshManager
        // and later screenTag.
        observeScreenRefresh();
    }

    private void observeScreenRefresh() {
        // The filter reads screenTag each time an event arrives, so a tag set after construction
        // still takes effect. Results are handled on the main thread. An error is logged by
        // logRefreshFailure, and under RxJava rules it also ends this subscription, so no later
        // events arrive.
        subscriptions.add(clientRefreshManager.observeRefreshEvents().filter(this::matchesScreenTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleScreenRefresh, this::logRefreshFailure));
    }

    private boolean matchesScreenTag(ScreenRefreshEvent event) {
        // A null tag rejects every event. Events for other screens are dropped, e.g. tag "A"
        // ignores an event whose screen id is "B".
        return screenTag != null && event.getScreenId().equals(screenTag);
    }

    private void handleScreenRefresh(ScreenRefreshEvent event) {
        // When general refresh is off, only an OfflineRefresh whose trigger is OfflineModeEnabled
        // or OfflineModeDisabled gets through; any other event is dropped. When refresh is on,
        // every matching event is passed on.
        if (!clientRefreshManager.isRefreshEnabled()) {
            // only offline mode switches trigger a refresh here
            if (event instanceof ScreenRefreshEvent.OfflineRefresh) {
                UpdateMessage.OfflineMode refreshTrigger = ((ScreenRefreshEvent.OfflineRefresh) event).getRefreshTrigger();
                if (refreshTrigger instanceof UpdateMessage.OfflineMode.OfflineModeEnabled
                        || refreshTrigger instanceof UpdateMessage.OfflineMode.OfflineModeDisabled) {
                    onRefreshRequested(event);
                }
            }
        } else {
            onRefreshRequested(event);
        }
    }

    /**
     * Hook for subclasses; the base version does nothing and returns Unit.INSTANCE.
     */
    public Unit onRefreshRequested(ScreenRefreshEvent refreshEvent) {
        return Unit.INSTANCE;
    }

    private void logRefreshFailure(Throwable error) {
        Timber.d("Failed to refresh stale document due to: %s", error.toString());
    }

    public void attachActionManager(Fragment hostFragment, String hostLogger) {
        // The first call creates the manager; later calls keep the existing one and attach the new
        // fragment and logger to it.
        if (actionManager == null) {
            actionManager = new ActionManager(hostFragment, hostLogger);

        } else {
            actionManager.attachFragmentHost(hostFragment, hostLogger);
        }
        actionManager.setChatSessionSource(pendingWbaRegistry);
        // Copies the inherited uploadTable at this moment, so a later setUploadTable does not
        // reach the manager until attach runs again.
        actionManager.setDefaultDocumentId(uploadTable);
    }

    public void setPopupController(PopupController2 popupController) {
        this.popupController = popupController;
    }

    /**
     * True for a missing template as well as one that reports itself empty.
     */
    protected boolean isTemplateEmpty() {
        return templateModel == null || templateModel.isEmpty();
    }

    /**
     * Filter used by setTemplateModel; the base accepts every non-null template.
     */
    protected boolean acceptsTemplate(TemplateModel templateModel) {
        return true;
    }

    protected void onTemplateSet(TemplateModel templateModel) {
        // no-op
        // invoked when a suitable template is set
    }

    /**
     * Same as triggerActionWithParams with null params and no chain event id.
     */
    public void triggerAction(ActionModel actionModel) {
        triggerActionWithParams(actionModel, null);
    }

    /**
     * Submit an action to be processed.
     * Event callbacks are forwarded back via the `ActionEventHandler` interface.
     *
     * @param actionModel    the action being submitted
     * @param source         which part of the app is invoking the event
     * @param documentId     the document ID this event relates to
     * @param recordSysId    record sys ID
     * @param type           of the event
     * @param eventName      name of the event, if available
     * @param explicitParams parameter list for the event, if already known
     * @param localParams    parameters originating on the client app
     * @param storeResponse  whether to store the result of this event
     * @param contextKey     context key of the event
     * @param chainEventId   for chain events, the ID of the chain event to hand off
     */
    public void dispatchAction(ActionModel actionModel,
                               String source,
                               String documentId,
                               String recordSysId,
                               Action type,
                               String eventName,
                               List<? extends ParamValue<?>> explicitParams,
                               ParameterData localParams,
                               boolean storeResponse,
                               String contextKey,
                               String chainEventId) {

        // Passes this view model as the handler, so callbacks come back through the
        // ActionEventHandler methods implemented here.
        ActionEventHandler.dispatchEvent(
                this,
                actionModel,
                source,
                documentId,
                recordSysId,
                type,
                eventName,
                explicitParams,
                localParams,
                storeResponse,
                contextKey,
                chainEventId,
                false
        );
    }

    public void triggerActionWithParams(ActionModel action, List<? extends ParamValue<?>> params) {
        triggerActionWithParams(action, params, null);
    }

    public void triggerActionWithParams(ActionModel action,
                                        List<? extends ParamValue<?>> params,
                                        String chainEventId) {
        // Fills in the screen's own documentId and recordSysId fields, with no source, type, event
        // name, local params or context key, and storeResponse set to false.
        dispatchAction(
                action,
                null,
                documentId,
                recordSysId,
                null,
                null,
                params,
                null,
                false,
                null,
                chainEventId
        );
    }

    public void resumeAction() {
        // Throws if attachActionManager has not run, as do the other methods that forward to
        // actionManager.
        actionManager.resumeAcknowledgedAction();
    }

    public void submitWriteBack(ActionManager.WriteBackAction writeBackAction, boolean closeScreenOnSuccess) {
        actionManager.sendWriteBack(
                writeBackAction,
                closeScreenOnSuccess,
                closeScreenOnSuccess
        );
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        actionManager.handleActivityResult(requestCode, resultCode, data);
    }

    protected void publishScreenStack(String id, ScreenStackManager handler) {
        clientRefreshManager.publish(new RefreshMessage.ScreenStackUpdate(id, handler));
    }

    public void onScreenStateChanged(ScreenState handler) {
        // Reloads only when refresh is enabled or the app is offline. The equals call returns
        // false for a null screenTag, so an untagged screen never reloads here.
        if (clientRefreshManager.isRefreshEnabled() || offlineModeManager.isOffline()) {
            String visibleScreenId = handler.getTagId();
            if (visibleScreenId.equals(screenTag)) {
                reloadScreen();
            }
        }
    }

    public void onPermissionDenied(int requestCode) {
        actionManager.handlePermissionDenied(requestCode);
    }

    @Override
    protected Map<String, String> getDefaultParams() {
        // With no template, the document id and screen name fall back to "" and the screen-type
        // key is left out; with a template, all three come from it.
        String documentId = Optional.ofNullable(getTemplateModel())
                .map(TemplateModel::getId)
                .orElse("");
        // The map returned by the superclass is changed in place, and these keys overwrite any
        // values it already had.
        Map<String, String> defaultParams = super.getDefaultParams();
        defaultParams.put(AnalyticsKey.DOCUMENT_ID.getKeyString(), documentId);
        defaultParams.put(AnalyticsKey.SCREEN_NAME.getKeyString(),
                Optional.ofNullable(getTemplateModel())
                        .map(TemplateModel::getTitle)
                        .orElse(""));
        // The type is put only if every mapping step produces a non-null value; otherwise no
        // screen-type entry is added.
        Optional.ofNullable(getTemplateModel())
                .map(TemplateModel::getType)
                .map(ScreenType::toScreenType)
                .map(ScreenType::getValue)
                .ifPresent(s -> defaultParams.put(AnalyticsKey.SCREEN_TYPE.getKeyString(), s));

        return defaultParams;
    }

    public void onCredentialsRequested(String compoundKey) {
        actionManager.validateCredentials(compoundKey);
    }

    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        actionManager.handlePermissionResult(requestCode, permissions, grantResults);
    }

    public void forwardParamUpdate(ParamValue updatedValue) {
        actionManager.onParamUpdated(updatedValue);
    }

    protected void postFlag(boolean flag) {
        flagLiveData.postValue(flag);
    }

    public void setUploadTable(String table) {
        // Sets the inherited field; this does not change the manager's default document id until
        // attachActionManager is called again.
        this.uploadTable = table;
    }

    public void setScreenTag(String screenTag) {
        this.screenTag = screenTag;
    }

    /** True once the document of this screen was initialized (initializeDocument). */
    public boolean isInitialized() {
        return loadRequested;
    }

    /**
     * Binds the screen to its tag and, inside a dynamic menu, publishes the menu's screen stack for
     * that tag, then marks the document as initialized.
     */
    public void initializeDocument(String tag, ScreenStackManager screenStackManager) {
        // The tag is stored even when it is null, and in that case nothing is published.
        // loadRequested becomes true whether or not the stack was published.
        setScreenTag(tag);
        if (tag != null && screenStackManager != null) {
            publishScreenStack(tag, screenStackManager);
        }
        loadRequested = true;
    }

    public void setOfflineCacheKey(String offlineCacheKey) {
        this.offlineCacheKey = offlineCacheKey;
    }

    public void setTemplateModel(TemplateModel templateModel) {
        // A null or rejected template leaves the previous template and LiveData as they were.
        if (templateModel == null) return;
        if (!acceptsTemplate(templateModel)) return;

        // The field is set at once while the LiveData update is posted to the main thread, so
        // callers that read getTemplateModel see the new value before LiveData observers do.
        this.templateModel = templateModel;
        templateLiveData.postValue(templateModel);
        // Called after the field is set, so subclasses see the new template through
        // getTemplateModel.
        onTemplateSet(templateModel);
    }

    protected void postLoadingState(boolean isLoading) {
        loadingLiveData.postValue(isLoading);
    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        // Returns the inherited disposables, not the subscriptions field used for refresh and
        // reload.
        return disposables;
    }

    @Override
    public ActionHandlingComposition getActionService() {
        // Builds a new composition on every call from the current actionManager and
        // popupController, either of which can be null if it has not been attached or set.
        return new ActionHandlingComposition(
                actionManager,
                eventActionRepository,
                popupController,
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
                offlineModeManager,
                restClient);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes the refresh and reload subscriptions so no callback reaches this view model
        // after it is cleared.
        subscriptions.clear();
        // The null check covers a view model cleared before attachActionManager was ever called.
        if (actionManager != null) {
            actionManager.clearSubscriptions();
        }
    }

    private void logError(Throwable error) {
        Timber.d(error);
    }

    private void onLoadComplete() {
        // no-op
    }

    /**
     * Asks the refresh manager to refresh the screen with the current screen tag, if one is set.
     */
    protected final void reloadScreen() {
        // An untagged screen has nothing to refresh, so no request is made.
        if (screenTag == null) {
            return;
        }

        // Completion goes to onLoadComplete, which does nothing; failures are only logged.
        subscriptions.add(clientRefreshManager.refreshScreen(screenTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoadComplete, this::logError));
    }

    public ActionManager getActionManager() {
        return actionManager;
    }

    public TemplateOperation getOperation() {
        return operation;
    }

    public enum TemplateOperation {
        FILE_UPLOAD,

        VIDEO_RESIZING,

        WRITE_BACK,

        URL_TEMPLATE_LOADING,

        NONE
    }

    public LiveData<UserModel> getCurrentUserLiveData() {
        // When no remote config exists, the caller gets a new, empty MutableLiveData that nothing
        // in this code ever updates.
        UserPropertiesRepository configService = restClient.getRemoteConfig();
        if (configService != null) {
            return configService.getUserLiveData();
        } else {
            return new MutableLiveData<>();
        }
    }

    public PublishSubject<String> getSubject() {
        return subject;
    }

    public BooleanLiveData getLoadingLiveData() {
        return loadingLiveData;
    }

    public javax.inject.Provider<ServerPropertiesPreferences> getPreferencesProvider() {
        return preferencesProvider;
    }

    public List<ActionButtonModel> getActionButtons() {
        // Reads the LiveData value rather than the field, so it can return the previous template's
        // buttons until a posted update lands. It gives an empty list when no template has been
        // delivered or the template has no buttons.
        return Optional.ofNullable(templateLiveData.getValue())
                .map(TemplateModel::getButtons)
                .orElse(new ArrayList<>());
    }

    public TemplateModel getTemplateModel() {
        return templateModel;
    }

    public LiveData<TemplateModel> getTemplateLiveData() {
        return templateLiveData;
    }
}
