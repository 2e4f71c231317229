/*
 * Backs a form screen by loading a template, filtering out repeated or older copies in
 * setTemplateModel, and then caching segmented-control style, segment views by id and embedded
 * segment items, with a leading sticky segment split off. Templates arrive through
 * initializeTemplate, initWithLoader, loadEmbeddedDocument/setupTemplate, or later through three
 * observers registered with observeForever that react to refreshed items, pending requests and
 * form-screen updates. onCleared removes those observers and disposes the held subscriptions.
 * Alerts and the primary button come either from the template itself when offline with an
 * offline-capable redirect, or from submitting the template's alert redirection to the repository.
 * The alert state moves from NO_ALERT to NOT_VISITED to VISITED. Actions taken offline set a flag
 * that refreshIfPending later consumes.
 */
package com.zennetec.mobilesky.ui.documents.templates.form;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.repository.SdkHelper;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsManager;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertRedirectionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.mobilesky.parameter.ButtonLocation;
import app.injection.debug.AccessibilityHelper;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormSegmentItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.RecordInfo;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.SegmentItemView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.SegmentedControl;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rules.UiRulesProcessor;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;
import com.zennetec.sdk.utils.TimestampComparator;
import com.zennetec.sdk.utils.Timestamped;

import app.resources2.OfflineModeManager;

import app.attachment.DocumentFavoritesViewModel;

import logging.RxErrorLogger;

import app.events.EventActionRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.livedata.BooleanLiveData;
import app.livedata.ResultLiveDataHolder;

import app.screens.Logger;

import io.reactivex.rxjava3.core.Single;

import app.offline.OfflineTransitionFeatureConditionHelper;

import kotlin.Unit;

import refresh.ClientRefreshManager;

import app.data.ReportBodyBuilder;

import app.screenrefresh.ScreenRefreshEvent;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * CheckResult is suppressed because some subscribe results here are not kept, such as the
 * applyRules subscription inside itemObserver.
 */
@SuppressLint("CheckResult")
public class FormTemplateViewModel extends DocumentFavoritesViewModel {

    /**
     * Holds the alert currently shown, or null once hideAlert runs; shouldShowAlert and
     * markAlertVisited read it.
     */
    private final MutableLiveData<ScreenAlertModel> alertModel;
    /**
     * Posted by showPrimaryButton and cleared by markAlertVisited while an alert is present.
     */
    private final MutableLiveData<ActionButtonModel> primaryButton;
    /**
     * Kept apart from the inherited disposables so onCleared can dispose it explicitly.
     */
    Disposable documentDisposable;
    /**
     * Each handleScreenAlert or showPrimaryButton call overwrites this, so cancelAlertRequest and
     * onCleared only reach the most recent alert request.
     */
    Disposable alertDisposable;
    /**
     * Set from initializeTemplate's parentId or setupTemplate's selectedItemId; itemObserver drops
     * refreshed items with any other id, and it is passed to dispatchAction and
     * fetchRefreshedItem.
     */
    private String itemId;
    private String contextId;
    /**
     * Starts false and is posted by applyTemplate for each form template, true only when it has a
     * segmented control.
     */
    private final MutableLiveData<Boolean> segmentVisible = new MutableLiveData<>(false);
    /**
     * True when initializeTemplate received a non-null filter; triggerActionWithParams then hands
     * actions straight to actionManager.
     */
    private boolean hasEmbeddedRedirect;
    private IconModel alertIcon;
    private int segmentIndex;
    /**
     * Posted true by showAlert and false by hideAlert, alongside alertModel.
     */
    private final BooleanLiveData alertShown;
    /**
     * Always mirrors whether loadEmbeddedSegments split off a sticky first segment.
     */
    private boolean hasStickyItem;
    private final SdkHelper templateLoader;
    /**
     * The three observers are built once in the constructor so the same instances can be removed
     * in onCleared.
     */
    private final Observer<RefreshedItem> itemObserver;
    private final Observer refreshObserver;
    private final Observer<FormScreenTemplateModel> formScreenObserver;
    private final UiRulesProcessor rules;
    private final OfflineTransitionFeatureConditionHelper transitionConditionHelper;
    private SegmentSizeCalculator sizeCalculator;
    /**
     * Rebuilt from the segmented control's item views for each template that has one, keyed by
     * view id.
     */
    private final HashMap<String, SegmentItemView> segmentItemsById = new HashMap<>();
    /**
     * Holds the non-sticky segments in template order; the sticky one, if any, is kept in
     * stickyItem instead.
     */
    private final List<FormSegmentItem> segmentItems = new ArrayList<>();
    /**
     * Both sizes stay at -1 until a segmented control is cached, and are passed to sizeCalculator
     * as they are.
     */
    private int minSegmentWidthDp = -1;
    private int segmentHeightDp = -1;
    /**
     * Both colors come from the first segment view only and may be a palette key or a hex code,
     * resolved later by resolveColor.
     */
    private String selectedBackgroundColor;
    private String selectedTextColor;
    private FormSegmentItem stickyItem = null;
    /**
     * Nothing in this class resets it, so once markAlertDismissed runs shouldShowAlert stays false
     * for this view model.
     */
    private boolean alertDismissed = false;
    private final MutableLiveData<AlertState> alertState;
    private final LiveData<Boolean> notVisitedLiveData;
    private final TimestampComparator templateComparator;
    /**
     * When debug is enabled, setTemplateModel applies a template even if it equals the current
     * one.
     */
    private final AccessibilityHelper debugToggle;
    // Told the selected segment; set by the screen that restores it (none is set yet).
    FormNavigator formNavigator;
    /**
     * Taken from setupTemplate's navFilter and passed to fetchRefreshedItem.
     */
    String refreshContext = null;

