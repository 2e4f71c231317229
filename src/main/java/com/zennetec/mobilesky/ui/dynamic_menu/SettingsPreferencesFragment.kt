/*
 * Builds the preferences screen from a NavigationMenuBinding and sends each row click to its own
 * settings destination through the navigator. Before each push, the click writes a
 * FavoritesUiState action into the activity-scoped DynamicMenuViewModel. When the view is created
 * again on return, showBannerForItem reads that state, highlights the matching row and resets it
 * to Idle. The theme row is a special case: while offline it sets forceRefresh, whose observer
 * shows a Compose alert until the dialog clears the flag. The analytics row's visibility is worked
 * out at creation and again on every emission of two Rx streams, and both subscriptions are
 * disposed in onDestroyView.
 */
package com.zennetec.mobilesky.ui.dynamic_menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.core.view.MenuProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.di.settings.AccessibilityVoiceOver
import app.binding2.NavigationMenuBinding
import com.zennetec.mobilesky.utils.TabBadgeUtils
import app.impersonation.ImpersonationViewModel
import app.language2.LanguageAccessibilityVoiceOver
import app.resources2.OfflineModeManager
import com.zennetec.mobilesky.R as ResourcesR
import app.model.ThemeColors
import theme.NowThemeLiveData as ComposableThemeContent
import app.theme2.ThemeRepository
import app.theme2.ThemeResponse
import com.zennetec.lang.R
import com.zennetec.mobilesky.R as AppR
import com.zennetec.mobilesky.indoorMap.presentation.settings.MapsSettingsFragment
import com.zennetec.mobilesky.settings.presentation.SettingsThemeFragment
import com.zennetec.mobilesky.ui.analytics.AppseeSettingsFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsChangeListener
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.raldatra.ui.FirstDayOfWeekPreferencesFragment
import com.zennetec.mobilesky.ui.dynamic_menu.notification_settings.SettingsNotificationsFragment
import com.zennetec.mobilesky.ui.dynamic_menu.setting.language.LanguageChannelPreferencesFragment
import com.zennetec.mobilesky.ui.pin.PinLockManager
import com.zennetec.mobilesky.ui.pin.SecuritySettingsFragment
import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity
import com.zennetec.mobilesky.ui.utils.NavigationHelper
import com.zennetec.mobilesky.ui.utils.ToolbarUtils
import com.zennetec.mobilesky.utils.TabBadgeUtils as BannerUtils
import com.zennetec.mobilesky.utils.DeviceHelper
import com.zennetec.mobilesky.utils.ImpersonationFeatureUnavailableDialogFragment
import com.zennetec.nowviews.ThemedToolbar
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.theme.Variant
import com.zennetec.sdk.utils.AccessibilityUtils
import com.zennetec.sdk.utils.ViewUtils
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

/**
 * Fragment for app settings and preferences.
 *
 * Features:
 * - Theme selection (not available while offline)
 * - Notifications, language and security settings
 * - Analytics settings (if enabled)
 * - Swipe from edge, office maps, first day of week and temporary banner settings
 */
class SettingsPreferencesFragment : DaggerFragment(), MenuProvider, TabsChangeListener {

    companion object {
        fun newInstance(): SettingsPreferencesFragment = SettingsPreferencesFragment()

        /**
         * JvmStatic lets Java callers reach this static SETTINGS_PREFERENCES destination without
         * going through the Companion instance.
         */
        @JvmStatic
        fun createDestinationScreen(): DestinationScreen =
            DestinationFactory.createStaticDestination(DestinationScreen.StaticDestinationScreen.ScreenType.SETTINGS_PREFERENCES)
    }

    /**
     * DaggerFragment fills these fields during super.onAttach, so they can be used from onAttach
     * onward, including in onCreateView.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var themeRepository: ThemeRepository
    @Inject lateinit var analyticsTrackerProvider: Provider<AppseeAnalyticsTracker>
    @Inject lateinit var impersonationRepositoryProvider: Provider<ImpersonationViewModel>
    @Inject lateinit var pinManager: PinLockManager
    @Inject lateinit var appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>
    @Inject lateinit var settingsAccessibilityVoiceOver: AccessibilityVoiceOver
    @Inject lateinit var settingsLanguageAccessibilityVoiceOver: LanguageAccessibilityVoiceOver
    @Inject lateinit var apiVersionProvider: Provider<ApiVersion>
    /**
     * This is the same LiveData handed to the binding and read directly by showBannerForItem; when
     * it has no value yet, no row highlight is drawn.
     */
    @Inject lateinit var themeColors: LiveData<ThemeColors>
    @Inject lateinit var isDark: LiveData<Boolean>
    @Inject lateinit var networkHelper: DeviceHelper
    @Inject lateinit var offlineModeTracker: OfflineModeManager

