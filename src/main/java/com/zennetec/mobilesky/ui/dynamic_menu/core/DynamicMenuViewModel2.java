/*
 * Backs the tabs screen by placing tab, debug-trace, offline, popup and action sources behind one
 * ViewModel. Tab data and selection are delegated to the injected DynamicMenuViewModel, trace
 * texts are mapped from DebugTraceRepository, and combinedState merges the debug-drawer flag with
 * the offline flag. Actions run through an ActionHandlingComposition and an EventActionHandler
 * built on demand from the current actionManager, which stays null until attachActionManager runs.
 * All Rx work goes into one CompositeDisposable that onCleared disposes. Whether to ask for
 * do-not-disturb access comes from two injected flags, the NotificationManager and stored prompt
 * markers.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.app.NotificationManager;
import android.content.res.Resources;
import android.graphics.Rect;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.action.EventActionHandler;
import app.activity.ActivityHostFactory;
import app.events.EventActionRepository;
import app.inject.NotificationSettingsRepository;
import app.language2.CustomLanguageRepository;
import app.livedata.IntLiveData;
import app.locale.LocaleStringFormatter;
import app.navigation4.PhoneActionResolver;
import app.navigation4.PhoneActionResult;
import app.prefs.CriticalNotificationPreferences;
import app.resources2.OfflineModeManager;
import app.toolbar.MenuProvider2;

import comments.FragmentStateRegistry;
import comments.ParameterScreenState;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.mobilesky.ui.documents.PhoneNumberOptionsFragment;
import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.utils.ScreenPresenter;
import com.zennetec.mobilesky.utils.ActionEventHandler;
import com.zennetec.mobilesky.utils.ActionHandlingComposition;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.auth.BravoTecReason;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.UnsavedChangesConfirmationDialogInfo;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;
import com.zennetec.sdk.rest.models.general.Phone;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import talronor.DebugDrawerState;
import talronor.DebugTrace;
import talronor.DebugTraceRepository;
import talronor.TraceState;

import documents.templates.actions.PopupController2;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import datavisualization.DataVisualizationContractState;
import datavisualization.ScreenEvent;
import datavisualization.ScreenStateProvider;

import dagger.Lazy;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;

import io.reactivex.rxjava3.subjects.PublishSubject;

import io.reactivex.rxjava3.functions.Action;
import logging.RxErrorLogger;

/**
 * View model of the tabs screen: tab bar state, popups, offline and debug tracking,
 * and action handling.
 */
public class DynamicMenuViewModel2 extends ViewModel implements MenuProvider2, ActionEventHandler {
  /**
   * Source of tab bar state, selection and stacks; most tab getters here only forward to it.
   */
  final DynamicMenuViewModel tabRepository;
  private final DebugTraceRepository documentViewModel;
  private final OfflineModeManager connectivity;
  private final Resources resources;
  private final ScreenStateProvider screenStateProvider;
  private final LiveData<DataVisualizationContractState> screenState;
  private final NotificationSettingsRepository linkResolver;
  private final EventActionRepository preferences;
  private final CrossInstanceRouter crossInstanceHelper;
  private final Lazy<ScreenPresenter> bannerProvider;
  /**
   * True only while the debug-drawer flag is on and the app is not offline; it gets a value only
   * after a source emits to an active observer.
   */
  private final MediatorLiveData<Boolean> combinedState = new MediatorLiveData<>();
  /**
   * Has no initial value; checkLinkRedirect only ever sets it to true.
   */
  private final MutableLiveData<Boolean> redirectInProgress = new MutableLiveData<>();
  private final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Starts false; refreshPendingAction sets it to true when event handling completes.
   */
  private final MutableLiveData<Boolean> actionInFlight = new MutableLiveData<>(false);
  FragmentStateRegistry fragmentStateRegistry;
  /**
   * requiresDndAccess gates needsDndPermission entirely, while requiresOnlineAccess enables its
   * repeat-prompt branch.
   */
  boolean requiresDndAccess;
  boolean requiresOnlineAccess;
  /**
   * Read on every check, so changes to the stored prompt markers are seen; a null result is
   * treated as no markers.
   */
  Provider<CriticalNotificationPreferences> sessionProvider;
  NotificationManager notificationManager;
  private PendingWbaRegistry actionContext;
  private final TabBarRepository documentRepository;
  private final RestClient sdkClient;
  private final PhoneActionResolver phoneOptionsFactory;
  private final CustomLanguageRepository featureSwitches;
  private PopupController2 popupManager;
  private ActionManager actionManager;
  /**
   * isOnline holds the latest debug-drawer value and isOffline the latest offline value; both feed
   * updateCombinedState.
   */
  private boolean isOnline;
  private boolean isOffline;
  private int selectedTabIndex = 0;

