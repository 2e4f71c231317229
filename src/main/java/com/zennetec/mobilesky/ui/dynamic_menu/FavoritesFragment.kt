/*
 * Shows the user's saved favorites in a list that can be sorted, refreshed by pulling down,
 * opened, renamed and removed. The fragment builds its adapter once in onCreate. onCreateView
 * inflates the binding, gets the view model and wires the list. onViewCreated then subscribes to
 * the view model's LiveData, which drives the list, errors, loading state, sort label and action
 * bar. Adapter and dialog callbacks are forwarded back to the view model. The nullable binding,
 * the scrollToTopPending flag and the showEmptyStateOnLoad flag are shared between these
 * callbacks, and viewModel must be assigned in onCreateView before observeViewModel runs.
 */
package com.zennetec.mobilesky.ui.dynamic_menu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FavoritesListBinding
import app.inject.FavoriteScreenAnalytics
import app.model.ThemeColors
import app.resources2.LayoutIds
import app.resources2.OfflineModeManager
import app.resources2.ResourceIdTableTwo
import app.snackbar2.ColorRes
import app.snackbar2.DrawableRes
import app.snackbar2.StatusLevel
import app.ui.util.ColorUtils2
import app.locale.LocaleStringFormatter
import com.zennetec.lang.R
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.ui.dialogs.EditFavoriteTitleDialogFragment
import com.zennetec.mobilesky.ui.documents.FavoritesSortTypeBottomSheetDialogFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity
import com.zennetec.mobilesky.ui.utils.NavigationHelper
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.utils.AccessibilityUtils
import com.zennetec.sdk.utils.ViewUtils
import talronor.PerformanceTraceReporter
import environment.EnvironmentLauncherOwner
import javax.inject.Inject
import javax.inject.Provider
import logging.Logger