    // Set when an action is taken offline, so the screen is refreshed later.
    private boolean needsRefresh = false;
    /**
     * Set by markPending and read by isPending; this class never clears it.
     */
    private AtomicBoolean pendingFlag = new AtomicBoolean(false);

    @javax.inject.Inject
    FormTemplateViewModel(
            Application application,
            DocumentRepository repository,
            RestClient sdkSessionManager,
            OfflineModeManager offlineModeManager,
            DeepLinkHandler deepLinkHandler,
            javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider,
            javax.inject.Provider<ServerPropertiesPreferences> serverPreferencesProvider,
            ChartReportRepository chartReportRepository,
            FavoritesRepository favoritesRepository,
            ReportBodyBuilder reportBodyBuilder,
            javax.inject.Provider<EmptyStateCache> emptyStateCache,
            UiRulesProcessor rules,
            ClientRefreshManager clientRefreshManager,
            Logger logger,
            OfflineTransitionFeatureConditionHelper connectivityEligibilityHelper,
            EventActionRepository eventActionRepository,
            SdkHelper loader,
            SegmentSizeCalculator sizeCalculator,
            PendingWbaRegistry pendingWbaRegistry,
            NetworkConnectivityMonitor networkConnectivityMonitor,
            AccessibilityHelper debugToggle) {
        super(application,
                repository,
                sdkSessionManager,
                offlineModeManager,
                deepLinkHandler,
                analyticsProvider,
                serverPreferencesProvider,
                chartReportRepository,
                favoritesRepository,
                reportBodyBuilder,
                emptyStateCache,
                clientRefreshManager,
                logger,
                connectivityEligibilityHelper,
                eventActionRepository,
                pendingWbaRegistry, networkConnectivityMonitor);
        // The constructor forwards most dependencies to the parent view model and builds the
        // LiveData and observers used below.
        templateComparator = new TimestampComparator();
        this.debugToggle = debugToggle;
        alertState = new MutableLiveData<>(AlertState.NO_ALERT);
        alertModel = new MutableLiveData<>();
        primaryButton = new MutableLiveData<>();
        alertShown = new BooleanLiveData();
        // Emits true only while the alert state is NOT_VISITED.
        notVisitedLiveData = Transformations.map(alertState, alert -> alert == AlertState.NOT_VISITED);
        itemObserver = refreshedItem -> {
            // Loading is cleared on every emission, including ones the checks below ignore.
            loading.setValue(false);

            // Only a non-null refreshed item whose id matches this screen's itemId is applied.
            if (refreshedItem == null || refreshedItem.getItem() == null
                    || !TextUtils.equals(itemId, refreshedItem.getItemId())) {
                return;
            }

            // A refreshed item carries either an embedded full document, which goes through the
            // repository's rules before its template is used, or a bare embedded form.
            FullDocumentNetworkModel embeddedNetworkDocumentModel = refreshedItem.getItem().getEmbeddedFullDocumentNetworkModel();
            if (embeddedNetworkDocumentModel != null) {
                // In either shape the document id must match this screen's documentId, otherwise
                // the update belongs to another screen.
                if (documentId == null || !documentId.equals(embeddedNetworkDocumentModel.getId())) {
                    return;
                }

                // Clearing templateModel first makes setTemplateModel's equality check fail and
                // skips its timestamp comparison, since null is not Timestamped, so the refreshed
                // template is always applied.
                templateModel = null;
                documentRepository
                        .applyRules(embeddedNetworkDocumentModel)
                        .subscribe(networkDocumentModel -> setTemplateModel(networkDocumentModel.getTemplate()), Timber::e);
            } else {
                TemplateModel embeddedTemplateModel = refreshedItem.getItem().getEmbeddedForm();
                if (embeddedTemplateModel == null) {
                    return;
                }

                if (documentId == null || !documentId.equals(embeddedTemplateModel.getId())) {
                    return;
                }

                templateModel = null;
                setTemplateModel(embeddedTemplateModel);
            }
        };
        // Any emission of pending requests reloads the document, whatever its value.
        refreshObserver = object -> refreshDocument();
        formScreenObserver = formScreenTemplateModel -> {
            if (formScreenTemplateModel != null) {
                // A form-screen update is applied only when it has the same id as the current
                // template; the repository's form screen is cleared before the template is reset
                // and reapplied.
                if (templateModel != null && formScreenTemplateModel.getId().equals(templateModel.getId())) {
                    documentRepository.clearFormScreen();
                    templateModel = null;
                    setTemplateModel(formScreenTemplateModel);
                }
            }
        };
        this.rules = rules;
        this.transitionConditionHelper = connectivityEligibilityHelper;
        templateLoader = loader;
        this.sizeCalculator = sizeCalculator;
    }

