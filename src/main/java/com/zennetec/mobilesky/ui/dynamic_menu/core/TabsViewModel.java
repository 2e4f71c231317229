package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.graphics.Rect;

import androidx.lifecycle.LiveData;

import app.navigation4.PhoneActionResult;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.PhoneNumberOptionsFragment;
import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.utils.ActionHandlingComposition;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.UnsavedChangesConfirmationDialogInfo;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;
import com.zennetec.sdk.rest.models.general.Phone;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import documents.templates.actions.PopupController2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Provider;

import talronor.DebugTrace;
import io.reactivex.rxjava3.functions.Action;

/**
 * TabsActivity's view of its view model. The tab bar, selection, screen stacks, popups, prompts and
 * actions live in DynamicMenuViewModel2 (and its DynamicMenuViewModel), which the activity keeps in
 * its ViewModelStore under its own class, where TabVisibilityDispatcher also finds it; this class
 * only gives its members the names the activity uses and holds no state of its own besides the
 * unread count.
 */
public class TabsViewModel {
    private final DynamicMenuViewModel2 menu;
    /** Last unread count of the virtual agent chat, reported by the prominent action button. */
    private int unreadMessageCount;

    public TabsViewModel(DynamicMenuViewModel2 menu) {
        this.menu = menu;
    }

    // Tab bar and selection

    LiveData<TabBarState> getTabBar() {
        return menu.getTabBarLiveData();
    }

    TabBarState getCurrentTabBar() {
        return menu.getTabBarValue();
    }

    LiveData<Integer> getSelectedTabIndex() {
        return menu.getSelectedTabIndexLiveData();
    }

    List<Tab> getTabs() {
        return menu.getTabs();
    }

    Tab getTab(int index) {
        return menu.getTabAt(index);
    }

    Tab findTab(String key) {
        return menu.findTab(key);
    }

    /** Models of the tabs with a badge count (known once the first count arrived), or null. */
    List<TabModel> getBadgedTabs() {
        return menu.getTabModels();
    }

    void selectTab(int index) {
        menu.removeTabAt(index);
    }

    void reselectTab(int index) {
        menu.selectTabAt(index);
    }

    /** A tab picked in the "More" list becomes the selected tab model. */
    void setTabModel(TabModel tabModel) {
        menu.selectTab(tabModel);
    }

    Observable<TabBarModel> getTabBarUpdates() {
        return menu.getTabBarSource();
    }

    LiveData<kotlin.Unit> getTabBadgeUpdates() {
        return menu.getTabStateUpdates();
    }

    // Navigation

    LiveData<ScreenState> getNavigationEvents() {
        return menu.getCurrentScreenState();
    }

    BottomTabsSnapshot getNavigationContext() {
        return menu.getCurrentTabSnapshot();
    }

    Provider<ScreenStackManager> getTabNavigator() {
        return menu.provideMenu();
    }

    /** Current screen of the selected tab, or null. */
    ScreenState getActiveRoute() {
        return menu.getSelectedTab();
    }

    /** Takes the selected tab back to its root screen, which loads it again. */
    void reloadActiveTab() {
        menu.selectCurrentTab();
    }

    AppScopeInfo getScreenViewContext() {
        return menu.getAppScopeInfo();
    }

    DestinationScreen getRedirectionDestination(RedirectionActionModel action, DocumentRepository documentRepository) {
        return menu.createDestinationScreen(action, documentRepository);
    }

    CrossInstanceRouter.SwitchResult resolveCrossInstanceRoute(CrossInstanceData data) {
        return menu.createCrossInstanceRequest(data);
    }

    UnsavedChangesConfirmationDialogInfo getUnsavedChangesDialogInfo() {
        return menu.getUnsavedChangesDialog();
    }

    // Actions

    LiveData<ActionButtonModel> getProminentAction() {
        return menu.getActionButton();
    }

    boolean isNavigationAction(ActionModel action) {
        return menu.isNavigableAction(action);
    }

    void setActionManager(ActionManager actionManager) {
        menu.attachActionManager(actionManager);
    }

    ActionHandlingComposition getActionLauncher() {
        return menu.getActionService();
    }

    void launchAction(ActionModel model, String documentId, String documentTitle, String location,
                      Action trigger, String record, List<? extends ParamValue<?>> sysIds,
                      ParameterData inputs, boolean errors, String source, String title) {
        menu.openAction(model, documentId, documentTitle, location, trigger, record, sysIds, inputs,
                errors, source, title);
    }

    PhoneActionResult handlePhoneOption(PhoneNumberOptionsFragment.PhoneNumberOption option, Phone phone) {
        return menu.createPhoneOptions(option, phone);
    }

    CompositeDisposable getCompositeDisposable() {
        return menu.getCompositeDisposable();
    }

    /** Runs the pending event actions once the tabs exist; getTabsReady turns true when done. */
    void onTabsCreated() {
        menu.refreshPendingAction();
    }

    LiveData<Boolean> getTabsReady() {
        return menu.getActionInFlight();
    }

    void setUnreadMessageCount(int count) {
        this.unreadMessageCount = count;
    }

    // Popups

    LiveData<List<PopupUiModel>> getPopups() {
        return menu.getPopups();
    }

    PopupController2 getPopupState() {
        return menu.getPopupManager();
    }

    // Notification prompts

    boolean shouldShowNotificationPrompt() {
        return menu.needsDndPermission();
    }

    /** True once the first prompt was shown, so the next one is a reprompt. */
    boolean isDndReprompt() {
        return menu.hasSessionAccess();
    }

    void snoozeNotificationPrompt() {
        menu.resetSession();
    }

    /** Checks the app's notification channel; getNotificationSetupBanner turns true when it is on. */
    void setUpNotificationChannel(String channelName) {
        menu.checkLinkRedirect(channelName);
    }

    LiveData<Boolean> getNotificationSetupBanner() {
        return menu.getRedirectInProgress();
    }

    kotlin.Pair<com.zennetec.sdk.auth.BravoTecReason.BannerType, String> getLoginBannerData() {
        return menu.getBannerState();
    }

    // Screen state

    LiveData<Boolean> getOfflineStatus() {
        return menu.getOfflineState();
    }

    LiveData<datavisualization.DataVisualizationContractState> getFullscreenState() {
        return menu.getScreenState();
    }

    void onVisibleFrameChanged(Rect frame, int rootHeight) {
        menu.onKeyboardVisibilityChanged(frame, rootHeight);
    }

    DebugTrace getTraceSession() {
        return menu.getDocumentState();
    }

    /** Whether the debug drawer's trace and history buttons show: the debug drawer is on and the app is online. */
    public LiveData<Boolean> getDebugDrawerVisible() {
        return menu.getCombinedState();
    }
}