  @Inject
  DynamicMenuViewModel2(
      DynamicMenuViewModel tabRepository,
      DebugDrawerState debugDrawerState,
      DebugTraceRepository documentViewModel,
      OfflineModeManager offlineModeManager,
      Resources resources,
      ScreenStateProvider screenStateProvider,
      NotificationSettingsRepository linkResolver,
      EventActionRepository preferences,
      CrossInstanceRouter crossInstanceHelper,
      Lazy<ScreenPresenter> bannerProvider,
      ActivityHostFactory activityHostFactory,
      boolean requiresDndAccess,
      boolean requiresOnlineAccess,
      Provider<CriticalNotificationPreferences> sessionProvider,
      NotificationManager notificationManager,
      TabBarRepository documentRepository,
      RestClient sdkClient,
      PhoneActionResolver phoneOptionsFactory,
      PendingWbaRegistry actionContext,
      FragmentStateRegistry fragmentStateRegistry,
      CustomLanguageRepository featureSwitches) {
    super();
    this.fragmentStateRegistry = fragmentStateRegistry;
    this.tabRepository = tabRepository;
    this.documentViewModel = documentViewModel;
    // Seeded here so that a debug-drawer emission arriving before the first offline emission
    // already combines with the current offline value.
    this.isOffline = offlineModeManager.isOffline();
    this.connectivity = offlineModeManager;
    this.resources = resources;
    this.screenStateProvider = screenStateProvider;
    this.screenState = screenStateProvider.getState();

    this.combinedState.addSource(debugDrawerState.getDebugDrawerOnLiveData(), b -> {
      this.isOnline = b;
      this.updateCombinedState();
    });
    this.combinedState.addSource(offlineModeManager.getOfflineState(), b -> {
      this.isOffline = b;
      this.updateCombinedState();
    });
    this.linkResolver = linkResolver;
    this.crossInstanceHelper = crossInstanceHelper;
    this.preferences = preferences;
    this.bannerProvider = bannerProvider;

    // One controller bound to TabsActivity is shared by getPopups, getPopupManager and every
    // action composition.
    this.popupManager = activityHostFactory.create(TabsActivity.class);

    this.requiresDndAccess = requiresDndAccess;
    this.requiresOnlineAccess = requiresOnlineAccess;
    this.sessionProvider = sessionProvider;
    this.notificationManager = notificationManager;
    this.documentRepository = documentRepository;
    this.sdkClient = sdkClient;
    this.phoneOptionsFactory = phoneOptionsFactory;
    this.actionContext = actionContext;
    this.featureSwitches = featureSwitches;
  }

  /**
   * Reports whether the repeat DND prompt was marked shown; no preferences gives false.
   */
  private boolean isSessionExpired() {
    CriticalNotificationPreferences session = this.sessionProvider.get();
    if (session == null) {
      return false;
    }
    return session.isPromptForDndPermissionShown();
  }

  private void updateCombinedState() {
    this.combinedState.setValue(this.isOnline && !this.isOffline);
  }

  /**
   * A REDIRECTION action is cast to RedirectionActionModel and counts only when it targets an ALP
   * or a document; any other type counts only when it is LINK.
   */
  public boolean isNavigableAction(ActionModel action) {
    ActionType type = action.getType();

    if (type == ActionType.REDIRECTION) {
      Redirection.RedirectionType candidate = ((RedirectionActionModel)action).getRedirection().getType();
      return candidate == Redirection.RedirectionType.TO_ALP
              || candidate == Redirection.RedirectionType.TO_DOCUMENT;
    } else {
      return type == ActionType.LINK;
    }
  }

  /**
   * Builds a fresh EventActionHandler from the current actionManager and a new action service.
   * Completion sets actionInFlight to true on the main thread, and errors are only logged.
   */
  public void refreshPendingAction() {
    Disposable handleEvent = new EventActionHandler(
            this.documentRepository,
            this.preferences,
            this.popupManager,
            this.getActionService(),
            this.actionManager,
            AndroidSchedulers.mainThread(),
            Schedulers.io())
            .handleEvent().observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(() -> {
              this.actionInFlight.setValue(true);
            })
            .subscribe(() -> {
              // Do nothing
            }, RxErrorLogger::logError);
    // Kept so that onCleared disposes it together with the view model.
    disposables.add(handleEvent);
  }