    /**
     * Returns null, empty or "#"-prefixed codes unchanged; other codes are treated as keys into
     * the mapping, for example "accent" with {accent: "#112233"} gives "#112233", and a missing
     * key gives "". With a null mapping the key itself is returned.
     */
    private String resolveColor(Map<String, String> templateColorMapping, String colorCode) {
        if (TextUtils.isEmpty(colorCode) || colorCode.startsWith("#")) {
            return colorCode;
        }

        if (templateColorMapping != null) {
            colorCode = templateColorMapping.get(colorCode);
            if (colorCode == null) {
                colorCode = "";
            }
        }

        return colorCode;
    }

    /**
     * Only the first segment view's selected colors are cached; if the list is empty the previous
     * colors stay.
     */
    private void cacheSegmentStyle(SegmentedControl segmentedControl) {
        if (segmentedControl == null) {
            return;
        }

        minSegmentWidthDp = segmentedControl.getSegmentMinimumWidthInDP();
        segmentHeightDp = segmentedControl.getSegmentHeightInDP();

        if (!segmentedControl.getSegmentItemViews().isEmpty()) {
            SegmentItemView first = segmentedControl.getSegmentItemViews().get(0);
            selectedBackgroundColor = first.getSelectedBackgroundColorHexCode();
            selectedTextColor = first.getSelectedTextColorHexCode();
        }
    }

    /**
     * postValue lets this run from subscribe callbacks off the main thread; the state only moves
     * to NOT_VISITED if the alert has not already been visited.
     */
    private void showAlert(ScreenAlertModel alert) {
        alertModel.postValue(alert);
        alertIcon = alert.getIcon();
        alertShown.postValue(true);

        if (canShowAlert()) {
            alertState.postValue(AlertState.NOT_VISITED);
        }
    }

    /**
     * A VISITED state survives hiding; only NOT_VISITED falls back to NO_ALERT.
     */
    private void hideAlert() {
        alertModel.postValue(null);
        alertIcon = null;
        alertShown.postValue(false);

        if (alertState.getValue() == AlertState.NOT_VISITED) {
            alertState.postValue(AlertState.NO_ALERT);
        }
    }

