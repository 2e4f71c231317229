/*
 * Extends DocumentViewModel for the cells screen, passing all its dependencies to the parent and
 * adding LiveData that the screen's binding observes. That LiveData covers a loading flag, a
 * trigger fired when there are no filters, whether the footer has content, and whether a template
 * is applied. Callers first load a document with loadWithParams or loadTemplateWithParams, which
 * set the parent's document, the loading flag, the secondary document and the subtitle. Actions
 * then go to the parent's dispatchAction, either from a click or from executeAction with
 * parameters.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.events.EventActionRepository;
import app.resources2.OfflineModeManager;
import app.documents.DocumentViewModel;
import app.offline.OfflineTransitionFeatureConditionHelper;
import app.livedata.TriggerLiveData;
import app.screens.Logger;
import refresh.ClientRefreshManager;

import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;

import java.util.List;

public class CellsViewModel extends DocumentViewModel {

  @javax.inject.Inject
  CellsViewModel(
      Application application,
      DocumentRepository documentRepository,
      RestClient sdkClient,
      OfflineModeManager connectivity,
      DeepLinkHandler deepLinkHandler,
      javax.inject.Provider<AppseeAnalyticsTracker> appseeAnalyticsTracker,
      javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesPreferences,
      ChartReportRepository chartReportRepository,
      javax.inject.Provider<EmptyStateCache> emptyStateTracker,
      ClientRefreshManager clientRefreshManager,
      Logger logger,
      OfflineTransitionFeatureConditionHelper offlineTransitionFeatureConditionHelper,
      EventActionRepository eventActionRepository,
      PendingWbaRegistry pendingWbaRegistry,
      NetworkConnectivityMonitor networkConnectivityMonitor) {
    // Passes every dependency through unchanged, with null in the ninth position, a parent
    // parameter this view model never supplies.
    super(application,
            documentRepository,
            sdkClient,
            connectivity,
            deepLinkHandler,
            appseeAnalyticsTracker,
            serverPropertiesPreferences,
            chartReportRepository,
            null,
            emptyStateTracker,
            clientRefreshManager,
            logger,
            offlineTransitionFeatureConditionHelper,
            eventActionRepository,
            pendingWbaRegistry,
            networkConnectivityMonitor);
  }

  /**
   * Loading flag for the screen. getLoading and getIsLoading both return this same object, and its
   * value stays unset until setLoadingValue is called.
   */
  private final MutableLiveData<Boolean> loading3 = new MutableLiveData<>();
  /**
   * Fired each time the parent reports there are no filters.
   */
  private final TriggerLiveData events = new TriggerLiveData();
  /** The footer has buttons to show (read by the screen's binding as hasContent). */
  private final MutableLiveData<Boolean> hasContent = new MutableLiveData<>(false);
  /** A template has been applied, so an empty screen is really empty. */
  private final MutableLiveData<Boolean> isLoaded = new MutableLiveData<>(false);
  private boolean headerVisibilityChanged;

  /**
   * Only stored and returned here.
   */
  private PendingAction pendingAction;

  /**
   * Passes the override title and subtitle together with the actionId stored by loadWithParams.
   * actionId is null if no load has set it.
   */
  @Override
  public void onActionClicked(ActionModel action) {
    dispatchAction(action, null, getOverrideTitle(), getSubtitle(), null, actionId, null, null, false,
            null, null);
  }

  protected String actionId = null;

  @Override
  protected void onNoFilters() {
    events.trigger();
  }

  @Override
  protected void updateLoadingState(boolean isLoading) {
    super.updateLoadingState(isLoading);
  }

  /**
   * isLoaded follows the template: non-null sets it true, null sets it false. The current
   * inherited loading value is then pushed through updateLoadingState, which here only defers to
   * the parent.
   */
  @Override
  public void setTemplateModel(TemplateModel tpl) {
    super.setTemplateModel(tpl);
    isLoaded.setValue(tpl != null);
    updateLoadingState(loading.isTrue());
  }

  public MutableLiveData<Boolean> getLoading() {
    return this.loading3;
  }

  public TriggerLiveData getEvents() {
    return events;
  }

  public MutableLiveData<Boolean> getIsLoading() {
    return this.loading3;
  }

  public MutableLiveData<Boolean> getHasContent() {
    return hasContent;
  }

  public MutableLiveData<Boolean> getIsLoaded() {
    return isLoaded;
  }

  /**
   * Sets hasContent, which the binding reads to decide whether the footer shows.
   */
  void setFooterVisible(boolean footerVisible) {
    hasContent.setValue(footerVisible);
  }

  void setHeaderVisibilityChanged(boolean headerVisibilityChanged) {
    this.headerVisibilityChanged = headerVisibilityChanged;
  }

  /**
   * Runs an action of this document; offlineRequestKey is the cache key of the document a
   * redirection opens, so it can be served offline.
   */
  void executeAction(ActionModel action, List<? extends ParamValue<?>> params, String offlineRequestKey) {
    dispatchAction(action, null, documentId, recordSysId, null, null, params, null, false,
            offlineRequestKey, null);
  }

  PendingAction getPendingAction() {
    return pendingAction;
  }

  /**
   * Sets the parent's document first, then the loading flag, the secondary document keyed by
   * overrideTemplateId, the displayed subtitle, and finally the actionId that later clicks send.
   */
  void loadWithParams(String id, String overrideTemplateId, List<? extends ParamValue<?>> initialParams, String overrideTitle, String subTitle, String displaySubtitle, String actionId, boolean isLoading) {
    super.setDocument(id, initialParams, null, overrideTitle, subTitle, false);
    setLoadingValue(isLoading);
    setSecondaryDocument(overrideTemplateId, initialParams, null);
    setSubtitle(displaySubtitle);
    this.actionId = actionId;

  }

  /**
   * tpl must be non-null, since its id is read first. The template is applied last, so isLoaded
   * turns true only after the document, loading flag, secondary document and subtitle are in
   * place.
   */
  void loadTemplateWithParams(TemplateModel tpl, String scopeId, List<? extends ParamValue<?>> initialParams, String overrideTitle, String subTitle, String displaySubtitle, boolean isLoading) {
    super.setDocumentWithParams(tpl.getId(), initialParams, overrideTitle, subTitle);
    setLoadingValue(isLoading);
    setSecondaryDocument(scopeId, initialParams, overrideTitle);
    setSubtitle(displaySubtitle);
    setTemplateModel(tpl);

  }

  public void setLoadingValue(boolean isLoading) {
    this.loading3.setValue(isLoading);
  }

  void setPendingAction(PendingAction pendingAction) {
    this.pendingAction = pendingAction;
  }
}
