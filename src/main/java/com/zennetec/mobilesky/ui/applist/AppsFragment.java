/*
 * Hosts the application list screen. It wires the view model's item list into the adapter, shows
 * error and network snackbars, and owns a toolbar favorites toggle and an up button for switching
 * instances. onCreate obtains the view model, which onCreateView and onCreateMenu then rely on.
 * The menu provider is added only once a view lifecycle owner exists, so the menu lives and dies
 * with the view. Row taps are checked against offline support before the view model is asked to
 * open the app's folders.
 */
package com.zennetec.mobilesky.ui.applist;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import resource.ResourceStatus;

import databinding.AppListBindingBase;
import com.zennetec.sdk.utils.DrawableUtils;
import app.locale.LocaleStringFormatter;
import app.model.ThemeColors;
import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.OfflineModeManager;
import app.resources2.ViewIds;
import app.snackbar2.StatusLevel;
import app.toolbar.MenuProvider2;
import app.toolbar.NetworkErrorHandler;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.mobilesky.ui.pin.PinLockManager;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.SnackbarHelper;
import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.application.ApplicationModel;

import dagger.android.support.DaggerFragment;

import environment.EnvironmentLauncherOwner;

import javax.inject.Inject;
import javax.inject.Provider;

public class AppsFragment extends DaggerFragment implements AppsAdapter.Listener, MenuProvider {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    DeepLinkHandler deepLinkHandler;
    @Inject
    OfflineModeManager offlineManager;
    @Inject
    PinLockManager pinManager;
    @Inject
    AnalyticsReporter analytics;
    @Inject
    NetworkErrorHandler snackbarHelper;
    @Inject
    LiveData<ThemeColors> themeLiveData;
    @Inject
    TabBarRepository tabBarRepository;
    @Inject
    EnvironmentLauncherOwner instanceLauncher;
    @Inject
    Provider<AppseeAnalyticsTracker> eventTracker;

    /**
     * Set in onCreate; the listener callbacks and menu handling assume it is already non-null.
     */
    private AppsViewModel viewModel;
    private AppListBindingBase binding;
    private AppsAdapter adapter;
    /**
     * Kept so the favorites-filter observer can swap its icon; it is replaced each time the menu
     * is recreated.
     */
    private MenuItem favoritesMenuItem;

    /**
     * Returns the host activity's screen stack when the activity offers one; on other hosts it
     * returns null, and onAppClicked then skips navigation.
     */
    @Nullable
    private ScreenStackManager getDynamicMenu() {
        if (getActivity() instanceof MenuProvider2) {
            return (ScreenStackManager) ((MenuProvider2)getActivity()).provideMenu().get();
        }

        return null;
    }