    /**
     * Non-form templates leave the segment state untouched, and a form without a segmented control
     * keeps the previously cached segments while segmentVisible becomes false.
     */
    private void applyTemplate(TemplateModel model) {
        if (!(model instanceof FormScreenTemplateModel)) {
            return;
        }

        FormScreenTemplateModel formModel = (FormScreenTemplateModel) model;
        boolean isVisible = formModel.getSegmentedControl() != null;
        segmentVisible.postValue(isVisible);

        if (isVisible) {
            cacheSegmentStyle(formModel.getSegmentedControl());
            cacheSegmentItems(formModel);
            loadEmbeddedSegments(formModel.getEmbeddedTemplates());
        }
    }

    /**
     * Any state other than VISITED allows the alert to be marked NOT_VISITED.
     */
    private boolean canShowAlert() {
        return alertState.getValue() != AlertState.VISITED;
    }

    private void updateSegmentIndex() {
        // The index is pushed only while segments are visible and a navigator has been set.
        if (formNavigator != null && isSegmentVisible()) {
            formNavigator.setSegmentIndex(getSegmentIndex());
        }
    }

    /**
     * A null list keeps the previous items. For [A (sticky), B, C] the result is stickyItem A and
     * segmentItems [B, C], and getSegmentCount returns 3; only the first item is checked for
     * stickiness.
     */
    private void loadEmbeddedSegments(List<EmbeddedTemplate> embeddedTemplates) {
        if (embeddedTemplates == null) {
            return;
        }

        segmentItems.clear();
        for (EmbeddedTemplate template : embeddedTemplates) {
            segmentItems.add(template.getFormSegment());
        }

        if (segmentItems.size() > 0 && segmentItems.get(0).getIsSticky()) {
            stickyItem = segmentItems.remove(0);
            hasStickyItem = true;
        } else {
            stickyItem = null;
            hasStickyItem = false;
        }
    }

    /**
     * Every item view is cast to SegmentItemView, and a repeated id keeps the last view.
     */
    private void cacheSegmentItems(FormScreenTemplateModel model) {
        SegmentedControl control = model.getSegmentedControl();
        if (control == null) {
            return;
        }

        segmentItemsById.clear();
        for (ItemView itemView : control.getSegmentItemViews()) {
            segmentItemsById.put(itemView.getId(), (SegmentItemView) itemView);
        }
    }

    /**
     * Returns the offline manager's offline state as this screen's loading state.
     */
    public LiveData<Boolean> getLoadingState() {
        return offlineModeManager.getOfflineState();
    }

    public IconModel getAlertIcon() {
        return alertIcon;
    }

    public LiveData<ActionButtonModel> getPrimaryButtonLiveData() {
        return primaryButton;
    }

    @Override
    protected String getScreenName() {
        // An empty request context is reported as null, which makes onNoFilters skip the fetch.
        FormScreenTemplateModel template = (FormScreenTemplateModel) getTemplateModel();
        if (template == null) {
            return null;
        }

        String context = template.getRequestContext();
        return TextUtils.isEmpty(context) ? null : context;
    }

    public LiveData<ScreenAlertModel> getAlertLiveData() {
        return alertModel;
    }

    List<FormSegmentItem> getSegmentItems() {
        return segmentItems;
    }

    public int getSegmentCount() {
        // The sticky item counts as a segment, so two items plus a sticky one give 3.
        int count = segmentItems.size();
        return stickyItem != null ? count + 1 : count;
    }

    int getSegmentHeightPx(Context context) {
        // Passes -1 when no segmented control has been cached.
        return sizeCalculator.calculateHeight(context, segmentHeightDp);
    }

    @Override
    public void onActionClicked(ActionModel actionModel) {
        // Being offline flags the screen for refreshIfPending; the action is dispatched either way
        // with this screen's itemId.
        if (offlineModeManager.isOffline()) {
            needsRefresh = true;
        }

        dispatchAction(actionModel,
                null,
                getOverrideTitle(),
                getSubtitle(),
                null,
                itemId,
                null,
                null,
                false,
                null,
                null);
    }

    ItemView getSegmentItemView(String id) {
        return segmentItemsById.get(id);
    }

    List<SegmentItemView> getSegmentItemViews() {
        // Returns a copy in HashMap order, not template order, so callers cannot change the cache.
        return new ArrayList<>(segmentItemsById.values());
    }