  public void reportCustomMapFragmentState(Boolean attached) {
    ScreenEvent event = attached ? ScreenEvent.CustomMapParentFragmentAttached
            : ScreenEvent.CustomMapParentFragmentDetached;
    this.screenStateProvider.dispatch(event);
  }

  /**
   * The keyboard counts as open when the area below the visible frame exceeds 15% of the screen
   * height. Example: height 2000 and bottom 1400 give 600 > 300, so KeyboardOpen; bottom 1850
   * gives 150, so KeyboardClosed.
   */
  public void onKeyboardVisibilityChanged(Rect screenBounds, int screenHeight) {
    int hiddenPartHeight = screenHeight - screenBounds.bottom;
    boolean isKeyboardVisible = hiddenPartHeight > screenHeight * 0.15;

    ScreenEvent event = isKeyboardVisible ? ScreenEvent.KeyboardOpen
            : ScreenEvent.KeyboardClosed;
    screenStateProvider.dispatch(event);
  }

  public List<TabModel> getTabModels() {
    return this.tabRepository.getTabModels();
  }

  BottomTabsSnapshot getCurrentTabSnapshot() {
    return this.tabRepository.createSnapshot();
  }

  public CrossInstanceRouter.SwitchResult createCrossInstanceRequest(CrossInstanceData data) {
    return this.crossInstanceHelper.route(data);
  }

  LiveData<ScreenState> getCurrentScreenState() {
    return this.tabRepository.getSelectedScreenState();
  }

  /**
   * Null when no tab is selected.
   */
  AppScopeInfo getAppScopeInfo() {
    Tab tab = this.tabRepository.getSelectedTab();
    if (tab != null) {
      return tab.appScopeInfo;
    }
    return null;
  }

  /**
   * Each call returns a new mapped LiveData, which is true while the tab collection holds null.
   */
  public LiveData<Boolean> isTabMissing() {
    return Transformations.map(
        this.tabRepository.getTabCollection(),
        value -> value == null);
  }

  /**
   * Shows "--" until a trace has been recorded.
   */
  public LiveData<String> getTabTitle() {
    return Transformations.map(
        this.documentViewModel.getLatestTraceLiveData(),
        trace -> {
          if (trace == null) {
            return "--";
          }

          return trace.getDisplayName();
        });
  }

  /**
   * Falls back to "--" when there is no trace or the trace has no duration; otherwise it formats
   * the milliseconds through a string resource.
   */
  public LiveData<String> getDurationText() {
    return Transformations.map(
        this.documentViewModel.getLatestTraceLiveData(),
        trace -> {
          if (trace == null) {
            return "--";
          }

          Long duration = trace.getDuration();
          if (duration == null) {
            return "--";
          }

          return LocaleStringFormatter.INSTANCE.getStringFromResources(
            DynamicMenuViewModel2.this.resources,
            R.string.performance_time_duration_milliseconds,
            duration);
        });
  }

  public DebugTrace getDocumentState() {
    return this.documentViewModel.getLatestTrace();
  }

  PublishSubject<TabBarModel> getTabBarSource() {
    return this.tabRepository.getTabBarSubject();
  }

  public LiveData<List<PopupUiModel>> getPopups() {
    return this.popupManager.getPopups();
  }

  public PopupController2 getPopupManager() {
    return this.popupManager;
  }

  LiveData<ActionButtonModel> getActionButton() {
    return this.tabRepository.getActionButton();
  }

