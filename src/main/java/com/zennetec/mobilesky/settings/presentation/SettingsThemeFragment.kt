package com.zennetec.mobilesky.settings.presentation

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
import androidx.core.view.MenuProvider
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager

import com.zennetec.lang.R
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsChangeListener
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.utils.NavigationHelper
import com.zennetec.mobilesky.ui.utils.ToolbarUtils
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.nowviews.dialogs.CustomProgressDialogFragment
import com.zennetec.sdk.rest.models.theme.Variant

import dagger.android.support.DaggerFragment

import app.di.settings.AccessibilityVoiceOver
import app.di.settings.LiveDataModel
import app.di.settings.SettingsThemeAdapter
import app.theme2.ThemeRepository
import app.model.ThemeColors
import binding.SettingsThemeBinding
import app.snackbar2.StatusLevel

import javax.inject.Inject

/**
 * Fragment for presenting theme settings.
 *
 * All actions are delegated to [SettingsThemeViewModel]. The fragment has no logic beyond
 * UI presence and action view of state and side effects.
 */
class SettingsThemeFragment : DaggerFragment(), TabsChangeListener, MenuProvider {

    /**
     * Binder responsible for populating theme item views in the list.
     */
    @Inject
    lateinit var settingsThemeViewHolderBinder: LiveDataModel

    /**
     * Repository that exposes available theme variants.
     */
    @Inject
    lateinit var themeRepository: ThemeRepository

    /**
     * Helper to attach accessibility-friendly metadata (e.g., for VoiceOver/TalkBack).
     */
    @Inject
    lateinit var settingsAccessibilityVoiceOver: AccessibilityVoiceOver

    /**
     * Factory for providing ViewModels with injected dependencies.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Live theme colors used to style the screen and snackbars.
     */
    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    /**
     * Theme settings ViewModel
     */
    private lateinit var viewModel: SettingsThemeViewModel

    /**
     * View binding for the screen layout.
     */
    private lateinit var binding: SettingsThemeBinding

    /**
     * RecyclerView Adapter
     */
    private lateinit var settingsThemeAdapter: SettingsThemeAdapter

    /**
     * Progress dialog shown while theme updates are being applied.
     */
    private var loadingDialog: DialogFragment? = null

    /**
     * Dismisses the loading dialog if present and clears internal reference.
     */
    private fun dismissLoader() {
        // Looks the dialog up by tag rather than through loadingDialog, so a loader restored by
        // the fragment manager after recreation is still dismissed even though this instance never
        // created it.
        parentFragmentManager.findFragmentByTag("loader")
            ?.let { it as? DialogFragment }
            ?.also { it.dismiss() }
        // Clearing the reference lets showLoader create a new dialog on the next Loading state;
        // without it the null check there would block every later loader.
        loadingDialog = null
    }

