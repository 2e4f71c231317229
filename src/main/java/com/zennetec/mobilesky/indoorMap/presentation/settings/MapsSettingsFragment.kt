/*
 * Settings screen for indoor maps that shows the cache size and two switches, and offers a confirm
 * dialog for clearing the cache. The fragment forwards user input as actions to
 * MapSettingsViewModel and redraws from the state flow it collects, while one-off effects from the
 * view model open the prebuilt dialog. Dagger injects the view-model factory and the theme
 * sources, and the binding observes the theme LiveData through the view lifecycle. The view model
 * must exist before observers and listeners are wired, and the dialog is built once per view
 * creation, before the ScreenLoaded action is sent.
 */
package com.zennetec.mobilesky.indoorMap.presentation.settings

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zennetec.lang.R as LangR
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.nowchat.utilities.addRtlSupport
import com.zennetec.mobilesky.databinding.FragmentMapsSettingsBinding
import app.model.ThemeColors
import app.resources2.AlertDialogFactory
import app.snackbar2.DrawableRes
import app.ui.util.DialogUtils
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MapsSettingsFragment : DaggerFragment(), MenuProvider {

    private var binding: FragmentMapsSettingsBinding? = null
    /**
     * Non-null accessor for the binding, which throws if it is called before onCreateView assigns
     * the binding.
     */
    private fun getBinding(): FragmentMapsSettingsBinding = binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: MapSettingsViewModel

    /**
     * Assigned by showClearCacheDialog during onCreateView, so showing or dismissing it before
     * then throws because the property is lateinit.
     */
    lateinit var alertDialog: AlertDialog

    @Inject
    lateinit var themeColors: Provider<ThemeColors>

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var isDark: LiveData<Boolean?>

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The view lifecycle owner LiveData emits a new owner each time a view is created and null
        // when it is destroyed. The menu provider is therefore tied to each view's lifecycle and
        // is removed with that view.
        viewLifecycleOwnerLiveData.observe(this) { lifecycleOwner ->
            if (lifecycleOwner != null) {
                // register this provider with the viewLifecycleOwner
                if (context is ComponentActivity) {
                    context.addMenuProvider(this, lifecycleOwner)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMapsSettingsBinding.inflate(inflater, container, false)
        getBinding().themeColors = themeColorsLiveData
        getBinding().isDark = isDark
        // The layout binds theme LiveData, so it needs the view lifecycle owner to observe that
        // data while the view exists.
        getBinding().lifecycleOwner = viewLifecycleOwner

        // The view model is scoped to this fragment, so it survives view recreation and
        // configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[MapSettingsViewModel::class.java]

        setUpViewModelObservers()
        setUpToolbar()
        setUpClearCacheClickListener()
        setUpZoomListener()
        setUpMapPatternsListener()
        showClearCacheDialog()

        // This action is sent last, after the collectors are launched, so the view model's
        // response to the screen load reaches them.
        viewModel.onAction(MapSettingsContract.Action.ScreenLoaded)

        return getBinding().root
    }

    /**
     * Returning true marks the Up button as consumed, while false lets other menu providers or the
     * activity handle the item.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) =
        when (menuItem.itemId) {
            android.R.id.home -> {
                requireActivity().onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> {
                false
            }
        }

    /**
     * Tapping the clear-cache text does not open the dialog itself. It sends this action, and the
     * dialog is shown when the view model replies with the NavigateBack effect.
     */
    private fun setUpClearCacheClickListener() = getBinding().clearCacheTextView.setOnClickListener {
        viewModel.onAction(MapSettingsContract.Action.BackClicked)
    }

    private fun setUpViewModelObservers() {
        // Both collectors run in the view lifecycle scope, so they stop when the view is destroyed
        // and restart with the next view.
        viewModel.state.onEach(::handleState).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.effects.onEach(::handleSideEffect).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleState(state: MapSettingsContract.State) {
        when (state) {
            // While loading, nothing is changed, so the views keep their inflated defaults.
            MapSettingsContract.State.Loading -> {}
            is MapSettingsContract.State.Ready -> {
                setCacheSizeText(state.cacheSizeReadable)
                setClearCacheOptionVisible(state.showClearCacheOption)
                setShowZoomChecked(state.showZoomIsEnabled)
                setShowMapPatternsChecked(state.showMapPatternIsEnabled)
            }
        }
    }

    /**
     * The helper text and the clear-cache text always share one visibility, and GONE also removes
     * the space they take up.
     */
    private fun setClearCacheOptionVisible(isVisible: Boolean) {
        if (isVisible) {
            getBinding().helperTextView.visibility = View.VISIBLE
            getBinding().clearCacheTextView.visibility = View.VISIBLE
        } else {
            getBinding().helperTextView.visibility = View.GONE
            getBinding().clearCacheTextView.visibility = View.GONE
        }
    }

    private fun handleSideEffect(effect: MapSettingsContract.Effect) {
        when (effect) {
            is MapSettingsContract.Effect.NavigateBack -> {
                showAlertDialog()
            }
        }
    }

    private fun setCacheSizeText(cacheSizeString: String) {
        getBinding().cacheSizeTextView.text = cacheSizeString
    }

    private fun setUpToolbar() {
        // The support action bar exists only on an AppCompatActivity, so under any other host the
        // toolbar is left as inflated.
        val activity = activity as? AppCompatActivity
        if (activity != null) {
            activity.setSupportActionBar(getBinding().toolbarLayout.toolbar)
            // The title goes to the layout's own title view, not to the action bar title.
            getBinding().toolbarLayout.title.text =
                getString(R.string.indoor_maps_settings_office_preferences)
            activity.supportActionBar?.let { bar ->
                bar.setHomeAsUpIndicator(DrawableRes.drawableSecond)
                bar.setDisplayHomeAsUpEnabled(true)
                bar.setDisplayShowHomeEnabled(true)
            }
        }
    }

    private fun setUpZoomListener() = getBinding().showZoomSwitch.setOnCheckedChangeListener { _, isChecked ->
        viewModel.onAction(MapSettingsContract.Action.ZoomSwitchToggled(isChecked))
    }

    private fun setShowZoomChecked(isChecked: Boolean) {
        getBinding().showZoomSwitch.isChecked = isChecked
    }

    private fun setUpMapPatternsListener() = getBinding().showMapPatternsSwitch.setOnCheckedChangeListener { _, isChecked ->
        viewModel.onAction(MapSettingsContract.Action.PatternsSwitchToggled(isChecked))
    }

    private fun setShowMapPatternsChecked(isChecked: Boolean) {
        getBinding().showMapPatternsSwitch.isChecked = isChecked
    }

    private fun showClearCacheDialog() {
        // This value is read once when the dialog is built, and a null value counts as light mode.
        // Later theme changes do not rebuild the dialog.
        val isDarkMode = isDark.value ?: false
        val builder = AlertDialogFactory.ThemedAlertDialogBuilder(
            requireContext(),
            isDarkMode
        )
        // FROM_HTML_MODE_LEGACY renders any HTML markup in the title string as styled text.
        builder.setTitle(Html.fromHtml(
            getString(R.string.indoor_maps_and_navigation_settings_indoor_navigation_clear_cache_title),
            Html.FROM_HTML_MODE_LEGACY
        ))
        builder.setMessage(LangR.string.common_clear_your_cache)
        // The view model does the clearing, and AlertDialog dismisses itself after a button click.
        builder.setPositiveButton(LangR.string.common_clear) { dialog, which ->
            viewModel.onAction(MapSettingsContract.Action.ClearCacheConfirmed)
        }
        builder.setNegativeButton(LangR.string.common_cancel) { dialog, which ->
            dismissAlertDialog()
        }
        alertDialog = builder.create()
        // The dialog's buttons are styled in the show listener. themeColors.get() is read again at
        // each show, which picks up the current colors.
        alertDialog.setOnShowListener { dialog ->
            // Apply the theme colors to the dialog buttons
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
                setTextColor(themeColors.get().themeColorLowerAltP)
                isAllCaps = false
                letterSpacing = 0F
            }
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).apply {
                setTextColor(themeColors.get().positiveButtonTextColor)
                isAllCaps = false
                letterSpacing = 0F
            }
        }
        alertDialog.addRtlSupport()
    }

    private fun showAlertDialog() {
        DialogUtils.showDialog(alertDialog)
    }

    private fun dismissAlertDialog() {
        alertDialog.dismiss()
    }

    companion object {
        /**
         * Builds a static destination of the INDOOR_NAVIGATION screen type, passing null as the
         * second argument.
         */
        fun createDestination() = DestinationFactory.createStaticDestination(
            DestinationScreen.StaticDestinationScreen.ScreenType.INDOOR_NAVIGATION,
            null
        )

        /**
         * Creates a new [MapsSettingsFragment].
         */
        fun createFragment(): MapsSettingsFragment {
            return MapsSettingsFragment()
        }
    }

    /**
     * No items are inflated here, and the only item handled is the Up button set up on the action
     * bar.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

}
