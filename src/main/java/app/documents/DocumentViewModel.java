/*
 * Base view model for a document screen. It holds the selected document, its parameters and its
 * filter, observes the repository's template for that selection, and exposes title, loading,
 * empty, offline and error state as LiveData for the UI. setDocument or setDocumentWithParams
 * choose the document, and observeDocument then attaches templateObserver so template updates
 * reach setTemplateModel. refreshDocument loads through documentSource and passes the result to
 * handleDocumentResult. Observers are registered with observeForever, so unregisterObservers,
 * which onCleared calls, must detach them.
 */
package app.documents;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.events.EventActionRepository;
import app.offline.OfflineTransitionFeatureConditionHelper;
import app.livedata.BooleanLiveData;
import app.livedata.ResultLiveDataHolder;
import app.livedata.TriggerLiveData;
import app.screens.Logger;
import app.resources2.OfflineModeManager;
import refresh.ClientRefreshManager;
import app.data.RequestResult;
import app.status.RequestStatus;
import app.status.StatusType;

import com.zennetec.lang.R;
import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRefreshState;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.ui.documents.templates.TemplateFragmentBase;
import com.zennetec.mobilesky.ui.params.ParamFieldUtils;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.bodies.QueryParameters;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ServerFilters;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.responces.SGFilterResponse;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Abstract base: subclasses supply screen-specific behaviour through the empty hooks
 * onServerFilters and onNoFilters and may override shouldLoadOnStart, while the UI reads the
 * LiveData getters below.
 */
public abstract class DocumentViewModel extends TemplateFragmentBase {

    protected final javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider;
    /**
     * Passed unchanged into every fetch made by createDocumentSource; it is not assigned in this
     * class, so it is null unless set from outside.
     */
    protected QueryParameters queryParameters;
    protected final ChartReportRepository chartActions;
    protected final FavoritesRepository actionsHelper;
    protected final javax.inject.Provider<EmptyStateCache> emptyStateProvider;
    protected final javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider;
    /**
     * documentId, params, parameterData and selectedFilter together form the key the repository
     * uses to observe, unobserve and fetch a template, so they must hold the same values when
     * fetchDocument runs as when observeDocument ran, or the observer is not found.
     */
    protected String selectedFilter, documentId, secondaryDocumentId, secondaryFilter, query;
    /**
     * Rebuilt by setDocument whenever the document or its params change; while it is null,
     * refreshDocument returns early and getDocumentLiveData returns null.
     */
    protected ResultLiveDataHolder<FullDocumentNetworkModel> documentSource;
    protected List<? extends ParamValue<?>> params, secondaryParams;
    protected ParameterData parameterData;
    /**
     * True after setDocument and false after setDocumentWithParams; onUploadCompleted uses it to
     * choose between refreshing and calling onNoFilters.
     */
    protected boolean filterMode;
    public final BooleanLiveData loading = new BooleanLiveData();
    private final BooleanLiveData hasParamFields = new BooleanLiveData();
    private final NetworkConnectivityMonitor networkMonitor;
    /**
     * Copies the template's title into titleData, posting only when it differs from the current
     * value so repeated template emissions do not re-notify title observers.
     */
    private final Observer<TemplateModel> modelObserver;
    /**
     * titleLive carries the empty or error message shown instead of content, while titleData
     * carries the title of the loaded template.
     */
    private final MutableLiveData<String> titleLive = new MutableLiveData<>(), titleData = new MutableLiveData<>();
    protected final MediatorLiveData<Boolean> offlineState = new MediatorLiveData<>();
    /**
     * Starts with a fresh DocumentRefreshState so readers see a non-null value before any record
     * update arrives.
     */
    protected final MutableLiveData<DocumentRefreshState> stateLive = new MutableLiveData<>(new DocumentRefreshState());
    private final MutableLiveData<EmptyStateModel> emptyState = new MutableLiveData<>();
    protected final TriggerLiveData errorHandler = new TriggerLiveData();
    private final MutableLiveData<Boolean> enabledState = new MutableLiveData<>(true);
    private final BooleanLiveData emptyFlag = new BooleanLiveData();
    private ResultLiveDataHolder<SGFilterResponse> filterSource;
    /**
     * autoLoad gates whether selecting a document attaches the template observer, refreshPending
     * makes the next refresh show the spinner at once, and skipNextLoad swallows exactly one
     * refresh.
     */
    private boolean autoLoad = true, refreshPending = false, skipNextLoad = false;
    /**
     * A single fixed instance, so the same reference is handed to observeTemplate and to
     * removeTemplateObserver.
     */
    private final Observer<TemplateModel> templateObserver = this::setTemplateModel;
    /**
     * Set only when setDocument runs without internet; otherwise it stays at its last value.
     */
    private Observer<DocumentRefreshState> stateObserver;
    protected String overrideTitle, subtitle, requestKey;
    private final BooleanLiveData dataState = new BooleanLiveData();