    /**
     * Creates the options menu; this fragment contributes none.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    /**
     * Attaches the menu provider to the hosting activity when available.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The menu provider is tied to the view lifecycle, not the fragment, so the menu is
        // removed when the view is destroyed and re-added for each new view; a null owner means
        // there is no view yet.
        viewLifecycleOwnerLiveData.observe(this) { lifecycleOwner ->
            if (lifecycleOwner != null && context is ComponentActivity) {
                context.addMenuProvider(this@SettingsThemeFragment, lifecycleOwner)
            }
        }
    }

    /**
     * Inflates the view hierarchy, sets up toolbar, list, ViewModel wiring and accessibility.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SettingsThemeBinding.inflate(inflater, container, false)
        binding.data = themeColors
        // Data binding needs a lifecycle owner to react to themeColors LiveData updates; the view
        // owner stops updates once the view is gone.
        binding.lifecycleOwner = viewLifecycleOwner
        setupToolbar()
        setupRecyclerView()
        // The ViewModel must exist before observeViewModel subscribes to its state and events, so
        // these two calls cannot swap.
        initViewModel()
        observeViewModel()
        settingsAccessibilityVoiceOver.attach(binding)
        return binding.root
    }


    /**
     * Configures the toolbar with back button and title.
     */
    private fun setupToolbar() {
        (activity as AppCompatActivity).run {
            setSupportActionBar(binding.loadingBinding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        binding.loadingBinding.title.text = getString(R.string.common_settings_theme)
    }

    /**
     * Initializes the RecyclerView and its adapter with the variant selection callback.
     */
    private fun setupRecyclerView() {
        settingsThemeAdapter = SettingsThemeAdapter(
            settingsThemeViewHolderBinder,
            viewLifecycleOwner,
            ::handleVariantSelected,
        )
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = settingsThemeAdapter
        }
    }

    /**
     * Bridges Flow state and side effects from the ViewModel into the fragment’s UI handlers.
     */
    private fun observeViewModel() {
        // Observed with viewLifecycleOwner so callbacks stop after onDestroyView and never touch a
        // released binding.
        viewModel.state.asLiveData().observe(viewLifecycleOwner) { state ->
            renderState(state)
        }
        viewModel.events.asLiveData().observe(viewLifecycleOwner) { sideEffect ->
            renderSideEffect(sideEffect)
        }
    }

    /**
     * Instantiates and shows the loading dialog with a localized message.
     */
    private fun showLoader() {
        // Guards against stacking dialogs when Loading is emitted more than once before Idle,
        // Ready or ShowError dismisses it.
        if (loadingDialog == null) {
            activity?.let { act ->
                loadingDialog = CustomProgressDialogFragment
                    .newInstance(
                        act.getString(com.zennetec.mobilesky.R.string.alerts_applying_theme)
                    )
                    .apply {
                        // Not cancelable so the user cannot dismiss the loader by back press while
                        // the theme is still being applied; only state changes close it.
                        isCancelable = false
                    }
                    .also {
                        // The tag must match the one dismissLoader looks up, or the dialog will
                        // never be closed.
                        it.show(act.supportFragmentManager, "loader")
                    }
            }
        }
    }

    /**
     * Creates the ViewModel using the injected factory and seeds it with available variants
     * derived from the first theme version.
     */
    private fun initViewModel() {
        viewModel =
            ViewModelProvider(viewModelStore, viewModelFactory).get(
                SettingsThemeViewModel::class.java,
            )

        // Only the first version's variants are used; with no versions the screen is seeded with
        // an empty list.
        val theme = themeRepository.getAllVersions().firstOrNull()
        val variantList = theme?.available_variants ?: emptyList()

        viewModel.onAction(
            SettingsThemeContract.Intent.Init(variantList),
        )
    }

    /**
     * Applies side effects exposed by the ViewModel.
     */
    private fun renderSideEffect(sideEffect: SettingsThemeContract.SideEffect) {
        when (sideEffect) {
            SettingsThemeContract.SideEffect.ShowError -> {
                // An error ends the pending update, so the loader is closed before the snackbar is
                // shown.
                dismissLoader()
                CustomSnackbar
                    .makeFromText(binding.root.context.getString(com.zennetec.mobilesky.R.string.settings_theme_error), StatusLevel.ERROR, themeColors.value)
                    .setAction(R.string.common_ok) { }
                    .setMaxLines(2)
                    .setMarginRect(0,0,0,0)
                    .show(binding.rootLayout)
            }
        }
    }

    /**
     * Handles the toolbar's up action by navigating back.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return if (menuItem.itemId == android.R.id.home) {
            // Returns false when the fragment is detached, leaving the up action unhandled.
            activity?.let {
                it.onBackPressed()
                true
            } ?: false
        } else {
            false
        }
    }

    /**
     * Updates the toolbar when the tab selection changes.
     */
    override fun onTabsSelectionChanged() {
        ToolbarUtils.applyNavigation(binding.loadingBinding.toolbar, context)
    }

    /**
     * Delegates to [NavigationHelper] when tabs are refreshed.
     */
    override fun onTabsRefreshed() {
        NavigationHelper.refreshTabs(this@SettingsThemeFragment)
    }

    /**
     * Translates UI state into visual updates. A loading spinner is shown while applying changes,
     * and the list reflects the ready variants provided by the ViewModel.
     */
    private fun renderState(state: SettingsThemeContract.State) {
        when (state) {
            SettingsThemeContract.State.Idle -> {
                dismissLoader()
            }
            SettingsThemeContract.State.Loading -> {
                showLoader()
            }
            is SettingsThemeContract.State.Ready -> {
                dismissLoader()
                // Ready also closes the loader, so a finished update never leaves the spinner on
                // screen.
                settingsThemeAdapter.submitList(state.variants)
            }
        }
    }

    /**
     * Handles variant selection by delegating to the ViewModel if the selection is not active.
     */
    private fun handleVariantSelected(variant: Variant) {
        // Selecting the already active variant is ignored, so no Loading state or update is
        // triggered for it.
        if (!variant.isActive()) {
            viewModel.onAction(
                SettingsThemeContract.Intent.VariantIntent.VariantSelected(variant)
            )
        }
    }

    /**
     * Lifecycle hook invoked when the Fragment is being destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Ensures any showing dialog is dismissed when the view is destroyed.
     */
    override fun onDestroyView() {
        // Dismissing a dialog on a destroyed activity would touch a torn-down fragment manager, so
        // the loader is left alone then.
        activity?.let { if (!it.isDestroyed) dismissLoader() }
        super.onDestroyView()
    }

    companion object {

        /** Factory for creating the navigation destination for this screen. */
        fun destination(): DestinationScreen =
            DestinationFactory.createStaticDestination(
                DestinationScreen.StaticDestinationScreen.ScreenType.SETTINGS_THEME
            )

        /** Factory method for Fragment instance creation. */
        fun newInstance(): SettingsThemeFragment {
            return SettingsThemeFragment()
        }
    }
}
