/*
 * Shows the app's language variants in a list under a toolbar that displays the current language,
 * and applies the user's choice. onCreateView inflates the binding, gets the view model, and then
 * sets up the toolbar and the list, which is filled from the view model. Choosing a row loads
 * fallback strings and sends the choice to the view model. Below Android 13 it also relaunches the
 * app and ends the process. The menu provider is registered for each view lifecycle so the
 * toolbar's home button works as back.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.setting.language

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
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
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.ThemeColors
import com.zennetec.mobilesky.LaunchActivity
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory.createStaticDestination as createDestinationScreen
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.utils.configureTextView
import dagger.android.support.DaggerFragment
import app.binding2.ProgressListBinding2
import javax.inject.Inject
import java.util.Locale
import app.locale.RestringFallbackLoader
import app.language2.LanguageAccessibilityVoiceOver
import app.language2.TabSelectionHelper as LanguageItemBinder
import app.language2.LanguageVariant
import app.language2.LanguageVariantAdapter
import app.theme2.ThemeRepository
import com.zennetec.mobilesky.ui.dynamic_menu.setting.language.SettingsLanguageViewModel as LanguageSettingsViewModel

/**
 * Fragment that displays the list of application languages in the settings.
 */
class SettingsLanguageFragment : DaggerFragment(), MenuProvider {

    @Inject
    lateinit var settingsLanguageViewHolderBinder: LanguageItemBinder

    @Inject
    lateinit var settingsLanguageTitleHelper: ThemeRepository

    @Inject
    lateinit var settingsAccessibilityVoiceOver: LanguageAccessibilityVoiceOver

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    @Inject
    lateinit var restringFallbackStringsLoader: RestringFallbackLoader

    // Some versions of android require a restart
    private var needsRestart = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU

    private lateinit var viewModel: LanguageSettingsViewModel

    private lateinit var binding: ProgressListBinding2
    private lateinit var settingsLanguageAdapter: LanguageVariantAdapter

    companion object {
        fun newInstance() = SettingsLanguageFragment()

        fun createDestination(): DestinationScreen =
            createDestinationScreen(
                DestinationScreen.StaticDestinationScreen.ScreenType.LANGUAGE_SETTING
            )
    }

    /**
     * Runs in three steps: load fallback strings for the chosen tag, using the stored instance
     * language; forward the selection to the view model; then restart if needed. Without a
     * context, the string loading is skipped but the action still goes out.
     */
    private fun handleVariantSelected(item: LanguageVariant) {
        context?.let {
            restringFallbackStringsLoader.loadFallbackStrings(
                context = it,
                fallbackLocale = Locale.forLanguageTag(item.languageTag),
                instanceLocale = Locale(preferences.instanceLanguage)
            )
        }
        viewModel.onAction(LanguageAction.Action.VariantAction.VariantSelected(item))
        if (needsRestart) {
            val intent = Intent(context, LaunchActivity::class.java)
            // NEW_TASK is needed because the context may not be an Activity, and CLEAR_TASK drops
            // the existing back stack so LaunchActivity starts a fresh task.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            context?.startActivity(intent)
            if (context is Activity) {
                (context as Activity).finish()
            }
            // Ends the process right after the relaunch is requested, so nothing after this line
            // runs.
            Runtime.getRuntime().exit(0)
        }
    }

    /**
     * Requires the host to be an AppCompatActivity, or the cast throws. Because the toolbar is
     * reached through a nullable binding, the action bar and title are set only when it exists.
     */
    private fun setUpActionBar() {
        (activity as AppCompatActivity).apply {
            this.setSupportActionBar(binding.emptyBinding?.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            binding.emptyBinding?.toolbar?.title =
                this@SettingsLanguageFragment.getString(R.string.settings_application_language)
        }
    }

    /**
     * Needs viewModel to be set already, because it reads the variants and the current language
     * name from it.
     */
    private fun setUpRecyclerView() {
        settingsLanguageAdapter = LanguageVariantAdapter(
            settingsLanguageViewHolderBinder,
            variantSelectedListener = ::handleVariantSelected
        )

        // Marks the header row's radio button, since that row shows the language now in use.
        binding.toolbarBinding.radioButton.isChecked = true

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = settingsLanguageAdapter
        }

        val language = viewModel.getLanguageVariants()
        val currentLanguage = viewModel.getCurrentLanguageName()

        binding.toolbarBinding.titleText.text = currentLanguage

        settingsLanguageAdapter.submitList(language)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The owner is null while no view exists. Tying the provider to each new owner removes it
        // when that view is destroyed, so re-created views do not add it twice.
        viewLifecycleOwnerLiveData.observe(this) { owner ->
            if (owner != null && context is ComponentActivity) {
                context.addMenuProvider(this, owner)
            }
        }
    }

    /**
     * No items are inflated: the provider exists only to handle the home button.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated first, because every setup step below reads the binding.
        binding = ProgressListBinding2.inflate(inflater, container, false)
        binding.setItems(themeColors)
        binding.lifecycleOwner = viewLifecycleOwner

        // Scoped to this fragment's own store, so the view model lasts until the fragment is
        // destroyed, not the activity.
        val viewModelProvider = ViewModelProvider(viewModelStore, viewModelFactory)
        viewModel = viewModelProvider.get(LanguageSettingsViewModel::class.java)

        setUpActionBar()
        setUpRecyclerView()

        val languageTranslatedView: TextView = binding.toolbarBinding.subtitleText
        languageTranslatedView.configureTextView()

        // Starts the list at its top row.
        binding.recyclerView.scrollToPosition(0)

        settingsAccessibilityVoiceOver.setupCurrentLanguage(binding)

        return binding.root
    }

    /**
     * Home acts as back and returns true only while attached to an activity. Every other item is
     * left unhandled.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                activity?.let {
                    it.onBackPressed()
                    true
                } ?: false
            }
            else -> false
        }
    }
}