    public DocumentViewModel(@NonNull Application application, @NonNull DocumentRepository documentRepository,
                             @NonNull RestClient sessionManager, @NonNull OfflineModeManager offlineModeManager,
                             DeepLinkHandler deepLinkHandler, javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider,
                             javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider, ChartReportRepository chartActions,
                             FavoritesRepository actionsHelper, javax.inject.Provider<EmptyStateCache> emptyStateProvider,
                             ClientRefreshManager refreshManager, Logger logger, OfflineTransitionFeatureConditionHelper offlineTransitionHelper,
                             EventActionRepository eventActionRepository, PendingWbaRegistry pendingWbaRegistry, NetworkConnectivityMonitor networkMonitor) {
        super(application, documentRepository, sessionManager, offlineModeManager, deepLinkHandler, refreshManager,
                propertiesProvider, logger, offlineTransitionHelper, eventActionRepository, pendingWbaRegistry);
        this.analyticsProvider = analyticsProvider;
        this.propertiesProvider = propertiesProvider;
        this.chartActions = chartActions;
        this.actionsHelper = actionsHelper;
        this.emptyStateProvider = emptyStateProvider;
        this.networkMonitor = networkMonitor;
        query = "";
        // Called before any document is set, so hasParamFields is still false and the fallback is
        // the no-data string unless the server supplies a label.
        updateTitle();
        modelObserver = model -> {
            if (model != null) {
                if (!Objects.equals(getModelTitle(), titleData.getValue()))
                    titleData.postValue(getModelTitle());
            }
        };
        // observeForever has no lifecycle owner, so this registration lasts until
        // removeModelObserver runs.
        templateLiveData.observeForever(modelObserver);
    }

    private void observeDocument() {
        if (TextUtils.isEmpty(documentId)) return;
        // Passes shouldLoadOnStart so subclasses can decide whether observing also triggers a
        // load; returns without registering when no document is set.
        documentRepository.observeTemplate(documentId, params, parameterData, selectedFilter, shouldLoadOnStart()).observeForever(templateObserver);
    }

    /**
     * Detaches templateObserver from the repository template keyed by the current selection;
     * callers run it before changing the selection fields, because it reads them to find the
     * registration.
     */
    private void fetchDocument() {
        if (TextUtils.isEmpty(documentId)) return;
        documentRepository.removeTemplateObserver(documentId, params, parameterData, selectedFilter, templateObserver);
    }

    /**
     * A non-empty server label wins; otherwise the message depends on hasParamFields, for example
     * a document with param fields and no server label shows the no-results string.
     */
    private void updateTitle() {
        if (propertiesProvider.get() != null) {
            String uiNoDataAvailableLabel = propertiesProvider.get().getUiNoDataAvailableLabel();
            String emptyMessage = TextUtils.isEmpty(uiNoDataAvailableLabel) ? getEmptyMessage() : uiNoDataAvailableLabel;
            titleLive.postValue(emptyMessage);
        } else {
            titleLive.postValue(getEmptyMessage());
        }
    }

    public String getOverrideTitle() {
        return overrideTitle;
    }

    public String getModelTitle() {
        TemplateModel model = getTemplateModel();
        if (model != null) return model.getTitle();
        else return null;
    }

    /**
     * The primary document takes precedence; the secondary document sets the action context only
     * when no primary id is set.
     */
    @Override
    public void attachActionManager(@NonNull Fragment childFragment, @NonNull String tag) {
        super.attachActionManager(childFragment, tag);
        if (!TextUtils.isEmpty(documentId)) {
            actionManager.setScreenContext(documentId, params, selectedFilter);
        } else if (!TextUtils.isEmpty(secondaryDocumentId))
            actionManager.setScreenContext(secondaryDocumentId, secondaryParams, secondaryFilter);
    }

    public MutableLiveData<String> getTitleData() {
        return titleData;
    }

    public TriggerLiveData getErrorHandler() {
        return errorHandler;
    }

    public void openRedirection(Redirection url) {
        actionManager.startWriteBack(url, getOverrideTitle(), getSubtitle());
    }