  /**
   * A non-empty ALP id wins over a document id. A document needs metadata from the given
   * repository, otherwise the result is null. Input values that are not ParamValue instances are
   * dropped, and paramValues stays null when there is no parameter data or no input map. With
   * neither id set, the result is null.
   */
  public DestinationScreen createDestinationScreen(
      RedirectionActionModel nav,
      DocumentRepository context) {
    Redirection.Destination destination = nav.getRedirection().getDestination();
    if (destination == null) {
      return null;
    }

    String alpId = destination.getAlpId();
    if (alpId != null && !alpId.isEmpty()) {
      return new DestinationScreen.AlpDestinationScreen(alpId);
    }

    String documentId = destination.getDocumentId();
    if (documentId != null && !documentId.isEmpty()) {
      DocumentMetadata metaData = context.getDocumentMetadata(documentId);
      if (metaData != null) {
        List<ParamValue<?>> paramValues = null;
        if (nav.getParameterData() != null && nav.getParameterData().getInputValues() != null) {
          paramValues = nav.getParameterData().getInputValues().values().stream()
              .filter((unwrapped) -> unwrapped instanceof ParamValue<?>)
              .map((iv) -> (ParamValue<?>)iv)
              .collect(Collectors.toList());
        }

        return new DestinationScreen.DocumentDestinationScreen(
            metaData,
            paramValues,
            nav.getParameterData(),
            nav.getDocumentId(),
            destination.getItemId(),
            null,
            null,
            null,
            null);
      }
    }

    return null;
  }

  IntLiveData getSelectedTabIndexLiveData() {
    return this.tabRepository.getSelectedIndex();
  }

  /**
   * Current value only; it may be null before the repository publishes a tab bar.
   */
  TabBarState getTabBarValue() {
    return this.tabRepository.getTabCollection().getValue();
  }

  LiveData<TabBarState> getTabBarLiveData() {
    return this.tabRepository.getTabCollection();
  }

  Tab getTabAt(int index) {
    return this.tabRepository.getTabAt(index);
  }

  public Tab findTab(String key) {
    return this.tabRepository.findTabByTag(key);
  }

  public LiveData<DataVisualizationContractState> getScreenState() {
    return this.screenState;
  }

  /**
   * Returns an empty list, not null, while the tab bar has no state.
   */
  List<Tab> getTabs() {
    if (this.getTabBarLiveData().getValue() == null) {
      return new ArrayList<>();
    }
    return this.getTabBarLiveData().getValue().getTabs();
  }

  /**
   * The provider reads the selected stack each time it is invoked, not at the time provideMenu is
   * called.
   */
  @Override
  public Provider<ScreenStackManager> provideMenu() {
    return () -> { return this.tabRepository.getSelectedStack(); };
  }

  /**
   * Null when no stack is selected; otherwise whatever the stack's screen-state LiveData currently
   * holds, which may also be null.
   */
  public ScreenState getSelectedTab() {
    ScreenStackManager tab = this.tabRepository.getSelectedStack();
    return tab != null ? tab.getCurrentScreenState().getValue() : null;
  }

  /**
   * The first call creates the ScreenPresenter through the Lazy, and later calls reuse it.
   */
  public kotlin.Pair<BravoTecReason.BannerType, String> getBannerState() {
    return this.bannerProvider.get().getBannerState();
  }

  public PhoneActionResult createPhoneOptions(PhoneNumberOptionsFragment.PhoneNumberOption option, Phone phone) {
    return this.phoneOptionsFactory.resolve(option, phone);
  }

  public void reportScreenEvent(ScreenEvent event) {
    this.screenStateProvider.dispatch(event);
  }

  /**
   * Dereferences the manager, so it must be non-null; the manager also receives actionContext as
   * its chat session source.
   */
  public void attachActionManager(ActionManager manager) {
    this.actionManager = manager;
    this.actionManager.setChatSessionSource(this.actionContext);
  }

  public LiveData<Boolean> getOfflineState() {
    return this.connectivity.getOfflineState();
  }

  public LiveData<Boolean> getCombinedState() {
    return this.combinedState;
  }

  /**
   * True once the first DND prompt was marked shown; no preferences gives false.
   */
  public boolean hasSessionAccess() {
    CriticalNotificationPreferences session = this.sessionProvider.get();
    if (session == null) {
      return false;
    }
    return session.isFirstPromptForDndPermissionShown();
  }

  @Override
  public CompositeDisposable getCompositeDisposable() {
    return this.disposables;
  }

  /**
   * False without a trace; otherwise true only while the latest trace is IN_PROGRESS.
   */
  public LiveData<Boolean> getDocumentInProgress() {
    return Transformations.map(
        this.documentViewModel.getLatestTraceLiveData(),
        trace -> {
          if (trace == null) {
            return false;
          }

          return trace.getState() == TraceState.IN_PROGRESS;
        });
  }

  public LiveData<Boolean> getActionInFlight() {
    return this.actionInFlight;
  }