    /**
     * This is assigned only in onCreateView, so any callback that reads it earlier throws, because
     * it is lateinit.
     */
    private lateinit var binding: NavigationMenuBinding
    private lateinit var settingsViewModel: DynamicMenuViewModel
    private var analyticsDisposable: Disposable? = null
    private var consentDisposable: Disposable? = null

    /**
     * This re-applies toolbar styling to the current binding, so it needs onCreateView to have run
     * first.
     */
    override fun onTabsSelectionChanged() {
        ToolbarUtils.apply(binding.menuToolbar.toolbar, context)
    }

    override fun onTabsRefreshed() {
        NavigationHelper.refresh(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The menu provider is tied to each new view lifecycle rather than to the fragment.
        // Because it is added with a LifecycleOwner, it is removed automatically when that view is
        // destroyed, and it is not registered twice across view recreations.
        viewLifecycleOwnerLiveData.observe(this) {
            it?.let { owner ->
                if (context is ComponentActivity) {
                    context.addMenuProvider(this, owner)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NavigationMenuBinding.inflate(inflater, container, false)

        // This must run before setViewModel and showBannerForItem below, because both read
        // settingsViewModel.
        initViewModel()

        binding.setTheme(themeColors)
        binding.setLoading(isDark)
        binding.setViewModel(settingsViewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)

        setupToolbar()
        setupClickListeners()
        refreshThemeLabel()

        updateAnalyticsVisibility()

        subscribeAnalytics()

        subscribeConsent()

        // Highlight the item the user came back from
        showBannerForItem(settingsViewModel.viewState)

        settingsAccessibilityVoiceOver.setup(binding);
        settingsLanguageAccessibilityVoiceOver.setupAccessibility(binding);

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 100 matches the code passed to AuthPinActivity in onSecurityClick. Only a
        // successful PIN entry opens security settings; a cancelled result goes to super and does
        // nothing here.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            navigateToSecurity()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun initViewModel() {
        val activity: FragmentActivity = requireActivity()

        // The ViewModel is scoped to the activity, not the fragment, so its state outlives this
        // fragment's view and is shared with other fragments of the same activity.
        settingsViewModel = ViewModelProvider(activity, viewModelFactory).get(
            DynamicMenuViewModel::class.java)

        // The observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // added again on the next onCreateView.
        settingsViewModel.storageCount.observe(viewLifecycleOwner) { count -> updateSummaryText(count) }

        // When forceRefresh is true the offline theme dialog is shown; when it is false the dialog
        // is cleared (see updateDarkModeContent).
        settingsViewModel.forceRefresh.observe(viewLifecycleOwner) {
            forceRefresh ->
                updateDarkModeContent(forceRefresh)
        }
    }

    /**
     * The count feeds two places: the spoken description of the temporary banner row and the
     * visible count text in twelfthText.
     */
    private fun updateSummaryText(count: Int) {
        val binding = binding

        // Announce the banner row as a button since it is a plain layout
        val type: String? = Button::class.simpleName
        val titleText: CharSequence? = binding.eleventhText.text
        val value: String = getString(R.string.common_selected)
        val countText: String = TabBadgeUtils.formatCount(resources, ResourcesR.plurals.temporary_banner_count, count, count)
        // The description joins the row title, the common_selected string and the plural count
        // text as "title, selected countText", with the view announced under the Button class
        // name.
        AccessibilityUtils.setAccessibilityInfo(
            binding.fifthLayout, type, "$titleText, $value $countText")

        binding.twelfthText.text = TabBadgeUtils.formatCount(resources, ResourcesR.plurals.temporary_banner_count, count, count)
    }

    private fun setupToolbar() {
        // This cast throws if the host is not an AppCompatActivity; the toolbar becomes the
        // activity's support action bar.
        val activity: AppCompatActivity = getActivity() as AppCompatActivity

        val binding = binding

        val toolbar: ThemedToolbar = binding.menuToolbar.toolbar

        activity.setSupportActionBar(toolbar)

        val actionBar: ActionBar? = activity.supportActionBar

        // Showing the up arrow makes the home item reach onMenuItemSelected, which turns it into a
        // back press.
        actionBar?.setDisplayHomeAsUpEnabled(true)

        val title: ThemedToolbar = binding.menuToolbar.toolbar

        val getString2: String = getString(R.string.common_preferences)

        title.title = getString2
    }

    private fun setupClickListeners() {
        binding.tenthLayout.setOnClickListener { view: View -> onThemeClick(view) }
        binding.sixthLayout.setOnClickListener { view: View -> onNotificationsClick(view) }
        binding.thirdLayout.setOnClickListener { view: View -> onLanguageClick(view) }
        binding.ninthLayout.setOnClickListener { view: View -> onSwipeFromEdgeClick(view) }
        binding.firstLayout.setOnClickListener { view: View -> onAnalyticsClick(view) }
        binding.seventhLayout.setOnClickListener { view: View -> onMapsClick(view) }
        binding.secondLayout.setOnClickListener { view: View -> onFirstDayOfWeekClick(view) }
        binding.eighthLayout.setOnClickListener { view: View -> onSecurityClick(view) }
        binding.fifthLayout.setOnClickListener { view: View -> onTemporaryBannerClick(view) }

        // The first day of week option is only shown on supported API versions
        val apiVersion: ApiVersion? = apiVersionProvider.get()

        // A null ApiVersion counts as unsupported, so the row is hidden.
        if (apiVersion?.isSupported() ==  true) {
            ViewUtils.show(binding.secondLayout)
        } else {
            ViewUtils.hide(binding.secondLayout)
        }
    }

    /**
     * While offline, the theme row stays clickable, though dimmed by refreshThemeLabel. The click
     * raises forceRefresh so the observer shows the offline alert instead of navigating.
     */
    private fun onThemeClick(view: View) {
        if (offlineModeTracker.isOffline()) {
            settingsViewModel.setForceRefresh(true)
        } else {
            navigateToTheme()
        }
    }

    private fun onFirstDayOfWeekClick(view: View) {
        navigateToFirstDayOfWeek()
    }

    private fun onAnalyticsClick(view: View) {
        navigateToAnalytics()
    }

    private fun onNotificationsClick(view: View) {
        navigateToNotifications()
    }

    private fun onLanguageClick(view: View) {
        navigateToLanguage()
    }

    private fun onMapsClick(view: View) {
        navigateToMaps()
    }

    /**
     * With a stored PIN, the user must first pass AuthPinActivity; the result comes back through
     * onActivityResult with code 100. Without one, the screen opens directly.
     */
    private fun onSecurityClick(view: View) {
        val pinManager: PinLockManager = pinManager
        val hasStoredPin: Boolean = pinManager.hasStoredPin()

        if (hasStoredPin) {
            AuthPinActivity.startFromFragment(this, false, 100)
        } else {
            navigateToSecurity()
        }
    }

    private fun onTemporaryBannerClick(view: View) {
        navigateToTemporaryBanner()
    }

    private fun onSwipeFromEdgeClick(view: View) {
        navigateToSwipeFromEdge()
    }

    private fun navigateToAnalytics() {
        // Each navigateTo method records its own action state, which showBannerForItem maps back
        // to a row. For example, RefreshAction maps to firstLayout, the analytics row.
        settingsViewModel.viewState = FavoritesUiState.ActionState.RefreshAction

        val destinationScreen: DestinationScreen = AppseeSettingsFragment.destination()

        navigateTo(destinationScreen)
    }

    private fun navigateToFirstDayOfWeek() {
        settingsViewModel.viewState = FavoritesUiState.ActionState.MoveAction

        val screen: DestinationScreen = FirstDayOfWeekPreferencesFragment.destination()

        navigateTo(screen)
    }

    private fun navigateToMaps() {
        settingsViewModel.viewState = FavoritesUiState.ActionState.SortAction

        val screen = MapsSettingsFragment.createDestination()

        navigateTo(screen)
    }

    /**
     * This is reached both from a direct click and after a successful PIN check. When
     * isSessionValid is true, it shows the unavailable dialog and returns before any state is
     * recorded or any screen is pushed.
     */
    private fun navigateToSecurity() {
        val clickedItemType = if (settingsViewModel.isSessionValid) {
            showImpersonationDialog(AppR.string.settings_security)
            return
        } else FavoritesUiState.ActionState.DeleteAction;

        settingsViewModel.viewState = clickedItemType;

        val screen = SecuritySettingsFragment.createDestinationScreen()

        navigateTo(screen)
    }

    private fun navigateToNotifications() {
        settingsViewModel.viewState = FavoritesUiState.ActionState.OpenAction

        val screen = SettingsNotificationsFragment.destinationScreen()

        navigateTo(screen)
    }

    /**
     * No viewState is set here, so coming back from language settings highlights no row.
     */
    private fun navigateToLanguage() {
        val screen = LanguageChannelPreferencesFragment.languageDestination()

        navigateTo(screen)
    }

    private fun navigateToTemporaryBanner() {
        settingsViewModel.viewState = FavoritesUiState.ActionState.DismissAction

        val screen = TemporaryBannerSettingsFragment.createDestination()

        navigateTo(screen)
    }

    private fun navigateToTheme() {
        settingsViewModel.viewState = FavoritesUiState.ActionState.RenameAction
        val screen = SettingsThemeFragment.destination()
        navigateTo(screen)
        // Tracking runs after the push; the safe call skips it if the provider yields null.
        appseeAnalyticsTrackerProvider.get()?.trackThemeSettingsOpen()
    }

    private fun navigateToSwipeFromEdge() {
        settingsViewModel.viewState = FavoritesUiState.ActionState.ShareAction

        val screen = SettingsSwipeFromEdgeFragment.createDestination()

        navigateTo(screen)
    }

    private fun showImpersonationDialog(titleRes: Int) {
        // If the fragment is already detached there is no context, and the dialog is skipped.
        val context = context ?: return
        val dialog = ImpersonationFeatureUnavailableDialogFragment.newInstance(context, titleRes)

        dialog.show(parentFragmentManager, "ImpersonatingTag")
    }

    /**
     * If no navigator is found, the push is skipped silently, but any viewState already set by the
     * caller stays set.
     */
    private fun navigateTo(screen: DestinationScreen) {
        NavigationHelper.getNavigator(this)?.push(screen)
    }

    /**
     * Both dismissal paths set forceRefresh to false. The forceRefresh observer then replaces the
     * compose content with an empty block, which removes this dialog.
     */
    @Composable
    private fun ShowCannotChangeThemeInOfflineModeAlertDialog() {
        AlertDialog(
            onDismissRequest = { settingsViewModel.setForceRefresh(false) },
            confirmButton = {
                TextButton(onClick = { settingsViewModel.setForceRefresh(false) }) {
                    Text(stringResource(R.string.common_ok))
                }
            },
            title = { Text(stringResource(R.string.settings_theme_offline_title)) },
            text = { Text(stringResource(R.string.settings_theme_offline_message)) }
        )
    }

    /**
     * The theme label is refreshed only when the view is created. The row is drawn at 60 percent
     * opacity while offline and removed entirely when the API version is unsupported.
     */
    private fun refreshThemeLabel() {
        binding.tenthLayout.alpha = if (offlineModeTracker.isOffline()) .6f else 1f
        binding.tenthLayout.visibility = if (apiVersionProvider.get().isSupported()) View.VISIBLE else View.GONE

        // Only the first theme response is used, and within it the first active variant. If there
        // are no responses, no variants or no active variant, the label is set to null.
        val anyResponse: ThemeResponse? = themeRepository.themes.firstOrNull()
        val themeList: List<Variant>? = anyResponse?.variants
        val themeName: String? = themeList?.firstOrNull { it.isActive }?.name

        binding.thirteenthText.text = themeName
    }

    /**
     * The state is reset to Idle before highlighting, so a row is highlighted once per visit and
     * not again on later view recreations. The mapping is: OpenAction to notifications,
     * DeleteAction to security, RenameAction to theme, RefreshAction to analytics, SortAction to
     * maps, ShareAction to swipe from edge, MoveAction to first day of week, and DismissAction to
     * temporary banner.
     */
    private fun showBannerForItem(clickedItemType: FavoritesUiState?) {
        when (clickedItemType) {
            FavoritesUiState.ActionState.OpenAction -> {
                settingsViewModel.viewState = FavoritesUiState.Idle
                // If themeColors has no value yet, the method returns with no highlight, but the
                // state has already been reset to Idle.
                themeColors.value?.let { BannerUtils.highlight(binding.sixthLayout, it) } ?: return
            }
            FavoritesUiState.ActionState.DeleteAction -> {
                settingsViewModel.viewState = FavoritesUiState.Idle
                themeColors.value?.let { BannerUtils.highlight(binding.eighthLayout, it) } ?: return
            }
            FavoritesUiState.ActionState.RenameAction -> {
                settingsViewModel.viewState = FavoritesUiState.Idle
                themeColors.value?.let { BannerUtils.highlight(binding.tenthLayout, it) } ?: return
            }
            FavoritesUiState.ActionState.RefreshAction -> {
                settingsViewModel.viewState = FavoritesUiState.Idle
                themeColors.value?.let { BannerUtils.highlight(binding.firstLayout, it) } ?: return
            }
            FavoritesUiState.ActionState.SortAction -> {
                settingsViewModel.viewState = FavoritesUiState.Idle
                themeColors.value?.let { BannerUtils.highlight(binding.seventhLayout, it) } ?: return
            }
            FavoritesUiState.ActionState.ShareAction -> {
                settingsViewModel.viewState = FavoritesUiState.Idle
                themeColors.value?.let { BannerUtils.highlight(binding.ninthLayout, it) } ?: return
            }
            FavoritesUiState.ActionState.MoveAction -> {
                settingsViewModel.viewState = FavoritesUiState.Idle
                themeColors.value?.let { BannerUtils.highlight(binding.secondLayout, it) } ?: return
            }
            FavoritesUiState.ActionState.DismissAction -> {
                settingsViewModel.viewState = FavoritesUiState.Idle
                themeColors.value?.let { BannerUtils.highlight(binding.fifthLayout, it) } ?: return
            }
            else -> Unit
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Nothing needed here
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Only the up arrow is handled; it is turned into a back press. Returning false for other
        // items, or when there is no activity, leaves them to other menu handlers.
        return if (menuItem.itemId == android.R.id.home) {
            getActivity()?.let {
                it.onBackPressed()
                true
            } ?: false
        } else {
            false
        }
    }

    /**
     * Work is subscribed on the io scheduler and observed on the main thread, because
     * updateAnalyticsVisibility touches views. An error is logged and, as with any Rx stream, ends
     * this subscription, so later changes are no longer followed.
     */
    private fun subscribeAnalytics() {
        analyticsDisposable = appseeAnalyticsTrackerProvider.get()
            .appseePropertiesObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { updateAnalyticsVisibility() },
                { Timber.e(it) }
            )
    }

    /**
     * Consent changes reuse the same visibility check as property changes, so the row appears or
     * disappears as soon as either stream emits.
     */
    private fun subscribeConsent() {
        consentDisposable = appseeAnalyticsTrackerProvider.get()
            .consentStream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { updateAnalyticsVisibility() },
                { Timber.e(it) }
            )
    }

    /**
     * Shows or hides the analytics settings section based on whether
     * analytics features are enabled, the user is not impersonating
     * and the network is available.
     */
    private fun updateAnalyticsVisibility() {
        val container: View = binding.firstLayout

        val analyticsTracker: AppseeAnalyticsTracker? = appseeAnalyticsTrackerProvider.get()

        // The row is visible only when all four checks pass: a tracker exists, it is enabled, no
        // impersonation is active and the network is available. If any check fails, it is GONE.
        // requireContext means this must run while attached, which the disposal in onDestroyView
        // ensures for the stream callbacks.
        if (analyticsTracker != null && analyticsTracker.isEnabled() &&
            !impersonationRepositoryProvider.get().isImpersonating() &&
            networkHelper.isNetworkAvailable(requireContext())
        ) {
            container.visibility = View.VISIBLE
        } else {
            container.visibility = View.GONE
        }
    }

    // Shows the offline theme alert or clears it
    private fun updateDarkModeContent(shouldRefresh: Boolean) {
        when (shouldRefresh) {
            // The dialog is wrapped in the theme composable with themeColors, so it uses the app's
            // theme colors.
            true -> binding.composeView.setContent {
                ComposableThemeContent(themeColors) {
                    ShowCannotChangeThemeInOfflineModeAlertDialog()
                }
            }
            // Setting empty content disposes of the previous composition, which removes the
            // dialog.
            false -> binding.composeView.setContent { }
        }
    }

    override fun onDestroyView() {
        // The subscriptions are disposed before super.onDestroyView, so no stream callback can
        // touch the binding of a view that is gone.
        analyticsDisposable?.let { if (!it.isDisposed) it.dispose() }
        consentDisposable?.let { if (!it.isDisposed) it.dispose() }
        super.onDestroyView()
    }
}