    @Override
    public void triggerActionWithParams(ActionModel actionModel, List<? extends ParamValue<?>> params) {
        // Any in-flight alert request is cancelled before the action runs.
        cancelAlertRequest();

        // With an embedded redirect the action goes directly to actionManager, skipping the
        // offline flag and the parent's handling.
        if (hasEmbeddedRedirect) {
            actionManager.performModelAction(actionModel, params);
            return;
        }

        // When a secondary filter is set, the secondary document, params and filter are given to
        // actionManager as screen context first.
        if (secondaryFilter != null) {
            actionManager.setScreenContext(secondaryDocumentId, secondaryParams, secondaryFilter);
        }

        if (offlineModeManager.isOffline()) {
            needsRefresh = true;
        }
        super.triggerActionWithParams(actionModel, params);
    }

    int getSegmentWidthPx(Context context) {
        // The width accounts for every segment, including the sticky one.
        return sizeCalculator.calculateWidth(context, minSegmentWidthDp, getSegmentCount());
    }

    String getSelectedBackgroundColor(Map<String, String> mapping) {
        return resolveColor(mapping, selectedBackgroundColor);
    }

    String getSelectedTextColor(Map<String, String> mapping) {
        return resolveColor(mapping, selectedTextColor);
    }

    int getSegmentIndex() {
        return segmentIndex;
    }

    @Override
    protected void notifyActionManager() {
        // After the parent notifies the action manager, the document is reloaded.
        super.notifyActionManager();
        refreshDocument();
    }

    public ActionButtonModel getTopNavButton() {
        if (getFormTemplate() != null) {
            return findTopNavBarAction(getFormTemplate());
        }
        return null;
    }

    public IconModel getTopNavIcon() {
        // The top-nav lookup runs twice here, once to check and once to read the icon.
        if (getFormTemplate() != null && findTopNavBarAction(getFormTemplate()) != null) {
            return findTopNavBarAction(getFormTemplate()).getIconModel();
        }
        return null;
    }

    /** The template's button shown as the top navigation bar icon (ui location TOP_ICON). */
    private static ActionButtonModel findTopNavBarAction(FormScreenTemplateModel template) {
        // The button's ui location is upper-cased and compared exactly with
        // ButtonLocation.TOP_ICON's value; the first match is returned.
        if (template.getButtons() != null) {
            for (ActionButtonModel button : template.getButtons()) {
                if (button.getUiLocation() != null
                        && button.getUiLocation().toUpperCase().equals(ButtonLocation.TOP_ICON.getValue())) {
                    return button;
                }
            }
        }
        return null;
    }

    /** The template last applied to this screen. */
    private TemplateModel getLastTemplate() {
        return templateModel;
    }

    /** Shows the given template again without applying it (no segment or favourite work). */
    private void restoreTemplate(TemplateModel template) {
        if (template != null) {
            templateLiveData.postValue(template);
        }
    }

    public FormScreenTemplateModel getFormTemplate() {
        // Returns null rather than failing when the current template is not a form.
        TemplateModel template = getTemplateModel();
        if (template instanceof FormScreenTemplateModel) {
            return (FormScreenTemplateModel) template;
        }
        return null;
    }

    public BooleanLiveData getAlertShownLiveData() {
        return alertShown;
    }

    @Override
    protected void onNoFilters() {
        // Without a screen name nothing is fetched and loading is simply cleared.
        String screenName = getScreenName();
        if (screenName == null) {
            loading.setValue(false);
            return;
        }

        loading.setValue(true);
        // onErrorComplete turns errors into completion and doFinally clears loading in every
        // outcome; the emitted item is only logged here.
        disposables.add(documentRepository
                .fetchRefreshedItem(screenName, refreshContext, itemId)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .doFinally(() -> loading.setValue(false))
                .subscribe(item -> Timber.d("Successfully refreshed items"), RxErrorLogger::logError));
    }