  /**
   * Returns a new composition on each call, capturing actionManager as it is at that moment.
   */
  @Override
  public ActionHandlingComposition getActionService() {
    return new ActionHandlingComposition(
            this.actionManager,
            this.preferences,
            this.popupManager,
            Schedulers.io(),
            AndroidSchedulers.mainThread(),
            this.connectivity,
            this.sdkClient);
  }

  public void openAction(
      ActionModel model,
      String documentId,
      String documentTitle,
      String location,
      Action trigger,
      String record,
      List<? extends ParamValue<?>> sysIds,
      ParameterData inputs,
      boolean errors,
      String source,
      String title
  ) {
    // All arguments go to the static dispatcher with this view model as handler and a trailing
    // false flag.
    ActionEventHandler.dispatchEvent(
        this,
        model,
        documentId,
        documentTitle,
        location,
        trigger,
        record,
        sysIds,
        inputs,
        errors,
        source,
        title,
        false);
  }

  public LiveData<Unit> getTabStateUpdates() {
    return this.tabRepository.badgeCounter.getLiveData();
  }

  /**
   * A null Single from the repository means there is nothing to check. A true result marks a
   * redirect in progress, and a false result leaves the value untouched.
   */
  public void checkLinkRedirect(String linkId) {
    Single<Boolean> linkResolution = this.linkResolver.getChannelEnabled(linkId);
    if (linkResolution == null) {
      // Do nothing
    } else {
      Disposable linkResolutionDisposable = linkResolution
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(result -> {
            if (result.booleanValue()) {
              this.redirectInProgress.setValue(true);
            }
          }, RxErrorLogger::logError);

      this.disposables.add(linkResolutionDisposable);
    }
  }

  /**
   * Re-selects the current index only when the selection LiveData has a value.
   */
  void selectCurrentTab() {
    if (this.getSelectedTabIndexLiveData().getValue() != null) {
      this.tabRepository.onTabReselected(this.getSelectedTabIndexLiveData().getValue());
    }
  }

  void setSelectedTabIndex(int index) {
    this.selectedTabIndex = index;
  }

  @Override
  protected void onCleared() {
    super.onCleared();

    // Disposing the composite also disposes anything added to it later, as RxJava defines; the
    // action manager is cleared only if one was attached.
    this.disposables.dispose();

    ActionManager local = this.actionManager;
    if (local != null) {
      local.clearSubscriptions();
    }
  }

  public void selectTab(TabModel tab) {
    this.tabRepository.openTabScreen(tab);
  }

  /**
   * Takes, in the registry's order, the first parameter screen of the selected tab that is both
   * non-resumable and dirty; returns null when there is none.
   */
  public UnsavedChangesConfirmationDialogInfo getUnsavedChangesDialog() {
    Tab currentTab = this.tabRepository.getSelectedTab();
    List<ParameterScreenState> unsaved = this.fragmentStateRegistry
        .findByTab(currentTab)
        .stream()
        .filter(iv -> !iv.getResumable())
        .filter(ParameterScreenState::getDirty)
        .collect(Collectors.toList());

    if (unsaved.isEmpty()) {
      return null;
    }

    return unsaved.get(0).getUnsavedChangesConfirmationDialogInfo();
  }

  /**
   * Needed only when the feature is required and access is not granted, and then either when the
   * first prompt was never shown, or when the online flag is set and the repeat prompt has not
   * been shown. Example: with both markers set by resetSession the result is false; with only the
   * first marker set and requiresOnlineAccess true, the result is true.
   */
  public boolean needsDndPermission() {
    return this.requiresDndAccess
               && !this.notificationManager.isNotificationPolicyAccessGranted()
               && (!this.hasSessionAccess()
                       || (this.requiresOnlineAccess && !this.isSessionExpired()));
  }

  void selectTabAt(int index) {
    this.tabRepository.onTabReselected(index);
  }

  void removeTabAt(int index) {
    // Hands the index to the repository's selectTab.
    this.tabRepository.selectTab(index);
  }

  /**
   * Marks both prompts shown, after which needsDndPermission returns false; with no preferences
   * nothing changes.
   */
  public void resetSession() {
    CriticalNotificationPreferences session = this.sessionProvider.get();
    if (session == null) {
      return;
    }

    session.markPromptForDndPermissionShown();
    session.markFirstPromptForDndPermissionShown();
  }

  public LiveData<Boolean> getRedirectInProgress() {
    return this.redirectInProgress;
  }
}