    /**
     * Uses the binding's toolbar as the action bar; nothing happens while the fragment is
     * detached.
     */
    private void setupToolbar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(binding.toolbar);
        }
    }

    /**
     * The adapter is created here, so it exists only after onCreateView, and this fragment itself
     * is the row listener.
     */
    private void setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new AppsAdapter(offlineManager);
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(DrawableIds.list_divider));
        binding.recyclerView.addItemDecoration(divider);
    }

    private void toggleFavorites() {
        viewModel.toggleFavoritesFilter();
    }

    /**
     * Reports that the instance list was opened from this screen, with the current badge count;
     * nothing is sent while the count is unknown or no tracker is provided.
     */
    private void reportLauncherScreen() {
        AppseeAnalyticsTracker eventTracker = this.eventTracker.get();
        Integer badgeCount = tabBarRepository.getBadgeCount().getValue();
        if (eventTracker != null && badgeCount != null) {
            eventTracker.trackInstanceListOpen(AppseeAnalyticsTracker.TriggerType.LAUNCHER_SCREEN, badgeCount);
        }
    }

    @Override
    public void onFavoriteChanged(ApplicationModel application, boolean isChecked) {
        viewModel.setFavorite(application.getId(), isChecked);
    }

    /**
     * An offline tap on an app without offline support only shows an info snackbar naming the app;
     * otherwise the open is tracked and the view model decides whether to navigate.
     */
    @Override
    public void onItemClick(ApplicationModel application) {
        if (offlineManager.isOffline() && !application.isOfflineSupported()) {
            CustomSnackbar.makeFromText(
                    LocaleStringFormatter.INSTANCE.getStringFromResources(getResources(), R.string.app_list_unavailable_offline, application.getName()),
                    StatusLevel.INFO,
                    themeLiveData.getValue()
            ).show(binding.getRoot());
            return;
        }

        if (analytics != null) {
            analytics.trackOpenApp(application.getId(), application.getName(), null);
        }
        viewModel.onAppClicked(application.getId(), getDynamicMenu());
    }

    /**
     * The menu provider is registered per view lifecycle, so it is removed when the view is
     * destroyed and added again when a new view is created.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        getViewLifecycleOwnerLiveData().observe(this, owner -> {
            if (owner != null && context instanceof ComponentActivity) {
                ((ComponentActivity) context).addMenuProvider(this, owner);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so it outlives configuration changes and is
        // shared by later view recreations.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AppsViewModel.class);
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // Order 99 places the favorites action after lower-ordered items; it always shows in the
        // toolbar as a white-tinted icon.
        favoritesMenuItem =
                menu.add(Menu.NONE, ViewIds.action_favorite, 99, R.string.app_list_favorite);
        favoritesMenuItem.setIcon(DrawableIds.ic_favorite_off);
        favoritesMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        favoritesMenuItem.setIconTintList(ColorStateList.valueOf(Color.WHITE));
        // A null filter value is treated as off.
        viewModel.getFavoritesFilter().observe(getViewLifecycleOwner(), isTrue -> {
            // Change the menu item icon
            favoritesMenuItem.setIcon(
                    (isTrue != null && isTrue) ? DrawableIds.ic_favorite_on : DrawableIds.ic_favorite_off);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The binding needs a lifecycle owner so that its LiveData-backed values (view model and
        // theme) update the views.
        binding = AppListBindingBase.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.setTheme(themeLiveData);

        setupToolbar();
        setupRecyclerView();

        binding.swipeRefresh.setOnRefreshListener(viewModel::onRefresh);

        // The empty state is set only when no refresh is running, so an empty result during a
        // reload does not show the empty placeholder.
        viewModel.getAppItems().observe(getViewLifecycleOwner(), list -> {
            adapter.setItems(list);
            boolean isEmpty = list == null || list.isEmpty();
            viewModel.isEmpty.set(isEmpty && !viewModel.isRefreshing.get());
        });
        // Only ERROR states are shown; an empty message falls back to the generic loading error
        // text.
        viewModel.getLoadState().observe(getViewLifecycleOwner(), state -> {
            if (state != null && state.getStatus() == ResourceStatus.ERROR) {
                SnackbarHelper.createErrorSnackbar(
                        TextUtils.isEmpty(state.getMessage()) ?
                                getString(R.string.app_list_err_loading_applications) :
                                state.getMessage(),
                        themeLiveData.getValue()
                ).show(binding.getRoot());
            }
        });
        // hasWarning is true when the device is online but the view model does not judge the
        // network secure.
        viewModel.getOfflineWarningEvent().observe(getViewLifecycleOwner(), hasWarning -> {
            if (hasWarning) {
                snackbarHelper.showNetworkError(binding.getRoot());

                // stop the refreshing spinner
                binding.swipeRefresh.setRefreshing(false);
            }
        });

        // Example: with the repository offline and a badge count of 2, the up button shows the
        // tinted change-instance icon; with a count of 1, or when online, the up button is hidden.
        tabBarRepository.getBadgeCount().observe(getViewLifecycleOwner(), badgeCount -> {
            AppCompatActivity activity = (AppCompatActivity) requireActivity();

            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {

                // Change the Up/Back button to a "change" (cross) icon if there is more than one instance
                if (tabBarRepository.isOffline() && badgeCount > 1) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    // Falls back to the header text color resource while no theme has been
                    // emitted.
                    int color = themeLiveData.getValue() != null ? themeLiveData.getValue().getScreenHeaderTextColor() : getResources().getColor(ColorIds.header_text);
                    actionBar.setHomeAsUpIndicator(DrawableUtils.getTintedDrawable(getContext(), DrawableIds.ic_change_instance, color));
                    actionBar.setHomeActionContentDescription(com.zennetec.lang.R.string.common_cross_instance_change_title);
                } else {
                    actionBar.setDisplayHomeAsUpEnabled(false);
                }
            }
        });

        return binding.getRoot();
    }

    /**
     * Nothing to adjust before display; the filter observer drives the icon state.
     */
    @Override
    public void onPrepareMenu(@NonNull Menu menu) {
    }

    /**
     * Handles the favorites toggle and the home button, which opens the instance list and reports
     * that screen. Other items return false so other providers can handle them.
     */
    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == ViewIds.action_favorite) {
            toggleFavorites();
            return true;
        } else if (id == android.R.id.home) {
            // The up arrow opens the environment management screen so that the user can change instance
            instanceLauncher.getEnvironmentManagementLauncher().launch(
                    new EnvironmentManagementActivity.EnvironmentManagementType.StandardInstanceList(true));
            reportLauncherScreen();
            return true;
        }
        return false;
    }
}
