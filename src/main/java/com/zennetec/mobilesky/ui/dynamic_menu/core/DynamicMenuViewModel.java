/*
 * Holds the bottom-tab navigation state and publishes it as LiveData: the TabBarState, the
 * selected index and the action button. The tab bar from TabBarRepository, combined with theme
 * colors, drives applyTabBar, which rebuilds tabState through BottomTabsManager. A null tab bar
 * drives reset, which clears all of it. Each visible tab is paired with its own
 * ScreenStackManager. Selection, reselection and refresh calls work on those stacks and report
 * screens and tab diffs to ActionDispatcher. The session id on VirtualAgentManager follows the
 * selected tab, and badge counts are pulled for each tab model and written onto both the model and
 * its Tab.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.livedata.CombinedLiveData;
import app.livedata.IntLiveData;
import app.model.ThemeColors;
import app.resources2.OfflineModeManager;
import app.ui.util.ColorUtils2;
import com.zennetec.lang.R;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory;
import com.zennetec.sdk.VirtualAgentManager;
import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;
import di.providers.data.TabBadgeManager;
import errors.DispatchErrors;
import events.ActionDispatcher;
import app.offline.OfflineTransitionFeatureConditionHelper;
import io.reactivex.rxjava3.subjects.PublishSubject;
import logging.RxErrorLogger;
import io.reactivex.rxjava3.core.Single;
import navigation.Screen;
import navigation.TabNavigationModel;
import javax.inject.Provider;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import timber.log.Timber;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DynamicMenuViewModel {

    /**
     * Started for each tab model that has a badge count id, and cleared in reset().
     */
    final TabBadgeManager badgeCounter;
    final VirtualAgentManager menuApi;

    private final Provider<AnalyticsReporter> analyticsTracker;
    private final Provider<ThemeColors> settingsProvider;
    private final OfflineTransitionFeatureConditionHelper connectivityMonitor;
    private final DocumentRepository documentRepository;
    private final Provider<AppseeAnalyticsTracker> screenRouterProvider;

    /**
     * Stays null until the first badge count arrives for any tab, because only the badge callback
     * assigns it. reset() sets it back to null.
     */
    private List<TabModel> tabModels;

    @SuppressWarnings("NullableProblems")
    @NonNull
    private final Context context;
    @SuppressWarnings("NullableProblems")
    @NonNull
    private final ActionDispatcher actionDispatcher;
    @SuppressWarnings("NullableProblems")
    @NonNull
    private final BottomTabsManager tabBuilder;
    /**
     * Starts at -1, meaning no tab is selected. reset() posts -1 again.
     */
    private final IntLiveData selectedIndex = new IntLiveData(-1);
    private final MutableLiveData<TabBarState> tabCollection = new MutableLiveData<>();
    private final MutableLiveData<ActionButtonModel> actionButton = new MutableLiveData<>();
    /**
     * Emits each non-null tab bar after applyTabBar has run for it. Since it is a PublishSubject,
     * subscribers only get tab bars emitted after they subscribe.
     */
    private final PublishSubject<TabBarModel> tabBarSubject = PublishSubject.create();
    /**
     * The tab whose screen is opened. It is set by openTabScreen and on the first build, and
     * cleared by reset and by reselecting the More tab.
     */
    private TabModel selectedTab = null;
    /**
     * The latest result from BottomTabsManager. Most methods index into its tab/stack pairs, so an
     * index is only valid against the current value.
     */
    private BottomTabsManager.TabsResult tabState = BottomTabsManager.Companion.getEmptyState();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Supplied from outside through setMoreTab. When set, replaceMoreTab uses it to replace the
     * plain More tab in getTabAt and getSelectedTab.
     */
    private TabModel moreTab = null;

    /**
     * All three observers are attached here with observeForever, so they stay active for the life
     * of this instance without a lifecycle owner.
     */
    @javax.inject.Inject
    public DynamicMenuViewModel(
            @NonNull Context context,
            @NonNull TabBarRepository documentRepository,
            @NonNull Provider<AnalyticsReporter> analyticsTracker,
            Provider<ThemeColors> settingsProvider,
            LiveData<ThemeColors> themeColorsLiveData,
            @NonNull OfflineModeManager offlineModeManager,
            @NonNull ActionDispatcher actionDispatcher,
            @NonNull BottomTabsManager tabBuilder,
            @NonNull OfflineTransitionFeatureConditionHelper connectivityMonitor,
            @NonNull DocumentRepository documentRepositoryNew,
            @NonNull Provider<AppseeAnalyticsTracker> screenRouterProvider,
            @NonNull TabBadgeManager badgeCounter,
            @NonNull VirtualAgentManager menuApi) {
        this.context = context;
        this.analyticsTracker = analyticsTracker;
        this.settingsProvider = settingsProvider;
        this.actionDispatcher = actionDispatcher;
        this.tabBuilder = tabBuilder;
        this.connectivityMonitor = connectivityMonitor;
        this.documentRepository = documentRepositoryNew;
        this.screenRouterProvider = screenRouterProvider;
        this.badgeCounter = badgeCounter;
        this.menuApi = menuApi;

        // The three null arguments are unused source slots. The combiner packs the tab bar and the
        // theme colors into a pair.
        LiveData<kotlin.Pair<TabBarModel, ThemeColors>> compound = new CombinedLiveData<>(
                documentRepository.getTabBar(),
                themeColorsLiveData,
                null,
                null,
                null,
                kotlin.Pair::new
        );

        compound.observeForever(pair -> {
            // Only the tab bar half of the pair is read here. The theme color reaches the tab bar
            // state through settingsProvider in createTabCollection.
            TabBarModel tabBar = pair != null ? pair.getFirst() : null;
            if (tabBar != null) {
                applyTabBar(tabBar);
                // Emitted only after applyTabBar has returned. Because that work runs on the
                // trampoline scheduler, subscribers see the tab bar after tabState has been
                // rebuilt.
                tabBarSubject.onNext(tabBar);
            } else {
                // A missing tab bar, or a missing pair, drops all tab, badge and selection state.
                reset();
            }
        });

        documentRepository.getActionButton().observeForever(actionButton::postValue);

        // Runs only when offline mode turns on, and then only if the offline transition feature is
        // off or sync is enabled. In that case, every tab except the selected one is cleared back
        // to its root screen.
        offlineModeManager.getOfflineState().observeForever(offlineMode -> {
            if (Boolean.TRUE.equals(offlineMode)) {
                if (!connectivityMonitor.isFeatureEnabled() || offlineModeManager.isSyncEnabled()) {
                    refreshOtherTabs();
                }
            }
        });
    }

    /**
     * Passes the previous tab models, the new tabs from the model and the selected tab to
     * BottomTabsManager. When some tabs were hidden behind More, it also passes the current More
     * tab and its stack, so the builder can carry them into the new state.
     */
    @NonNull
    private BottomTabsManager.TabsResult buildTabState(@NonNull TabBarModel tabBar) {

        // index 4 is the "More" tab, present when some tabs are hidden behind it
        kotlin.Pair<Tab, ScreenStackManager> activePair = !tabState.getTabs().isEmpty() &&
                !tabState.getMoreHiddenTabModels().isEmpty() ? tabState.getTabs().get(4) : null;

        BottomTabsManager.TabsResult result = tabBuilder.update(
                context,
                tabState.getTabModels(),
                tabBar.getTabs(),
                selectedTab,
                activePair
        );

        return result;
    }

    /**
     * Sends a screen event for the tab at index, using its analytics id. It does nothing if the
     * index is past the end or the id is null.
     */
    private void trackTabSelected(int index) {

        List<kotlin.Pair<Tab, ScreenStackManager>> tabs = tabState.getTabs();
        if (tabs.isEmpty() || tabs.size() <= index) {
            return;
        }

        String analyticsTabSysId = tabs.get(index).getFirst().analyticsTabSysId;

        if (analyticsTabSysId != null) {
            this.actionDispatcher.dispatchScreen(new Screen.AlpScreen(analyticsTabSysId));
        }
    }

    /**
     * Turns the result into a set of tab navigation models and hands them to ActionDispatcher. A
     * DispatchException from the dispatcher is passed on to the caller.
     */
    private void dispatchTabState(@NonNull BottomTabsManager.TabsResult result)
            throws DispatchErrors.DispatchException {
        Set<TabNavigationModel> models = TabNavigationModel.TabNavigationModelMapper.mapTabDiff(result);
        actionDispatcher.dispatch(models);
    }

    /**
     * Builds and applies the state on the calling (main) thread.
     */
    private void applyTabBar(@NonNull TabBarModel tabBarModel) {
        // Because the work runs synchronously, tabState and tabCollection are updated before this
        // method returns. The later blockingGet does not wait on another thread.
        Disposable load =
                Single.fromCallable(() -> buildTabState(tabBarModel))
                        .subscribeOn(Schedulers.trampoline())
                        .observeOn(Schedulers.trampoline())
                        .subscribe(newTabState -> {
                            // This is checked before tabState is replaced, so the first non-empty
                            // build can be told apart from later rebuilds.
                            boolean hadNoTabs = tabState.getTabs().isEmpty();
                            tabState = newTabState;
                            // Folds each Tab from the tab/stack pairs into a new TabBarState whose
                            // color comes from createTabCollection.
                            TabBarState newTabCollection =
                                    Observable.fromIterable(newTabState.getTabs())
                                            .reduce(createTabCollection(tabBarModel), (state, stack) -> {
                                                state.getTabs().add(stack.getFirst());
                                                return state;
                                            })
                                            .blockingGet();
                            // Nothing is posted when the new state equals the current one. A state
                            // that differs only in color is posted, but does not re-dispatch
                            // events.
                            if (tabCollection.getValue() == null ||
                                    (!newTabCollection.equals(tabCollection.getValue()))) {

                                // Set when the current value is null or the tab list itself
                                // changed. For example, a new tab bar color with the same tabs
                                // posts the new state but dispatches no events and keeps the
                                // selection as it is.
                                boolean shouldDispatchEvents =
                                        tabCollection.getValue() == null || !newTabCollection.getTabs()
                                                .equals(tabCollection.getValue().getTabs());
                                // Pullers are started before the state is posted. Their callbacks
                                // capture this new tab list and write badge counts into its Tab
                                // objects.
                                startBadgeCountPullers(tabState.getTabModels(), newTabCollection.getTabs());
                                tabCollection.postValue(newTabCollection);
                                if (shouldDispatchEvents) {
                                    dispatchTabState(tabState);
                                    // The builder decides the selected index. It is posted,
                                    // tracked and used to reopen a hidden tab's screen in the More
                                    // stack.
                                    selectedIndex.postValue(tabState.getTabIndex());
                                    trackTabSelected(tabState.getTabIndex());
                                    openScreenIfNeeded(selectedTab, tabState);
                                }
                            }
                            // On the first build that yields any tabs, the selected model is taken
                            // at the builder's tab index from the on-sight models. The agent
                            // session then follows it.
                            if (hadNoTabs && !tabState.getTabs().isEmpty()) {
                                selectedTab = tabState.getOnSightTabModels().get(tabState.getTabIndex());
                                menuApi.setSessionId(selectedTab.getId());
                            }
                        }, RxErrorLogger::logError);
        // The subscription is kept so that reset() can dispose of it.
        disposables.add(load);
    }

    /**
     * Pushes the selected tab's destination onto the More tab's stack when three things hold: that
     * tab is one of the models hidden behind More (matched by analytics id), and the builder's
     * index is 4.
     */
    private void openScreenIfNeeded(TabModel selectedTab,
                                    BottomTabsManager.TabsResult tabState) {
        if (selectedTab != null &&
                tabState.toAnalyticsIds(tabState.getMoreHiddenTabModels()).contains(
                        selectedTab.getAnalyticsSysId())
                && tabState.getTabIndex() == 4) {
            ScreenStackManager selectedStack =
                    tabState.getTabs().get(tabState.getTabIndex()).getSecond();
            selectedStack.push(DestinationFactory.createTabDestination(selectedTab));
        }
    }

    /**
     * For each model that has a badge count id, each received count is stored on the model and on
     * the first Tab in tabList with the same id. This makes the counts visible through both
     * getTabModels and the posted tab bar state.
     */
    private void startBadgeCountPullers(List<TabModel> tabModels, List<Tab> tabList) {

        tabModels.forEach(model -> {
            if (model.getBadgeCountId() != null) {
                Timber.d("setting up badge count puller for %s",
                        model.getBadgeCountId());
                badgeCounter.start(model.getBadgeCountId(), integer -> {
                    Timber.d("received badge count %s", integer);
                    model.currentBadgeCount = integer;
                    tabList.stream().filter(x -> model.getId().equals(x.getId())).findFirst()
                            .ifPresent(tab -> {
                                    tab.currentBadgeCount = integer;
                            });
                    // The field is only assigned here, so getTabModels returns the list passed to
                    // the most recent puller that has reported a count.
                    this.tabModels = tabModels;
                    // The callback's result is not used for the count. Null satisfies its object
                    // return type.
                    return null;
                });
            }
        });
    }

    /**
     * Reports the tab opening only when a tab exists at that position and the provider returns a
     * reporter. The More tab is reported with moreTab's fields because of getTabAt.
     */
    private void trackTabAnalytics(int position) {
            Tab tab = getTabAt(position);
            AnalyticsReporter reporter = analyticsTracker.get();
            if (tab != null && reporter != null) {
                reporter.trackOpenAppWithScope(tab.getAnalyticsTabSysId(), tab.getTitle(), tab.appScopeInfo);
            }
    }

    /**
     * Restores the initial state: no selection, index -1, an empty builder cache and an empty tab
     * state. It stops all badge pullers, and clearing the disposables drops pending tab loads and
     * tab selections.
     */
    private void reset() {
        Timber.d("#clear");
        this.selectedTab = null;
        tabBuilder.clearCache();
        this.tabState = BottomTabsManager.Companion.getEmptyState();
        this.selectedIndex.postValue(-1);
        this.tabCollection.postValue(null);
        this.badgeCounter.clear();
        this.disposables.clear();
        tabModels = null;
    }

    /**
     * The state starts with no tabs. Its color is resolved from the tab bar's color and the
     * current theme color, and applyTabBar then fills in the tabs.
     */
    @NonNull
    private TabBarState createTabCollection(@NonNull TabBarModel tabBarModel) {
        return new TabBarState(
                ColorUtils2.resolveColor(tabBarModel.getColor(), settingsProvider.get().getThemeColor()));
    }

    /**
     * A tab whose type equals the localized More text, ignoring case, is swapped for a new Tab
     * built from moreTab's fields. Without a moreTab, or for any other type, the same instance is
     * returned.
     */
    private Tab replaceMoreTab(Tab tab) {
        if (moreTab != null && tab.tabType != null && tab.tabType
                .equalsIgnoreCase(context.getString(R.string.common_more_action_button_text))) {
            return new Tab(moreTab.getId(), moreTab.getTitle(), moreTab.getIconName(),
                    moreTab.getAnalyticsSysId(), moreTab.getType().name(), moreTab.getAppScopeInfo(),
                    moreTab.getBadgeCountId());
        }
        return tab;
    }

    /**
     * Reselecting index 4 while tabs are hidden behind More forgets the selected hidden tab. Any
     * reselected tab in range has its stack cleared to the root screen and its screen event sent
     * again.
     */
    public void onTabReselected(int pos) {
        if (pos == 4 && !tabState.getMoreHiddenTabModels().isEmpty()) {
            selectedTab = null;
        }
        if (tabState.getTabs().size() > pos) {
            tabState.getTabs().get(pos).getSecond().clearToRoot();
            trackTabSelected(pos);
        } else {
            Timber.e("Reselect tab trying to access index out of bounds");
        }
    }

    /**
     * Clears every tab's stack to its root screen and sends a screen event for each tab, in index
     * order.
     */
    public void refreshAllTabs() {
        for (int pos = 0; pos < tabState.getTabs().size(); pos++) {
            tabState.getTabs().get(pos).getSecond().clearToRoot();
            trackTabSelected(pos);
        }
    }

    /**
     * Same as refreshAllTabs, but it skips the stack at the selected index, so the screen the user
     * is on is left as it is.
     */
    public void refreshOtherTabs() {
        int selectedIndex = this.selectedIndex.getValueOrZero();
        for (int pos = 0; pos < tabState.getTabs().size(); pos++) {
            if (pos != selectedIndex) {
                tabState.getTabs().get(pos).getSecond().clearToRoot();
                trackTabSelected(pos);
            }
        }
    }

    /**
     * Opening the screen and changing the index are separate steps. A valid index whose tab is
     * already selected still reopens its screen, while an out-of-range index that differs is still
     * posted and tracked.
     */
    public void selectTab(int index) {
        int currentIndex = selectedIndex.getValueOrZero();

        if (tabCollection.getValue() != null
                && index >= 0 && index < tabCollection.getValue().getTabs().size()) {
            // The visible Tab is matched to its TabModel by analytics id. Only the first model
            // with the same id is opened.
            String selectedId = tabCollection.getValue().getTabs().get(index).getAnalyticsTabSysId();

            // With no scheduler set, this runs synchronously, so selectedTab and the document
            // context are updated before the index is posted.
            Disposable subscribe = Observable.fromIterable(tabState.getTabModels())
                    .filter(tab -> Objects.equals(tab.getAnalyticsSysId(), selectedId))
                    .take(1L)
                    .subscribe(this::openTabScreen, RxErrorLogger::logError);

            disposables.add(subscribe);
        }

        if (index != currentIndex) {
            this.selectedIndex.postValue(index);
            this.trackTabSelected(index);
            this.trackTabAnalytics(index);
            Tab tab = this.getTabAt(index);
            if (tab != null) {
                // The agent session id moves to the newly selected tab. For the More tab, this id
                // comes from moreTab when one is set.
                menuApi.setSessionId(tab.id);
            }
        }
    }

    public void setMoreTab(TabModel moreTab) {
        this.moreTab = moreTab;
    }

    /**
     * For a screen tab, the document context is set from the metadata of the document its
     * redirection points to. For any other tab type, the context is cleared.
     */
    public void openTabScreen(TabModel tabModel) {
        selectedTab = tabModel;
        if (tabModel instanceof ScreenTabModel) {
            DocumentMetadata tabDocumentMetadata = documentRepository.
                    getDocumentMetadata(
                            ((ScreenTabModel) tabModel).getRedirection().getDestinationDocumentId());
            screenRouterProvider.get().setDocumentContext(tabDocumentMetadata);
        } else {
            screenRouterProvider.get().clearDocumentContext();
        }
    }

    public List<TabModel> getTabModels() {
        return tabModels;
    }

    /**
     * Tags and the root tag come only from the stack at the selected index. The builder's tags are
     * added alongside them. If no stack matches the index, the root tag stays empty.
     */
    public BottomTabsSnapshot createSnapshot() {
        Set<String> existingTags = new HashSet<>();
        String rootTag = "";
        for (int index = 0; index < tabState.getTabs().size(); index++) {
            ScreenStackManager stackManager = tabState.getTabs().get(index).getSecond();
            HashSet<String> screenTags = stackManager.getExistingTags();
            if (index == selectedIndex.getValueOrZero()) {
                existingTags.addAll(screenTags);
                rootTag = stackManager.getRootTag();
            }
        }
        return new BottomTabsSnapshot(existingTags, tabBuilder.getTags(), rootTag);
    }

    @Nullable
    public ScreenStackManager getSelectedStack() {
        int index = selectedIndex.getValueOrZero();
        if (index < 0 || index >= tabState.getTabs().size()) {
            return null;
        }
        return tabState.getTabs().get(index).getSecond();
    }

    /**
     * Follows the selected index. Whenever it changes, observers switch to that tab stack's
     * current screen. An index out of range gives a LiveData that never holds a value.
     */
    @NonNull
    public LiveData<ScreenState> getSelectedScreenState() {
        return Transformations.switchMap(
                selectedIndex,
                index -> {
                    if (index >= 0 && index < tabState.getTabs().size()) {
                        return tabState.getTabs().get(index).getSecond().getCurrentScreenState();
                    } else {
                        return new MutableLiveData<>();
                    }
                });
    }

    /**
     * Returns null when there is no tab state, the index is out of range or the slot is null.
     * Otherwise it returns the tab, with the More tab replaced as in replaceMoreTab.
     */
    public Tab getSelectedTab() {
        int index = selectedIndex.getValueOrZero();
        final TabBarState value = tabCollection.getValue();
        if (value == null) {
            return null;
        }

        if (value.getTabs().isEmpty() || index < 0 || index >= value.getTabs().size()) {
            return null;
        }

        final Tab tab = value.getTabs().get(index);

        if(tab == null){
            return null;
        }

        return replaceMoreTab(tab);
    }

    public PublishSubject<TabBarModel> getTabBarSubject() {
        return this.tabBarSubject;
    }

    public LiveData<ActionButtonModel> getActionButton() {
        return this.actionButton;
    }

    public IntLiveData getSelectedIndex() {
        return this.selectedIndex;
    }

    public LiveData<TabBarState> getTabCollection() {
        return this.tabCollection;
    }

    /**
     * Returns the Tab of the first stack that holds a screen with this tag, or null if no stack
     * holds it.
     */
    public Tab findTabByTag(String tag) {
        for (kotlin.Pair<Tab, ScreenStackManager> pair : tabState.getTabs()) {
            if (pair.getSecond().getExistingTags().contains(tag)) {
                return pair.getFirst();
            }
        }
        return null;
    }

    public Tab getTabAt(int index) {
        final TabBarState value = tabCollection.getValue();
        if (value == null) {
            return null;
        }

        if (value.getTabs().isEmpty() || index < 0 || index >= value.getTabs().size()) {
            return null;
        }

        final Tab tab = value.getTabs().get(index);

        if(tab == null){
            return null;
        }

       return replaceMoreTab(tab);
    }

    /**
     * Despite its name, this returns the root entry (position 0) of the selected stack, not the
     * most recently pushed screen. It returns null when no stack is selected or the stack is
     * empty.
     */
    public ScreenState getTopScreenState() {
        ScreenStackManager stack = getSelectedStack();
        if (stack == null) {
            return null;
        }

        return stack.getRootScreenState();
    }

}
