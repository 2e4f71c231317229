/*
 * Lists the tabs passed in through the fragment arguments, which createDestination packs and
 * getMoreTabs reads back. onCreateView binds the layout and builds a TabListAdapter of
 * TabViewHolder rows. It also observes theme colors, the tab bar and the badge count, each tied to
 * the view lifecycle. Tapping a row records the tab as pendingTab in the activity, tells the menu
 * view model, reports analytics and pushes the tab's destination onto the ScreenStackManager taken
 * from the activity's menu. The next bind of a row whose tab equals pendingTab highlights that row
 * once and clears it. The header icon opens an instance list, offline or online.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import environment.EnvironmentLauncherOwner;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.PushNotificationsRepository;
import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.mobilesky.utils.TabBadgeUtils;
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.offline.OutboxViewModel;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabType;
import com.zennetec.sdk.utils.AccessibilityUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.parceler.Parcels;

import app.analytics.ScreenTypes;
import app.binding2.BannerBinding;
import app.binding2.ColoredRowBindingBase;
import app.locale.LocaleStringFormatter;
import app.model.ThemeColors;
import app.resources2.LayoutIds;
import app.resources2.OfflineModeManager;
import app.resources2.ResourceIdTableTwo;
import tabs.TabViewHelper;
import app.toolbar.MenuProvider2;

public class MoreTabFragment extends SafeArgsDaggerFragment {

    /**
     * Replaced on every non-null tab bar emission, so the rows are rebuilt from the argument list
     * whenever the tab bar changes.
     */
    private TabListAdapter tabAdapter;
    private BannerBinding binding;
    /**
     * Set by selectTabInActivity just before the activity switches tab; the first later bind of a
     * row whose tab equals it highlights that row and clears it.
     */
    private TabModel pendingTab;

    /**
     * Injected fields are package-private because MoreTabFragmentMembersInjector, in the same
     * package, assigns them directly.
     */
    @Inject
    AnalyticsReporter analyticsTracker;
    @Inject
    TabBarRepository tabBarRepository;
    @Inject
    DynamicMenuViewModel tabSelectionListener;
    /**
     * Held as a Provider, so each track method resolves the tracker when it runs and skips
     * tracking if it gets null.
     */
    @Inject
    Provider<AppseeAnalyticsTracker> analyticsProvider;
    @Inject
    PushNotificationsRepository notificationRepository;
    /**
     * Its item count drives the badge on settings rows; bind leaves that source out when this is
     * null.
     */
    @Inject
    OutboxViewModel settingsBadgeSource;
    @Inject
    LiveData<ThemeColors> themeColorsLiveData;
    @Inject
    TabViewHelper tabViewHelper;
    @Inject
    EnvironmentLauncherOwner environmentLauncher;
    @Inject
    DocumentRepository documentRepository;

    @Inject
    OfflineModeManager offlineModeManager;

    /**
     * The list is wrapped with Parceler under "more_tabs_list", the same key getMoreTabs unwraps,
     * so the two must change together.
     */
    public static DestinationScreen createDestination(List<TabModel> moreTabs) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("more_tabs_list", Parcels.wrap(moreTabs));
        return DestinationFactory.createStaticDestination(DestinationScreen.StaticDestinationScreen.ScreenType.MORE, bundle);
    }

    /**
     * Does nothing unless the tab is non-null and the fragment sits in a TabsActivity. pendingTab
     * is set before setTabModel so it is already in place if that call leads to the rows being
     * rebound.
     */
    private void selectTabInActivity(TabModel tab) {
        if (tab != null && getActivity() != null) {
            if (getActivity() instanceof TabsActivity) {
                pendingTab = tab;
                ((TabsActivity) getActivity()).setTabModel(tab);
            }
        }
    }

    /**
     * Returns null when the activity provides no menu, and holders built with null ignore taps.
     * The provided menu must be a ScreenStackManager, or the cast throws.
     */
    private ScreenStackManager getTabsState() {
        if (getActivity() instanceof MenuProvider2) {
            return (ScreenStackManager) ((MenuProvider2) getActivity()).provideMenu().get();
        }

        return null;
    }

    private List<TabModel> getMoreTabs() {
        List<TabModel> tabs = Parcels.unwrap(getSafeArguments().getParcelable("more_tabs_list"));
        // A missing argument yields an empty list, so the adapter shows no rows instead of
        // failing.
        return tabs != null ? tabs : new ArrayList<>();
    }

    /**
     * The emitted menu is only checked for null. The new adapter is built from the arguments, so
     * the effect is fresh holders that rebind badges and the pending highlight.
     */
    private void observeTabs() {
        tabBarRepository.getTabBar().observe(getViewLifecycleOwner(), menu -> {
            if (menu == null) {
                return;
            }
            tabAdapter = new TabListAdapter(getMoreTabs());
            binding.list.setAdapter(tabAdapter);
        });
    }

    /**
     * Title and id are each sent only when non-null.
     */
    private void trackTabDetails(TabModel tabModel) {
        final AppseeAnalyticsTracker tracker = analyticsProvider.get();
        if (tracker != null) {
            String title = tabModel.getTitle();
            String id = tabModel.getId();
            if (title != null) {
                tracker.setTabTitle(title);
            }
            if (id != null) {
                tracker.setTabId(id);
            }
        }
    }

    private void notifyTabListener(TabModel tabModel) {
        DynamicMenuViewModel selectionListener = tabSelectionListener;
        if (selectionListener != null) {
            tabSelectionListener.setMoreTab(tabModel);
        }
    }

    /**
     * Reports the instance list opening with the current badge count; nothing is reported until
     * the badge count LiveData holds a value.
     */
    private void trackLauncherScreen() {
        final AppseeAnalyticsTracker tracker = analyticsProvider.get();
        Integer badgeCount = tabBarRepository.getBadgeCount().getValue();
        if (tracker != null && badgeCount != null) {
            tracker.trackInstanceListOpen(
                    AppseeAnalyticsTracker.TriggerType.LAUNCHER_SCREEN,
                    badgeCount
            );
        }
    }

    /**
     * ALP tabs report nothing here. A ScreenTabModel takes its screen type from the metadata of
     * the document its redirection points to, set only when that metadata and its type exist; the
     * document context is set even when the lookup returns null. Other tabs are reported as ALP
     * screens, titled with the tab title and with the tab id as session id. Both paths then report
     * the opened tab with its badge count and set the screen name to the title.
     */
    private void trackTabSelected(TabModel tabModel) {
        if (!tabModel.getType().name().equals(TabType.ALP.name())) {
            final AppseeAnalyticsTracker tracker = analyticsProvider.get();
            if (tracker != null) {
                String tabTitle = tabModel.getTitle();
                if (tabModel instanceof ScreenTabModel) {
                    DocumentMetadata documentMetadata = documentRepository.getDocumentMetadata(((ScreenTabModel) tabModel).getRedirection().getDestinationDocumentId());
                    tracker.setDocumentContext(documentMetadata);
                    if (documentMetadata != null && documentMetadata.getType() != null) {
                        tracker.setScreenType(ScreenTypes.Companion.toScreenTypeName(documentMetadata.getType()));
                    }
                } else {
                    tracker.setScreenType(AppseeAnalyticsTracker.ScreenType.ALP.getValue());
                    tracker.setScreenTitle(tabTitle);
                    tracker.setSessionId(tabModel.getId());
                }

                tracker.trackOpenTab(
                        tabModel.getAppScopeInfo(),
                        AppseeAnalyticsTracker.ScreenType.ALP,
                        tabModel.currentBadgeCount
                );
                tracker.setScreenName(tabTitle);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_more_tab,
                container, false
        );

        // An adapter is set at once so the list renders before the tab bar first emits;
        // observeTabs later swaps it out.
        tabAdapter = new TabListAdapter(getMoreTabs());
        binding.list.setAdapter(tabAdapter);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.setItem(themeColorsLiveData);
        // A theme change repaints every row, because each row binds themeColorsLiveData itself.
        themeColorsLiveData.observe(getViewLifecycleOwner(), colors -> {
            tabAdapter.notifyDataSetChanged();
        });
        // Without a lifecycle owner the binding would not observe the LiveData it was given, and
        // theme changes would not reach the layout.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Offline inside a TabsActivity, the icon opens the activity's offline instance list;
        // otherwise it launches environment management with a standard instance list and reports
        // the launcher screen.
        binding.icon.setOnClickListener(view -> {
            if (offlineModeManager.isOffline() && (getActivity() instanceof TabsActivity)) {
                ((TabsActivity) getActivity()).showOfflineInstanceList();
            } else {
                environmentLauncher.getEnvironmentManagementLauncher()
                        .launch(new EnvironmentManagementActivity.EnvironmentManagementType.StandardInstanceList(true));
                trackLauncherScreen();
            }
        });
        // Observe tab changes
        observeTabs();
        // The icon is shown only when offline and the count is above 1. Offline with 2 gives
        // VISIBLE, offline with 1 gives GONE, and online always gives GONE.
        tabBarRepository.getBadgeCount().observe(
                getViewLifecycleOwner(), integerCallback -> {
                    if (tabBarRepository.isOffline()) {
                        binding.icon.setVisibility(integerCallback > 1 ? View.VISIBLE : View.GONE);
                    } else {
                        binding.icon.setVisibility(View.GONE);
                    }

                });
        // The screen title is taken from the message view's text as inflated.
        analyticsProvider.get().setScreenTitle(binding.message.getText().toString());
        return binding.getRoot();
    }

    /**
     * Dropping the binding lets the view tree be collected while the fragment instance lives on.
     * LiveData observers registered with the view lifecycle owner are removed when that owner is
     * destroyed, which happens before this runs.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }


    /**
     * One list row. It keeps a single badgeObserver instance so that a rebind can detach it from
     * the previous tab's LiveData by identity.
     */
    public class TabViewHolder extends RecyclerView.ViewHolder {
        private final ColoredRowBindingBase binding;
        /**
         * Null when the activity provides no menu; taps on the row are then ignored.
         */
        private final ScreenStackManager tabsViewModel;
        private final Observer<Integer> badgeObserver = this::bindBadgeCount;
        private LiveData<Integer> badgeSource;

        public TabViewHolder(final ColoredRowBindingBase binding, ScreenStackManager tabsViewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.tabsViewModel = tabsViewModel;
        }

        /**
         * A count of 0 or less hides the badge with INVISIBLE, which keeps its layout space; the
         * text is set either way.
         */
        private void bindBadgeCount(Integer value) {
            binding.badge.setVisibility(value > 0 ? View.VISIBLE : View.INVISIBLE);
            binding.badge.setText(String.valueOf(value));
        }

        public void bind(TabModel tabModel) {
            binding.setItem(themeColorsLiveData);
            binding.label.setText(tabModel.getTitle());

            // The drawable name is the bottom_bar_unselected_icon_name string formatted with the
            // tab's icon name, lowercased and underscored; for example, an icon name "Home Screen"
            // contributes "home_screen".
            String unselectedResId = LocaleStringFormatter.INSTANCE.getStringFromResources(
                    getResources(),
                    R.string.bottom_bar_unselected_icon_name,
                    TabIconNameFormatter.toResourceName(tabModel)
            );
            // getIdentifier returns 0 when no drawable of that name exists in the app package.
            int temp_icon = getResources().getIdentifier(
                    unselectedResId,
                    "drawable",
                    getContext().getPackageName()
            );

            // No drawable matches the tab's icon name: use the default icon
            if (temp_icon == 0) {
                temp_icon = ResourceIdTableTwo.defaultTabIcon;
            }
            final int idcon = temp_icon;
            binding.icon.setImageResource(idcon);

            // Steps run in this order: pendingTab is set before the activity switches tab, the
            // view model learns of the tab, the tracker is filled and reports, and only then is
            // the destination pushed and the app open reported.
            binding.button.setOnClickListener(v -> {
                if (tabsViewModel != null) {
                    selectTabInActivity(tabModel);
                    notifyTabListener(tabModel);
                    trackTabDetails(tabModel);
                    trackTabSelected(tabModel);
                    tabsViewModel.push(DestinationFactory.createTabDestination(tabModel));
                    if (analyticsTracker != null) {
                        analyticsTracker.trackOpenApp(
                                tabModel.getAnalyticsSysId(),
                                tabModel.getTitle(),
                                tabModel.getAppScopeInfo()
                        );
                    }
                }
            });

            // Notifications and settings badges follow live sources scoped to the view. Other tabs
            // use their static count.
            if (badgeSource != null) {
                // Holders are recycled, so the observer is first detached from the last tab's
                // source; otherwise an earlier notifications or settings source would keep
                // overwriting this row's badge.
                badgeSource.removeObserver(badgeObserver);
                badgeSource = null;
            }
            // Notifications rows follow the unread count and settings rows follow the outbox item
            // count, both until the view is destroyed. Other rows show their static count, or hide
            // the badge when it is 0 or less.
            if (tabModel.getType() == TabType.NOTIFICATIONS) {
                badgeSource = notificationRepository.getUnreadCountSource();
                badgeSource.observe(getViewLifecycleOwner(), badgeObserver);
            } else if (tabModel.getType() == TabType.SETTINGS && settingsBadgeSource != null) {
                badgeSource = settingsBadgeSource.getItemCount();
                badgeSource.observe(getViewLifecycleOwner(), badgeObserver);
            } else if (tabModel.currentBadgeCount > 0) {
                bindBadgeCount(tabModel.currentBadgeCount);
            } else {
                binding.badge.setVisibility(View.INVISIBLE);
            }

            // The highlight is one-shot: clearing pendingTab means only the first bound row equal
            // to it is highlighted.
            if (tabModel.equals(pendingTab)) {
                TabBadgeUtils.highlight(binding.button, themeColorsLiveData.getValue());
                pendingTab = null;
            }

            // The accessibility label presents the row as a Button named by the tab title.
            tabViewHelper.applyToView(tabModel, binding.button);
            AccessibilityUtils.setAccessibilityLabel(binding.button, Button.class.getSimpleName(), tabModel.getTitle());
        }
    }

    /**
     * Holds the list it is given. onCreateViewHolder asks the activity for its stack manager again
     * for each holder it creates.
     */
    private class TabListAdapter extends RecyclerView.Adapter<TabViewHolder> {
        private final List<TabModel> tabs;

        private TabListAdapter(List<TabModel> tabs) {
            this.tabs = tabs;
        }

        @Override
        public void onBindViewHolder(TabViewHolder holder, int position) {
            holder.bind(tabs.get(position));
        }

        @Override
        public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ColoredRowBindingBase binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), LayoutIds.coloredRow, parent, false);
            return new TabViewHolder(binding, getTabsState());
        }

        @Override
        public int getItemCount() {
            return tabs.size();
        }
    }
}