    @Override
    protected void onUploadCompleted(String response) {
        // After an upload, a document opened through setDocument is reloaded, while one opened
        // through setDocumentWithParams is handed to the onNoFilters hook.
        if (filterMode) refreshDocument();
        else onNoFilters();
    }

    /**
     * Replaces any earlier filter holder and loads it, routing each result through
     * handleFilterResult.
     */
    public void loadFilters(String filtersUrl) {
        filterSource = documentRepository.getServerFilterSource(filtersUrl);
        filterSource.load(this::handleFilterResult);
    }

    public void setDocument(String documentId, List<? extends ParamValue<?>> params,
                            ParameterData paramData, String defaultItem, String title, boolean networkSource) {
        // The title falls back to the document id and is stored even when the id is empty and the
        // method returns straight away.
        overrideTitle = title != null ? title : documentId;
        if (TextUtils.isEmpty(documentId)) {
            return;
        }
        // The old template observer is detached only when the document or params change; selecting
        // the same pair keeps the existing registration.
        if (!(TextUtils.equals(this.documentId, documentId) && Objects.equals(this.params, params))) fetchDocument();
        selectedFilter = defaultItem;
        filterMode = true;

        updateNetworkSource(networkSource);

        DocumentMetadata documentMetadata = documentRepository.getDocumentMetadata(documentId);
        List paramFields = documentMetadata != null ? documentMetadata.getParamFields() : null;
        // hasParamFields is set before updateTitle so getEmptyMessage picks the matching string;
        // with no metadata the param field list is null.
        hasParamFields.setValue(ParamFieldUtils.hasParamFields(paramFields));

        updateTitle();

        // Same document and params: the filter, title and network source are updated above, but
        // observers and documentSource stay as they are.
        if (TextUtils.equals(this.documentId, documentId) && Objects.equals(this.params, params)) {
            return;
        }
        // Removes the record observer from the previous document id before that id is overwritten,
        // since removal is keyed by id.
        if (stateObserver != null) documentRepository.removeRecordObserver(this.documentId, stateObserver);
        this.documentId = documentId;
        this.params = params;
        this.parameterData = paramData;
        // A new holder per selection, built on createDocumentSource, which reads the selection
        // fields when it is called.
        documentSource = new ResultLiveDataHolder<>(this::createDocumentSource);
        if (autoLoad) {
            observeDocument();
        }
        // Refresh-state records are observed only when there is no internet at the moment the
        // document is set.
        if (!networkMonitor.hasInternet()) {
            stateObserver = stateLive::postValue;
            documentRepository.getRecordLiveData(documentId).observeForever(stateObserver);
        }

        notifyActionManager();
    }

    public void onActionClicked(ActionModel actionModel) {
        dispatchAction(actionModel, null, getOverrideTitle(), getSubtitle(), null, null, null, null, false, null, null);
    }

    public void setSecondaryDocument(String documentId, List<? extends ParamValue<?>> params, String defaultItem) {
        this.secondaryDocumentId = documentId;
        this.secondaryParams = params;
        this.secondaryFilter = defaultItem;
    }

    /**
     * Unlike setDocument, this always detaches the old observer, clears parameterData, turns
     * filterMode and network-source tracking off, and leaves hasParamFields and the title as they
     * were.
     */
    public void setDocumentWithParams(String reportId, List<? extends ParamValue<?>> params, String selectedFilter, String overrideTitle) {
        fetchDocument();
        this.documentId = reportId;
        this.params = params;
        this.parameterData = null;
        this.selectedFilter = selectedFilter;
        this.overrideTitle = overrideTitle != null ? overrideTitle : reportId;
        filterMode = false;

        updateNetworkSource(false);

        if (autoLoad) {
            observeDocument();
        }
    }

    public void applyParams(String id, String param) {
        // Forwards the current selection together with the chosen item id and param, so the
        // repository stores the default for this exact key.
        documentRepository.setDefaultItemSelection(documentId, params, parameterData, selectedFilter, id, param);
    }