class FavoritesFragment :
    SafeArgsDaggerFragment(),
    FavoritesAdapter.FavoritesAdapterListener,
    EditFavoriteTitleDialogFragment.FavoriteTitleListener,
    FavoritesSortTypeBottomSheetDialogFragment.SortTypeListener,
    MenuProvider {

    /**
     * Non-null only between onCreateView and onDestroyView; every helper returns early when it is
     * null, so dialog or adapter callbacks that arrive without a view do nothing.
     */
    private var binding: FavoritesListBinding? = null
    /**
     * Created once in onCreate and reused across view recreations, which is why its listener is
     * set in onCreateView and cleared in onDestroyView.
     */
    private lateinit var favoritesAdapter: FavoritesAdapter

    @Suppress("LateinitUsage")
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreateView from a provider scoped to this fragment, so the same instance is
     * returned when the view is recreated.
     */
    lateinit var viewModel: FavoritesViewModel

    @Inject
    lateinit var offlineModeTracker: OfflineModeManager

    @Inject
    lateinit var analyticsEvents: Provider<AppseeAnalyticsTracker?>

    @Inject
    lateinit var performanceTraceRepository: PerformanceTraceReporter

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var themeColors: Provider<ThemeColors>

    @Inject
    lateinit var environmentManagementLauncherProvider: EnvironmentLauncherOwner

    @Inject
    lateinit var favoritesAdapterTracker: FavoriteScreenAnalytics

    /**
     * Set from the view model's empty-state LiveData; when true, the next showFavorites scrolls to
     * position 0 instead of the search index, and scrollToTop clears it.
     */
    private var scrollToTopPending = false

    /**
     * Starts true so the empty state is hidden while the first load is fetching; it becomes false
     * at the first non-fetching state or on pull to refresh, and after that fetch states no longer
     * hide the empty state.
     */
    private var showEmptyStateOnLoad: Boolean = true

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // No menu items are inflated for this screen.
    }

    /**
     * Handles only the home item: it navigates back when a back button applies, otherwise it
     * launches the standard instance list. Only the back path returns true.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            if (shouldShowBackButton()) {
                activity?.onBackPressed()
                return true
            }
            environmentManagementLauncherProvider.environmentManagementLauncher.launch(
                EnvironmentManagementActivity.EnvironmentManagementType.StandardInstanceList(true),
            )
        }

        return false
    }

    /**
     * The adapter outlives the view, so its listener and its attachment to the RecyclerView are
     * cleared before super; the binding is unbound and dropped afterwards.
     */
    override fun onDestroyView() {
        favoritesAdapter.setActionListener(null)
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A new provider is registered for each view lifecycle, tied to that owner so it is
        // removed when the view is destroyed; the null emitted after destruction is skipped, and
        // nothing is registered unless the host is a ComponentActivity.
        viewLifecycleOwnerLiveData.observe(this) {
            if (it != null && context is ComponentActivity) {
                context.addMenuProvider(this, it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The offline flag is read only once here; later offline changes reach the adapter through
        // applyOfflineMode.
        favoritesAdapter = FavoritesAdapter(
            performanceTraceRepository = performanceTraceRepository,
            themeColorsLiveData = themeColorsLiveData,
            isOfflineMode = offlineModeTracker.isOffline,
            favoritesAdapterTracker = favoritesAdapterTracker,
        )
    }

    @SuppressWarnings("MagicNumber")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Pairs with setActionListener(null) in onDestroyView, so each new view reconnects the
        // shared adapter to this fragment.
        favoritesAdapter.setActionListener(this)
        val b = FavoritesListBinding.inflate(
            inflater, container, false,
        )
        binding = b
        b ?: return null

        // Pull to refresh starts disabled while offline; applyFetchingState and applyOfflineMode
        // keep this flag current afterwards.
        b.refreshLayout.isEnabled = !offlineModeTracker.isOffline

        // setup sort area label
        b.tvSortType.setOnClickListener { showSortDialog() }

        b.refreshLayout.setOnRefreshListener { refreshFavorites() }

        // The layout reads theme colors from this LiveData, and giving the binding the view
        // lifecycle owner lets it observe changes.
        b.dataValue = themeColorsLiveData
        b.lifecycleOwner = viewLifecycleOwner

        viewModel = ViewModelProvider(
            this,
            viewModelFactory,
        )[FavoritesViewModel::class.java]
        viewModel.refreshPerformanceTrace()
        b.setMenuItem(viewModel)

        b.recyclerView.adapter = favoritesAdapter
        b.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The view model's pending query is passed to the adapter without notifying rows, because
        // items are set later. The query is then reset to empty, so a later view recreation starts
        // with no query unless a new one is set.
        favoritesAdapter.highlightItem(
            viewModel.query.orEmpty(),
            notifyItem = false,
        )
        viewModel.setQuery("")
        return b.root
    }

    private fun showSortDialog() {
        // The tag is looked up in childFragmentManager, where the dialog is shown, so a dialog
        // that is already open is found and no second one is opened.
        if (childFragmentManager.findFragmentByTag(FavoritesSortTypeBottomSheetDialogFragment.getTag()) == null) {
            FavoritesSortTypeBottomSheetDialogFragment.createFragment()
                .show(childFragmentManager, FavoritesSortTypeBottomSheetDialogFragment.getTag())
        }
    }

    /**
     * Observers and the action bar need viewModel, which is assigned in onCreateView, so they are
     * set up here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupActionBar()
    }

    /**
     * Clears showEmptyStateOnLoad so this fetch leaves the empty state as it is, and disables
     * further pulls until a loading-state update enables them again.
     */
    private fun refreshFavorites() {
        val b = binding ?: return
        showEmptyStateOnLoad = false
        b.refreshLayout.isEnabled = false
        viewModel.onPullToRefresh()
    }

    /**
     * For example, fetching while online on the first load disables refresh, shows the spinner and
     * hides the empty state. A later update with fetching false re-enables refresh and clears
     * showEmptyStateOnLoad for good.
     */
    private fun applyFetchingState(isFetching: Boolean) {
        val b = binding ?: return
        b.refreshLayout.isEnabled = !isFetching && !offlineModeTracker.isOffline
        b.refreshLayout.isRefreshing = isFetching
        if (isFetching && showEmptyStateOnLoad) {
            ViewUtils.hide(b.emptyState)
        } else {
            showEmptyStateOnLoad = false
        }
    }

    private fun updateSortLabel(sortType: FavoritesViewModel.SortType) {
        val b = binding ?: return
        b.tvSortType.text = getString(sortType.stringRes)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so none of them outlives the current view.
     */
    private fun observeViewModel() {
        viewModel.getFavorites().observe(viewLifecycleOwner) { showFavorites(it) }
        viewModel.getErrorMessages().observe(viewLifecycleOwner) { showError(it) }
        // Scroll back to the top whenever the view model emits a refresh signal.
        viewModel.getRefreshSignal().observe(viewLifecycleOwner) { scrollToTop() }
        viewModel.getSortTypeLiveData().observe(viewLifecycleOwner) { updateSortLabel(it) }
        // The empty-state signal is only stored here; it takes effect in scrollToSavedPosition
        // when the next list arrives.
        viewModel.getShowEmptyState().observe(viewLifecycleOwner) { scrollToTopPending = it }
        viewModel.getLoadingState().observe(viewLifecycleOwner) { applyFetchingState(it) }
        offlineModeTracker.offlineState.observe(viewLifecycleOwner) { applyOfflineMode(it) }
        // On a theme change, the sort label's drawables are re-tinted, the binding is re-evaluated
        // at once, and every row is redrawn.
        themeColorsLiveData.observe(viewLifecycleOwner) { themeColors ->
            val b = binding ?: return@observe
            for (drawable in b.tvSortType.compoundDrawablesRelative.filterNotNull()) {
                drawable.setTint(themeColors.dialogTitleColor)
            }
            b.dataValue = themeColorsLiveData
            b.executePendingBindings()
            favoritesAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Updates the adapter's offline flag and redraws all rows, and also blocks pull to refresh
     * while offline.
     */
    private fun applyOfflineMode(isOfflineMode: Boolean) {
        val b = binding ?: return
        favoritesAdapter.setOfflineMode(isOfflineMode)
        b.refreshLayout.isEnabled = !isOfflineMode
        favoritesAdapter.notifyDataSetChanged()
    }

    /**
     * An empty list hides the sort label and shows the empty state. A non-empty list does the
     * opposite.
     */
    private fun showFavorites(favoriteList: List<FavoriteModel>) {
        val b = binding ?: return
        if (favoriteList.isEmpty()) {
            ViewUtils.hide(b.tvSortType)
            ViewUtils.show(b.emptyState)
        } else {
            ViewUtils.show(b.tvSortType)
            ViewUtils.hide(b.emptyState)
        }
        favoritesAdapter.setItems(favoriteList)
        b.refreshLayout.isRefreshing = false
        // Runs after setItems, so the target position exists in the adapter.
        scrollToSavedPosition()
    }

    private fun scrollToTop() {
        val b = binding ?: return
        b.recyclerView.scrollToPosition(0)
        scrollToTopPending = false
    }

    /**
     * A pending top scroll takes priority. Otherwise the view model's search index is used, where
     * any negative value means no scroll; for example, an index of 3 scrolls to row 3.
     */
    private fun scrollToSavedPosition() {
        val b = binding ?: return

        if (scrollToTopPending) {
            scrollToTop()
            return
        }

        val index = viewModel.findSearchIndex()

        if (index > -1) {
            b.recyclerView.scrollToPosition(index)
        }
    }

    /**
     * Makes the toolbar the support action bar. The observer then picks one of three home-button
     * states: the instance-change icon when the view model asks for it and no back button applies,
     * a back arrow, or no home button with the toolbar title as its description.
     */
    private fun setupActionBar() {
        val b = binding ?: return
        (activity as AppCompatActivity).setSupportActionBar(b.toolbarLayout.toolbar)

        viewModel.getShowNavigationIcon().observe(
            viewLifecycleOwner,
        ) { isNavigationIcon ->
            val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
            // Read on each emission, because the screen stack can change between emissions.
            val showBackButton = shouldShowBackButton()
            actionBar?.apply {
                if (isNavigationIcon && !showBackButton) {
                    setDisplayHomeAsUpEnabled(true)
                    setHomeAsUpIndicator(
                        ColorUtils2.getTintedDrawable(
                            context,
                            ResourceIdTableTwo.bravoTecIcon,
                            viewModel.getThemeColors().get().screenHeaderTextColor,
                        ),
                    )
                    setHomeActionContentDescription(R.string.common_cross_instance_change_title)
                } else if (showBackButton) {
                    setHomeAsUpIndicator(
                        ColorUtils2.getTintedDrawable(
                            context,
                            DrawableRes.backArrow,
                            themeColors.get().screenHeaderTextColor,
                        ),
                    )
                    setHomeActionContentDescription(
                        LocaleStringFormatter.getStringFromResources(
                            resources,
                            R.string.common_accessibility_parameter_back_button,
                            b.toolbarLayout.toolbar.title,
                        ),
                    )
                    setDisplayHomeAsUpEnabled(true)
                } else {
                    setHomeActionContentDescription(b.toolbarLayout.toolbar.title)
                    setDisplayHomeAsUpEnabled(false)
                }
            }
        }
    }

    /**
     * Returns true when this screen is not the stack's root, or when the host is a
     * SingleTabActivity. A root screen in a multi-tab activity returns false. When no stack
     * manager is found, isRootTag is false, so the result is true.
     */
    private fun shouldShowBackButton(): Boolean {
        val isRootTag = NavigationHelper.getScreenStackManager(this)?.isRootTag(this.tag) ?: false
        val isSingleTab = activity is SingleTabActivity
        return (!isRootTag || isSingleTab)
    }

    /**
     * Stops the refresh spinner and shows the message as an error snackbar in this fragment's
     * view.
     */
    private fun showError(errorMessage: String) {
        val b = binding ?: return
        b.refreshLayout.isRefreshing = false
        val snackbar = CustomSnackbar.makeFromText(errorMessage, StatusLevel.ERROR, themeColors.get())
        snackbar.showIn(view)
    }

    /**
     * The view model records the opening first; then the destination, built from the favorite and
     * its document metadata, is pushed onto the screen stack.
     */
    override fun onFavoriteSelected(favoriteModel: FavoriteModel) {
        viewModel.onFavoriteOpened(favoriteModel)
        NavigationHelper.getScreenStackManager(this)?.push(
            DestinationFactory.createFavoriteDestination(
                viewModel.getDocumentMetadata(favoriteModel),
                favoriteModel,
            ),
        )
    }

    /**
     * Called by the sort sheet. It shows the collapsed icon when the sheet is dismissed and the
     * expanded icon when it is open, tinted with the theme's dialog title color, or with textColor
     * when the theme LiveData has no value yet.
     */
    override fun onDismissed(isDismissed: Boolean) {
        val b = binding ?: return
        val dismissTintedDrawableRes = ColorUtils2.getTintedDrawable(
            context,
            ResourceIdTableTwo.sortCollapsedIcon,
            themeColorsLiveData.value?.dialogTitleColor ?: ContextCompat.getColor(
                requireContext(),
                ColorRes.textColor,
            ),
        )
        val openTintedDrawableRes = ColorUtils2.getTintedDrawable(
            context,
            ResourceIdTableTwo.sortExpandedIcon,
            themeColorsLiveData.value?.dialogTitleColor ?: ContextCompat.getColor(
                requireContext(),
                ColorRes.textColor,
            ),
        )
        b.tvSortType.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            if (isDismissed) dismissTintedDrawableRes else openTintedDrawableRes,
            null,
        )
    }

    /**
     * The removal goes through the view model, and the confirmation is announced only when a
     * screen reader is on.
     */
    override fun onFavoriteRemove(favoriteModel: FavoriteModel) {
        Logger.v(
            message = "Favorites Flow: onDeleteFavorite: favorite removed: %s",
            favoriteModel.getTitle(),
        )
        viewModel.removeFavorite(favoriteModel)
        context?.let { context ->
            if (AccessibilityUtils.isScreenReaderEnabled(context)) {
                val announceText = getString(R.string.common_favorite_removed_talkback_announcement)
                AccessibilityUtils.announce(context, announceText)
            }
        }
    }

    /**
     * A null id is passed to the view model as an empty string.
     */
    override fun onTitleSubmitted(favoriteTitle: String, favoriteId: String?) {
        viewModel.renameFavorite(favoriteId ?: "", favoriteTitle)
    }

    override fun onSortTypeSelected(sortType: FavoritesViewModel.SortType) {
        viewModel.updateSortType(sortType)
    }

    /**
     * Opens the rename dialog in childFragmentManager, where this fragment receives the result
     * through onTitleSubmitted.
     */
    override fun onFavoriteRename(favoriteModel: FavoriteModel) {
        Logger.v(
            message = "Favorites Flow: onEditFavorite: favorite renamed. favoriteId = ${favoriteModel.getFavoriteId()} " +
                "| title = ${favoriteModel.getTitle()}",
        )
        EditFavoriteTitleDialogFragment.newEditInstance(
            favoriteModel.getTitle(),
            favoriteModel.getFavoriteId(),
        ).show(childFragmentManager, "FavoriteTitleNameDialog")
    }

    companion object {
        @JvmStatic
        fun createDestinationScreen(): DestinationScreen {
            return DestinationFactory.createStaticDestination(
                staticDestinationScreenType = DestinationScreen.StaticDestinationScreen.ScreenType.FAVORITES,
            )
        }

        /**
         * Arguments are set even when none are given, as an empty Bundle.
         */
        fun newInstance(args: Bundle? = null): FavoritesFragment {
            val fragment = FavoritesFragment()
            fragment.setSafeArguments(args ?: Bundle())
            return fragment
        }
    }
}