    public void handleScreenAlert(TemplateModel template) {
        // Offline, an alert from the template itself is shown if isOfflineRedirectAlert accepts
        // it; otherwise the alert redirection, if any, is submitted to the repository.
        if (!(template instanceof FormScreenTemplateModel)) {
            return;
        }

        if (offlineModeManager.isOffline()) {
            ScreenAlertModel offlineAlert = ((FormScreenTemplateModel) template).getScreenAlertModel();
            if (isOfflineRedirectAlert(offlineAlert)) {
                showAlert(offlineAlert);
                return;
            }
        }

        ScreenAlertRedirectionModel alertRedirection = ((FormScreenTemplateModel) template).getScreenAlertRedirectionModel();
        if (alertRedirection != null) {
            alertDisposable = documentRepository.submitScreenAlert(alertRedirection).subscribe(
                    response -> {
                        ScreenAlertModel alert = response.getAlert();
                        // A returned alert is shown only if its primary button is not hidden; a
                        // missing or hidden alert hides the current one, and an error leaves the
                        // alert state as it was.
                        if (alert != null && !alert.getPrimaryButton().isHidden()) {
                            showAlert(alert);
                            return;
                        }
                        hideAlert();
                    },
                    error -> Timber.e(error, "Error fetching alerts"));
        }
    }

    public void triggerTopNavAction() {
        if (getFormTemplate() != null) {
            ActionButtonModel button = findTopNavBarAction(getFormTemplate());
            if (button != null && button.getActionModel() != null) {
                // Routing through onActionClicked means the offline refresh flag also applies to
                // the top-nav action.
                onActionClicked(button.getActionModel());
            }
        }
    }

    void initializeTemplate(
            String selectedParamId,
            List<? extends ParamValue<?>> paramValues,
            ParameterData parameterData,
            String defaultTitle,
            String documentId,
            String parentId,
            String subtitle,
            String filter) {
        // Auto-load is turned off before the parent load, and the two forever-observers registered
        // after it are removed in onCleared.
        setAutoLoad(false);
        super.loadDocumentWithFavorite(selectedParamId,
                paramValues,
                parameterData,
                defaultTitle,
                documentId,
                true,
                filter);
        // A non-null filter marks the screen as an embedded redirect for triggerActionWithParams.
        hasEmbeddedRedirect = filter != null;
        documentRepository.getPendingRequests().observeForever(refreshObserver);
        documentRepository.getFormScreenLiveData().observeForever(formScreenObserver);
        setSubtitle(subtitle);
        itemId = parentId;
    }

    void initWithLoader(String templateId, String subtitle) {
        // Replaces the document source with one backed by templateLoader, then reloads through it.
        documentSource = new ResultLiveDataHolder<>(() -> templateLoader.fetchFullDocument(templateId, subtitle));
        refreshDocument();
    }

    void loadEmbeddedDocument(
            FullDocumentNetworkModel networkDocumentModel,
            String selectedParamId,
            List<ParamValue<?>> paramValues,
            String defaultTitle,
            String documentId,
            String parentId,
            String subtitle,
            String filter,
            String navFilter) {
        // Once rules are applied, the arguments are passed to setupTemplate shifted: documentId
        // fills its parentId slot and parentId fills selectedItemId, which becomes itemId.
        documentDisposable = documentRepository
                .applyRules(networkDocumentModel)
                .subscribe(networkDocumentModelApplied -> setupTemplate(networkDocumentModelApplied.getContent().getTemplate(),
                        selectedParamId,
                        paramValues,
                        defaultTitle,
                        documentId,
                        parentId,
                        subtitle,
                        filter,
                        navFilter), RxErrorLogger::logError);
    }

    void setupTemplate(
            TemplateModel template,
            String selectedParamId,
            List<ParamValue<?>> paramValues,
            String defaultTitle,
            String parentId,
            String selectedItemId,
            String subtitle,
            String filter,
            String navFilter) {
        // Only form templates supply a request context; other templates pass null.
        String requestContext = (template instanceof FormScreenTemplateModel)
                ? ((FormScreenTemplateModel) template).getRequestContext()
                : null;
        // The document is registered with the parent before setTemplateModel runs and before
        // itemObserver is registered under documentId.
        super.setDocumentWithParams(template.getId(), null, requestContext, parentId);
        setTemplateModel(template);
        setSecondaryDocument(selectedParamId, paramValues, defaultTitle);
        // The filter argument, not subtitle, is used as the subtitle; subtitle is stored in
        // contextId.
        setSubtitle(filter);
        itemId = selectedItemId;
        contextId = subtitle;
        refreshContext = navFilter;

        // This forever-observer is removed in onCleared through removeRefreshedItemObserver with
        // documentId.
        documentRepository.getRefreshedItemSubject(documentId).observeForever(itemObserver);
    }