    public void refreshDocument() {
        // Continues when offline mode is on or internet is available; with neither, errorHandler
        // fires and nothing loads.
        if (!(offlineModeManager.isOffline() || networkMonitor.hasInternet())) {
            errorHandler.trigger();
            return;
        }
        if (documentSource == null) return;
        // A pending skip consumes this one refresh and is cleared, so the following call loads
        // normally.
        if (skipNextLoad) {
            skipNextLoad = false;
            return;
        }
        // Posts false to the base loading state before a new request starts.
        updateLoadingState(false);
        // A pending refresh shows the indicator immediately instead of waiting for the delay
        // below, and clears the flag so only this refresh does so.
        if (refreshPending) {
            refreshPending = false;
            loading.setValue(true);
            documentSource.load(result -> {
                loading.setValue(false);
                handleDocumentResult(result);
            });
            return;
        }
        // Show the loading indicator only if the request takes longer than 1.5 seconds
        Disposable disposable = Completable.timer(1500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> loading.setValue(true), error -> {
        });
        // Disposing the timer first means a result that arrives within 1500 ms never shows the
        // indicator; loading is cleared in either case before the result is handled.
        documentSource.load(result -> {
            disposable.dispose();
            loading.setValue(false);
            handleDocumentResult(result);
        });
    }

    protected void handleDocumentResult(RequestResult<FullDocumentNetworkModel> result) {
        if (result == null)
            return;
        RequestStatus status = result.getStatus();
        // loading mirrors whether the result is still in LOADING state, so a finished result,
        // error or success, clears it.
        loading.setValue(status.getType() == StatusType.LOADING);
        if (result.isError()) {
            String errorMessage = status.getMessage();
            // A non-empty error message replaces the title message; otherwise the default empty
            // message is restored.
            if (!TextUtils.isEmpty(errorMessage))
                titleLive.postValue(errorMessage);
            else updateTitle();
            updateLoadingState(hasActiveRequests());
        } else {
            FullDocumentNetworkModel data = result.getData();
            if (data != null) {
                FullDocumentNetworkModel.Content content = data.getContent();
                if (content != null) {
                    TemplateModel model = content.getTemplate();
                    if (model != null) {
                        // A template is applied only when data, content and template are all
                        // non-null; every non-null result ends by updating the loading state from
                        // the repository's busy flag.
                        setTemplateModel(model);
                        updateLoadingState(hasActiveRequests());
                        return;
                    }
                }
            }
            updateLoadingState(hasActiveRequests());
        }
    }

    /** True while the repository still has document requests in flight (its busy state). */
    private boolean hasActiveRequests() {
        return Boolean.TRUE.equals(documentRepository.getBusyLiveData().getValue());
    }

    protected void notifyActionManager() {
        // Skipped while no action manager is attached; attachActionManager sets the context itself
        // once one arrives.
        if (actionManager != null)
            actionManager.setScreenContext(documentId, params, selectedFilter);
    }

    protected void handleFilterResult(RequestResult<SGFilterResponse> result) {
        if (result == null)
            return;
        RequestStatus status = result.getStatus();
        loading.setValue(status.getType() == StatusType.LOADING);
        // postFlag receives true only for an ERROR status, so loading and success both clear it.
        postFlag(status.getType() == StatusType.ERROR);
        SGFilterResponse data = result.getData();
        if (data != null) {
            ServerFilters serverFilters = data.getServerFilters();
            if (serverFilters != null) {
                // The hook runs only when the response and its server filters are both non-null.
                onServerFilters(serverFilters);
            }
        }
    }

    protected void onServerFilters(ServerFilters newFilters) {
    }

    protected void onNoFilters() {
    }

    /**
     * Detaches, in order, the title observer, the template observer for the current selection, and
     * the record observer for the current id.
     */
    public void unregisterObservers() {
        removeModelObserver();
        fetchDocument();
        documentRepository.removeRecordObserver(documentId, stateObserver);
    }

    public void removeModelObserver() {
        if (modelObserver != null)
            templateLiveData.removeObserver(modelObserver);
    }

    public void disableCache() {
        // Clears the repository's busy flag, which hasActiveRequests and getNetworkState both
        // read.
        documentRepository.setBusy(false);
    }

    public void handleChartDocument(String id) {
        DocumentMetadata metadata = documentRepository.getDocumentMetadata(id);
        // Only chart documents are passed to the chart repository; ids without metadata are
        // ignored.
        if (metadata != null && metadata.getTemplateType() == TemplateType.CHART)
            chartActions.setDocumentId(id);
    }

    public void setQuery(String q) {
        query = q;
    }

    public void setSelectedFilter(String f) {
        selectedFilter = f;
    }

    public void setDocumentId(String id) {
        documentId = id;
    }

    protected void updateLoadingState(boolean loading) {
        // The base state is true only when this model's own indicator is off and a request is
        // active; for example, loading true with an argument of true still posts false.
        super.postLoadingState(!this.loading.isTrue() && loading);
    }

