/*
 * A settings screen that shows the application language and the instance language and opens a
 * separate screen for each. onCreateView inflates a data binding and fills the labels from stored
 * preferences and the analytics tracker's locale values. It then puts the instance-language row
 * into one of three states, chosen by offline mode and by whether language bundle properties were
 * injected. The binding is held only between onCreateView and onDestroyView, and the toolbar,
 * label and tab methods skip their work when it is null. In offline mode a tap shows a Compose
 * alert dialog, and closing the dialog restores the content held by LanguageChannelSingletons.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.setting.language

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.language2.LanguageChannelSingletons
import app.model.ThemeColors
import app.resources2.OfflineModeManager
import app.resources2.DrawableIds as NavigationIcons
import theme.NowThemeLiveData
import theme.color
import app.ui.util.ColorUtils2 as ColorUtils
import app.ui.util.DensityUtils
import com.zennetec.lang.R as LangR
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.databinding.FragmentLanguagePreferencesBinding
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsChangeListener
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.utils.NavigationHelper
import com.zennetec.mobilesky.ui.utils.ToolbarUtils
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.nowviews.composeTextView
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.utils.AccessibilityUtils
import javax.inject.Inject
import javax.inject.Provider

class LanguageChannelPreferencesFragment : SafeArgsDaggerFragment(), MenuProvider, TabsChangeListener {
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>
    @Inject
    lateinit var themeColors: Provider<ThemeColors>
    @Inject
    lateinit var apiVersion: ApiVersion
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>
    @Inject
    lateinit var preferences: AppPreferences
    @Inject
    lateinit var offlineModeTracker: OfflineModeManager
    @Inject
    lateinit var isDark: LiveData<Boolean>

    /**
     * Set through the injected setter and may be null. When it or its languageBundleProperties is
     * null, the instance-language row is disabled and its icon is hidden.
     */
    private var mobileProperties: ServerPropertiesPreferences? = null
    /**
     * Non-null only while a view exists, so every later access checks it first.
     */
    private var binding: FragmentLanguagePreferencesBinding? = null

    /**
     * Method injection accepts a null value, which the lateinit fields above cannot hold.
     */
    @Inject
    fun setMobileProperties(value: ServerPropertiesPreferences?) {
        mobileProperties = value
    }

    companion object {
        fun newInstance(args: Bundle): LanguageChannelPreferencesFragment {
            val fragment = LanguageChannelPreferencesFragment()
            // The arguments are stored before the fragment is attached, so they are ready when it
            // is created.
            fragment.setSafeArguments(args)
            return fragment
        }

        fun languageDestination(): DestinationScreen {
            // A static language-screen destination built with a null argument, for callers that
            // push this screen onto the stack.
            return DestinationFactory.createStaticDestination(
                    DestinationScreen.StaticDestinationScreen.ScreenType.LANGUAGE_SCREEN, null)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // No view lifecycle exists at attach time, so the menu provider is added each time a view
        // lifecycle owner is emitted. It is tied to that owner, so it is removed when that view is
        // destroyed.
        viewLifecycleOwnerLiveData.observe(this) { addMenuProviderIfNeeded(context, this, it) }
    }

    /**
     * Inflates no items; this provider only handles the up button in onMenuItemSelected.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when {
            // Home is the up arrow enabled in setupToolbar. It is passed to the back dispatcher,
            // and returning true marks the item as handled.
            menuItem.itemId == android.R.id.home -> {
                requireActivity().onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLanguagePreferencesBinding.inflate(LayoutInflater.from(context), container, false)
        this.binding = binding
        binding.subtitleText.text = appseeAnalyticsTracker.get()?.getUserLocale()
        binding.instanceLanguage.visibility = if (apiVersion.isVancouverOrLater()) View.VISIBLE else View.GONE
        // ifEmpty falls back to the device locale only when the stored display language is an
        // empty string.
        binding.footerText.text = preferences.displayLanguage.ifEmpty {
            appseeAnalyticsTracker.get()?.deviceLocale
        }
        binding.primaryText.text = getString(if (apiVersion.isVancouverOrLater()) R.string.settings_language_info_Vancouver else R.string.settings_language_info)
        binding.language.setOnClickListener(this::onApplicationLanguageClick)

        // If offline with bundle properties, the row stays enabled but shows a dialog and is
        // dimmed to 60% alpha. Without bundle properties the row is disabled whether offline or
        // not.
        if (!offlineModeTracker.isOffline() && mobileProperties?.languageBundleProperties != null) {
            binding.instanceLanguage.isEnabled = true
            binding.instanceLanguage.setOnClickListener(this::onInstanceLanguageClick)
            binding.subtitleText.setTextColor(themeColors.get().dialogTitleColor)
            binding.titleText.setTextColor(themeColors.get().dialogTitleColor)
        } else if (offlineModeTracker.isOffline() && mobileProperties?.languageBundleProperties != null) {
            binding.instanceLanguage.isEnabled = true
            // Each tap replaces the Compose view's content with the offline dialog.
            binding.instanceLanguage.setOnClickListener { setOfflineComposeContent(binding, it) }
            binding.subtitleText.setTextColor(ColorUtils.applyAlpha(themeColors.get().themeColorLowerAltC, 0.6f))
            binding.titleText.setTextColor(ColorUtils.applyAlpha(themeColors.get().themeColorLowerAltC, 0.6f))
            binding.iconLeft.alpha = 0.6f
        } else {
            binding.instanceLanguage.isEnabled = false
            binding.subtitleText.setTextColor(themeColors.get().themeColorLowerAltC)
            binding.titleText.setTextColor(themeColors.get().themeColorLowerAltC)
        }
        // INVISIBLE rather than GONE, so the icon keeps its space in the layout.
        binding.iconLeft.visibility = if (mobileProperties?.languageBundleProperties == null) View.INVISIBLE else View.VISIBLE
        binding.setStateData(themeColorsLiveData)
        // With a lifecycle owner set, the bound theme LiveData updates the view only while it is
        // alive.
        binding.lifecycleOwner = viewLifecycleOwner

        // Runs after the texts are set and reads the same sources, so the spoken labels match what
        // is shown.
        updateLanguageLabels()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding detaches the binding from its observed data. Clearing the field makes later
        // callbacks such as bindComposeContent do nothing.
        binding?.unbind()
        binding = null

    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the activity's support action bar is pointed at this fragment's
        // toolbar again when the screen returns.
        setupToolbar()
    }

    override fun onTabsRefreshed() {
        NavigationHelper.handleTabsRefreshed(this)
    }

    override fun onTabsSelectionChanged() {
        // A tab change can arrive after the view is destroyed; in that case there is no toolbar to
        // style.
        val binding = binding ?: return
        ToolbarUtils.applyToolbarState(binding.toolbarInclude.toolbar, context)
    }

    private fun updateLanguageLabels() {
        binding?.let { viewBinding ->
            AccessibilityUtils.setAccessibilityLabel(viewBinding.language, Button::class.java.simpleName, "${getString(R.string.settings_application_language)} ${preferences.displayLanguage.ifEmpty { appseeAnalyticsTracker.get()?.deviceLocale }}")
            AccessibilityUtils.setAccessibilityLabel(viewBinding.instanceLanguage, Button::class.java.simpleName, "${getString(R.string.settings_instance_language)} ${appseeAnalyticsTracker.get()?.getUserLocale()}")
        }
    }

    private fun setupToolbar() {
        binding?.let { viewBinding ->
            viewBinding.toolbarInclude.titleText.setText(getString(LangR.string.common_language))

            // This is a nullable cast, so a detached fragment gives null and the action bar calls
            // below are skipped.
            val activity = activity as AppCompatActivity?
            activity?.setSupportActionBar(viewBinding.toolbarInclude.toolbar)
            activity?.supportActionBar?.apply {
                setHomeAsUpIndicator(NavigationIcons.homeAsUpIndicator)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }
    }

    private fun onApplicationLanguageClick(view: View) {
        openSettingsLanguage()
    }

    private fun openSettingsLanguage() {
        navigateTo(SettingsLanguageFragment.createDestination())
    }

    private fun onInstanceLanguageClick(view: View) {
        openInstanceLanguage()
    }

    private fun openInstanceLanguage() {
        navigateTo(InstanceLanguageFragment.destination())
    }

    private fun navigateTo(destinationScreen: DestinationScreen) {
        // If no screen stack manager is found, the push is skipped and nothing happens.
        val screenStackManager = NavigationHelper.findScreenStackManager(this)
        screenStackManager?.push(destinationScreen)
    }

    private fun addMenuProviderIfNeeded(
        context: Context,
        menuProvider: MenuProvider,
        lifecycleOwner: LifecycleOwner?,
    ) {
        // Only a ComponentActivity can host menu providers. A null owner, emitted when the view
        // lifecycle ends, is ignored.
        if (lifecycleOwner != null && context is ComponentActivity) {
            context.addMenuProvider(menuProvider, lifecycleOwner)
        }
    }

    private fun setOfflineComposeContent(binding: FragmentLanguagePreferencesBinding, view: View) {
        binding.composeView.setContent {
            NowThemeLiveData(themeColorsLiveData) {
                ShowCannotChangeInstanceLanguageInOfflineModeAlertDialog()
            }
        }
    }

    @Composable
    private fun ShowCannotChangeInstanceLanguageInOfflineModeAlertDialog() {
        // Both dismissing the dialog and pressing OK call bindComposeContent. That replaces the
        // dialog with the normal content, which is how the dialog closes.
        AlertDialog(
            onDismissRequest = { bindComposeContent() },
            confirmButton = {
                TextButton(onClick = { bindComposeContent() }, content = LanguageChannelSingletons.okayButtonContent)
            },
            title = {
                composeTextView(
                    text = stringResource(R.string.settings_instance_language_unavailable_offline),
                    color = color { dialogTitleColor }.toArgb(),
                    fontSizePx = DensityUtils.spToPx(17f, context?.resources),
                    fontFamily = Typeface.create("SF Pro Text", Typeface.BOLD),
                )
            },
            text = {
                composeTextView(
                    text = stringResource(R.string.settings_instance_language_turn_off_offline),
                    color = color { dialogTitleColor }.toArgb(),
                    fontSizePx = DensityUtils.spToPx(13f, context?.resources),
                    fontFamily = Typeface.create("SF Pro Text", Typeface.NORMAL)
                )
            },
            backgroundColor = color { resolveThemeColor(this) },
        )
    }

    private fun bindComposeContent() {
        // Does nothing once the view is destroyed, because the binding is then null.
        binding?.composeView?.setContent(LanguageChannelSingletons.preferencesContent)
    }

    /**
     * Only an isDark value of exactly true picks themeColorLowerAltG. A false or unset value uses
     * dialogBackgroundColor.
     */
    private fun resolveThemeColor(themeColors: ThemeColors): Int = if (isDark.value == true) {
            themeColors.themeColorLowerAltG
        } else {
            themeColors.dialogBackgroundColor
        }

}