    /**
     * Accepts an alert only if its primary button has an action available offline, that action
     * redirects to a document id, and the button is not hidden; a null alert, button or action
     * gives false.
     */
    public boolean isOfflineRedirectAlert(ScreenAlertModel alert) {
        if (alert == null || alert.getPrimaryButton() == null || alert.getPrimaryButton().getActionModel() == null) {
            return false;
        }

        boolean isOfflineAvailable = alert.getPrimaryButton().getActionModel().isAvailableOffline();
        // Only a RedirectionActionModel counts as a redirect; its redirection is assumed
        // non-null.
        boolean isRedirect = alert.getPrimaryButton().getActionModel() instanceof RedirectionActionModel
                && ((RedirectionActionModel) alert.getPrimaryButton().getActionModel())
                .getRedirection()
                .getRedirectedDocumentId() != null;

        return isOfflineAvailable && isRedirect && !alert.getPrimaryButton().isHidden();
    }

    @Override
    public Unit onRefreshRequested(ScreenRefreshEvent event) {
        // Content is refreshed before the parent handles the event.
        refreshContent();
        return super.onRefreshRequested(event);
    }

    boolean hasStickyItemFlag() {
        return hasStickyItem;
    }

    public boolean isPending() {
        return pendingFlag.get();
    }

    public void markAlertVisited() {
        alertState.postValue(AlertState.VISITED);
        // The primary button is cleared only while an alert is held.
        if (alertModel.getValue() != null) {
            primaryButton.postValue(null);
        }
    }

    void refreshContent() {
        // In filter mode the whole document is reloaded; otherwise only the refreshed item is
        // fetched.
        if (filterMode) {
            refreshDocument();
        } else {
            onNoFilters();
        }
    }

    @Override
    public void setTemplateModel(TemplateModel template) {
        // A null template, or one equal to the current one while debug is off, just re-posts the
        // last template without applying it again.
        if (template == null || (!debugToggle.isDebugEnabled() && template.equals(templateModel))) {
            restoreTemplate(getLastTemplate());
            return;
        }

        // Online, a Timestamped template older than the current one is dropped without re-posting
        // anything; offline, timestamps are ignored.
        if (!offlineModeManager.isOffline() && template instanceof Timestamped && templateModel instanceof Timestamped
                && templateComparator.compare((Timestamped) template, (Timestamped) templateModel) < 0) {
            return;
        }

        // Segments are applied and analytics gets the document metadata before the parent stores
        // the template.
        applyTemplate(template);
        DocumentMetadata metadata = documentRepository.getDocumentMetadata(documentId);
        analyticsProvider.get().setDocumentContext(metadata);
        super.setTemplateModel(template);
    }

    public void showPrimaryButton(TemplateModel template) {
        if (!(template instanceof FormScreenTemplateModel)) {
            return;
        }

        // Mirrors handleScreenAlert but only posts the primary button; a hidden or missing alert
        // leaves the button as it was.
        if (offlineModeManager.isOffline()) {
            ScreenAlertModel alert = ((FormScreenTemplateModel) template).getScreenAlertModel();
            if (isOfflineRedirectAlert(alert)) {
                primaryButton.postValue(alert.getPrimaryButton());
                return;
            }
        }

        ScreenAlertRedirectionModel redirect = ((FormScreenTemplateModel) template).getScreenAlertRedirectionModel();
        if (redirect != null) {
            alertDisposable = documentRepository.submitScreenAlert(redirect).subscribe(
                    response -> {
                        ScreenAlertModel alert = response.getAlert();
                        if (alert != null && !alert.getPrimaryButton().isHidden()) {
                            primaryButton.postValue(alert.getPrimaryButton());
                        }
                    },
                    error -> Timber.e(error, "Error fetching alerts"));
        }
    }

    @Override
    protected void updateNetworkSource(boolean isOnline) {
        // offlineState is set to true whatever isOnline is.
        offlineState.setValue(Boolean.TRUE);
    }