    public void setEnabled(boolean enabled) {
        enabledState.setValue(enabled);
    }

    public void setRefreshPending(boolean pending) {
        refreshPending = pending;
    }

    /**
     * Takes effect at once: enabling attaches the template observer for the current selection and
     * disabling detaches it.
     */
    protected void setAutoLoad(boolean load) {
        autoLoad = load;
        if (autoLoad) {
            observeDocument();
        } else {
            fetchDocument();
        }
    }

    protected boolean shouldSkipLoad() {
        return skipNextLoad;
    }

    public void setSkipNextLoad(boolean skipNextLoad) {
        this.skipNextLoad = skipNextLoad;
    }

    public void setSubtitle(String title) {
        subtitle = title;
    }

    protected void updateNetworkSource(boolean networkSource) {
        // The flag is set to the argument first; the offline source is then removed before it may
        // be re-added, so repeated calls never stack two sources.
        offlineState.setValue(networkSource);
        offlineState.removeSource(offlineModeManager.getOfflineState());
        if (networkSource)
            offlineState.addSource(offlineModeManager.getOfflineState(), offline -> {
                // While tracking, the value is the inverse of offline mode, for example offline
                // true gives false; null emissions are ignored.
                if (offline != null) offlineState.setValue(!offline);
            });
    }

    protected boolean shouldLoadOnStart() {
        return true;
    }

    protected void updateEmptyState(String documentId) {
        EmptyStateCache emptyStateCache = emptyStateProvider.get();
        // Does nothing when the id is empty or no cache is available.
        if (!TextUtils.isEmpty(documentId) && emptyStateCache != null) {
            EmptyStateModel emptyState = emptyStateCache.getEmptyState(documentId);
            if (!Objects.equals(emptyState, this.emptyState.getValue())) {
                // A changed model is posted with a flag that is true only for a valid model; an
                // unchanged model posts a flag that is true whenever it is non-null.
                this.emptyState.postValue(emptyState);
                emptyFlag.postValue(emptyState != null && emptyState.isValid());
            } else
                emptyFlag.postValue(emptyState != null);
        }
    }

    public Single<FullDocumentNetworkModel> createDocumentSource() {
        // Reads the selection fields at call time, so a load uses whatever document, params,
        // filter and request key are current.
        return documentRepository.fetchDocument(documentId, params, parameterData, queryParameters, selectedFilter, requestKey);
    }

    public String getQuery() {
        return query;
    }

    protected String getEmptyMessage() {
        // Chooses between the no-results string for documents with param fields and the no-data
        // string for the others.
        if (hasParamFields.isTrue())
            return getApplication().getString(R.string.common_no_results_found);
        else return getApplication().getString(R.string.common_no_data_found);
    }

    public DocumentMetadata getDocumentMetadata() {
        return documentRepository.getDocumentMetadata(documentId);
    }

    public String getDocumentName() {
        DocumentMetadata metadata = getDocumentMetadata();
        if (metadata != null)
            return metadata.getName();
        return null;
    }

    @Override
    protected void onCleared() {
        // Observers are detached before the base class clears its own state, while the selection
        // fields still match their registrations.
        unregisterObservers();
        super.onCleared();
    }

    public List<? extends ParamValue<?>> getParams() {
        return params;
    }

    public LiveData<RequestStatus> getDocumentLiveData() {
        if (documentSource != null) {
            LiveData<RequestResult<FullDocumentNetworkModel>> resultLiveData = documentSource.getResultLiveData();
            // Each call returns a new mapped LiveData exposing only the status; it is null before
            // setDocument builds documentSource.
            return Transformations.map(resultLiveData, RequestResult::getStatus);
        }
        return null;
    }

    public MutableLiveData<EmptyStateModel> getEmptyStateLive() {
        return emptyState;
    }

    public LiveData<String> getTitleLive() {
        return titleLive;
    }

    public BooleanLiveData getDataState() {
        return dataState;
    }

    public BooleanLiveData getEmptyFlag() {
        return emptyFlag;
    }

    public MutableLiveData<Boolean> getEnabledState() {
        return enabledState;
    }

    public MediatorLiveData<Boolean> getOfflineState() {
        return offlineState;
    }

    public LiveData<Boolean> getNetworkState() {
        // Exposes the repository's busy flag directly, the same value hasActiveRequests reads.
        return documentRepository.getBusyLiveData();
    }

    public LiveData<DocumentRefreshState> getStateLive() {
        return stateLive;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