    public void refreshIfPending() {
        // This runs only when offline, an offline action flagged a refresh, and the transition
        // helper reports not eligible.
        if (!offlineModeManager.isOffline() || !needsRefresh || transitionConditionHelper.isEligible()) {
            return;
        }

        // The flag is cleared before fetching so one offline action triggers at most one refresh.
        needsRefresh = false;
        onNoFilters();
    }

    public void hideAlertAndDisableLoading() {
        // Only clears the repository's busy flag; the alert state is not touched.
        documentRepository.setBusy(false);
    }

    public void markPending() {
        pendingFlag.set(true);
    }

    void setSegmentIndex(int index) {
        // The index is stored, then pushed to formNavigator if segments are visible.
        segmentIndex = index;
        updateSegmentIndex();
    }

    @Override
    public Single<FullDocumentNetworkModel> createDocumentSource() {
        // With a favorite id, offline loads the stored favorite document, while online fetches the
        // favorite screen with the query parameters; without a favorite the parent's source is
        // used.
        if (offlineModeManager.isOffline() && getFavoriteId() != null) {
            return documentRepository.fetchFavoriteDocument(documentId, getFavoriteId());
        }

        if (getFavoriteId() != null) {
            return documentRepository.fetchFavoriteScreen(getFavoriteId(), queryParameters);
        }
        return super.createDocumentSource();
    }

    boolean shouldShowAlert() {
        // True only while an alert is held and markAlertDismissed has not run.
        return !alertDismissed && alertModel.getValue() != null;
    }

    public boolean isOnline() {
        // Reports the repository's refreshing state.
        return documentRepository.isRefreshing();
    }

    public void trackScreen(String id) {
        AppseeAnalyticsTracker tracker = analyticsProvider.get();
        if (tracker != null) {
            // The template's title is used as both screen name and title, and its id as the
            // session id; metadata is looked up by the given id.
            BaseTemplateModel template = (FormScreenTemplateModel) getTemplateModel();
            if (template != null) {
                tracker.setScreenName(template.getTitle());
                tracker.setScreenTitle(template.getTitle());
                tracker.setSessionId(template.getId());
            }

            DocumentMetadata metadata = documentRepository.getDocumentMetadata(id);
            tracker.loadAppScopeInfo(id, metadata);
            if (metadata != null) {
                tracker.setScreenType(metadata.getAnalyticsScreenType());
            }
        }
    }

    @Override
    protected void onCleared() {
        Timber.d("#onCleared");
        // Each observer registered with observeForever is removed here, and the held subscriptions
        // are disposed before the parent clears its own.
        documentRepository.removeRefreshedItemObserver(documentId, itemObserver);
        documentRepository.getPendingRequests().removeObserver(refreshObserver);
        documentRepository.getFormScreenLiveData().removeObserver(formScreenObserver);

        if (documentDisposable != null && !documentDisposable.isDisposed()) {
            documentDisposable.dispose();
        }
        if (alertDisposable != null && !alertDisposable.isDisposed()) {
            alertDisposable.dispose();
        }
        super.onCleared();
    }

    void markAlertDismissed() {
        alertDismissed = true;
    }

    public void cancelAlertRequest() {
        if (alertDisposable != null && !alertDisposable.isDisposed()) {
            alertDisposable.dispose();
        }
    }

    public LiveData<Boolean> getNotVisitedLiveData() {
        return notVisitedLiveData;
    }

    FormSegmentItem getStickyItem() {
        return stickyItem;
    }

    @Override
    public List<ParamValue<?>> getParamValues() {
        // Overrides the parent to report no parameter values.
        return null;
    }

    boolean isSegmentVisible() {
        // Treats a null value as not visible; it reads the current value, so a posted update not
        // yet dispatched is not seen.
        return segmentVisible.getValue() != null && segmentVisible.getValue();
    }

    LiveData<Boolean> getSegmentVisibleLiveData() {
        return segmentVisible;
    }

    @Override
    protected RecordInfo getRecordInfo() {
        // Non-form templates have no record info.
        if (!(templateModel instanceof FormScreenTemplateModel)) {
            return null;
        }
        return ((FormScreenTemplateModel) templateModel).getRecordInfo();
    }
}
