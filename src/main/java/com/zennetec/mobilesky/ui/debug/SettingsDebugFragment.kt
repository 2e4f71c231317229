/*
 * Builds an in-app debug screen as a fragment. Its views come from data binding in onCreateView,
 * and each button or switch drives one injected service. All handlers are wired once in
 * setupViews, which must run after binding is assigned because every handler reads it. The theme
 * color LiveData is shared by the binding, two Compose panels, the color dialog and the toolbar
 * back arrow, so a theme change repaints all of them. Navigation to other debug screens goes
 * through the screen stack found by NavigationHelper.
 */
package com.zennetec.mobilesky.ui.debug

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.ComponentActivity
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.resources2.BaseApplication
import com.zennetec.mobilesky.R
import app.resources2.AlertDialogFactory
import bindings.FragmentSettingsDebugBinding
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.parameter.clientscript.ClientScriptLogger
import com.zennetec.mobilesky.repository.EnvironmentRepository
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.utils.NavigationHelper
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.auth.AccessDeniedHandler
import com.zennetec.sdk.R as SdkR
import dagger.android.support.DaggerFragment
import talronor.PerformanceTraceReporter
import app.injection.debug.DebugPreferences
import app.injection.debug.MockCustomTranslationsManager
import leaks.LeakCanaryWrapper
import com.zennetec.mobilesky.R as DesignR
import app.auth.device.DeviceRegistrationManager
import app.di5.AppComponent
import environment.BravoTecManager
import host.ComponentProvider
import app.popups.di.ServiceModelGson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import localization.LocalizationManager
import logging.Logger
import app.network2.NetworkMetricsInterceptor
import app.theme.NowTheme
import androidx.compose.runtime.livedata.observeAsState
import dev.b3nedikt.restring.Restring as LocaleStrings
import app.model.ThemeColors
import app.ui.util.ColorUtils2

/**
 * Registers itself as a MenuProvider on the host activity so the toolbar's up arrow can be handled
 * here; it adds no menu items of its own.
 */
class SettingsDebugFragment : DaggerFragment(),
    MenuProvider {
    @set:Inject
    var deviceRegistrationManager: DeviceRegistrationManager? = null

    /**
     * Assigned in onCreateView; every listener and helper below reads it, so none of them may run
     * before the view exists.
     */
    @Suppress("PropertyName")
    internal lateinit var binding: FragmentSettingsDebugBinding

    @Inject
    lateinit var localizationManager: LocalizationManager

    @Inject
    lateinit var serviceNow: RestClient

    @Inject
    lateinit var mockCustomTranslationsManager: MockCustomTranslationsManager

    @Inject
    lateinit var clientScriptLogger: ClientScriptLogger

    @Inject
    lateinit var bravoTecManager: BravoTecManager

    @Inject
    lateinit var dataWipeHandler: AccessDeniedHandler

    @Inject
    lateinit var serviceModelGson: ServiceModelGson

    @Inject
    lateinit var appPreferenceManager: AppPreferences

    /**
     * Nullable; when null, exportLocalDatabase skips the copy step and still shares the freshly
     * created file.
     */
    @set:Inject
    var localDatabase: com.zennetec.storage.SqlQueryExecutor? = null

    @Inject
    lateinit var debugPreferences: DebugPreferences

    @Inject
    lateinit var environmentRepository: EnvironmentRepository

    @Inject
    lateinit var networkMetricsInterceptor: NetworkMetricsInterceptor

    /**
     * Bound into the layout and observed by the Compose panels and the toolbar; its value may
     * still be null, which the color dialog and updateHomeIndicator both tolerate.
     */
    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    @Inject
    lateinit var isDark: LiveData<Boolean>

    @Inject
    lateinit var leakCanaryWrapper: LeakCanaryWrapper

    @Inject
    lateinit var networkMetricsRepository: RestCallHistoryStore

    @Inject
    lateinit var performanceTraceRepository: PerformanceTraceReporter

    /**
     * Only assigned when the context implements ComponentProvider; otherwise it stays
     * uninitialized and reading it throws UninitializedPropertyAccessException.
     */
    lateinit var activityHost: AppComponent

    /**
     * Holds the subscription from the most recent Rx error test.
     */
    private var crashDisposable: Disposable? = null

    companion object {
        fun newInstance(): SettingsDebugFragment {
            return SettingsDebugFragment()
        }
    }

    override fun onCreateMenu(
        menu: Menu,
        menuInflater: MenuInflater,
    ) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // The toolbar's up arrow arrives as android.R.id.home; returning true marks it
            // consumed, while false for any other id leaves it to other menu providers.
            android.R.id.home -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
                true
            }
            else -> false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Observing with the fragment as owner outlives view recreation, and each new view
        // lifecycle owner gets the provider tied to it, so the activity drops it when that view is
        // destroyed; the null check skips the null emitted after the view goes away.
        viewLifecycleOwnerLiveData.observe(this@SettingsDebugFragment) {
            if (it != null) {
                if (context is ComponentActivity) {
                    context.addMenuProvider(this@SettingsDebugFragment, it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        (context as? ComponentProvider)?.let { activityHost = it.component() }
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        binding =
            FragmentSettingsDebugBinding.inflate(inflater, container, false)
        binding.setThemeColors(themeColors)
        binding.setIsDark(isDark)
        // Without a lifecycle owner the binding would not observe the theme and dark-mode LiveData
        // passed in just above.
        binding.setLifecycleOwner(viewLifecycleOwner)
        // setupToolbar needs the binding's toolbar, so it must follow inflation.
        setupToolbar()
        (context as? ComponentProvider)?.let { activityHost = it.component() }
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        binding.traceTestButton.setOnClickListener {
            // Runs on the IO scheduler so the sleep does not block the UI thread; if no tracker is
            // available both trace calls are skipped and the callable completes normally.
            Completable.fromCallable {
                val tracer = performanceTraceRepository.getFirebaseTracker()
                // Create a trace to verify the tracing system works
                tracer?.startCustomTrace("TestTrace")

                // Keeps the test trace open for a short, nonzero span between start and stop.
                Thread.sleep(50)

                // Stop the trace
                tracer?.stopCustomTrace("TestTrace")
            }.subscribeOn(Schedulers.io())
                .subscribe({ }, { error ->
                    Logger.log("FAILED to create test trace=${error.stackTraceToString()}")
                })
        }

        binding.applyLanguageButton.setOnClickListener { _: View? ->
            (binding.languageEditText.text.toString()
                .trim().toString()).let { language ->
                if (language.isNotEmpty()) {
                    // Launched in the view's lifecycle scope, so loading is cancelled if the view
                    // is destroyed first. Input "  de " becomes "de" after trimming, while
                    // whitespace-only input shows the snackbar instead.
                    viewLifecycleOwner.lifecycleScope.launch {
                        mockCustomTranslationsManager.loadMockTranslations(language, resources)
                    }
                } else {
                    Snackbar.make(binding.root, "Please enter a language code", Snackbar.LENGTH_SHORT).show()
                }
            }
        }

        // Computed once when the view is built, so it does not reflect a language applied
        // afterwards until the screen is reopened. For the fallback line, get(0) yields null when
        // no application locales are set, and the default locale is used instead.
        binding.localeInfoText.text =
            "AppCompat locale: ${AppCompatDelegate.getApplicationLocales()}" +
                "\nDefault Locale: ${Locale.getDefault()}" +
                "\npreference for instance language: ${appPreferenceManager.getInstanceLanguage()}" +
                "\npreference for selected app language: ${appPreferenceManager.getAppLanguage()}" +
                "\npreference for selectedapp displaylanguage: ${appPreferenceManager.getDisplayLanguage()}" +
                "\nrestring locale: ${LocaleStrings.locale}" +
                "\nrestring resources fallback locale: ${LocaleStrings.resolveStringLocale(AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault(), "test")}"

        binding.arrayCrashButton.setOnClickListener {
            // Deliberately reads past the end of an empty array to crash the app
            val array = arrayOf<String>()
            // An empty array has size 0, so index 1 throws ArrayIndexOutOfBoundsException on the
            // main thread inside the click handler.
            @Suppress("UNUSED_VARIABLE")
            val unused = array[1]
        }

        binding.rxCrashButton.setOnClickListener {
            crashDisposable =
                Completable.create { emitter ->
                    crashDisposable?.dispose()
                    // onError ends the Completable; the error callback at the end of the chain
                    // receives it on the main thread and only logs it.
                    emitter.onError(Throwable("Crash!"))
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Logger.log("Didn't crash!")
                    },
                        { _ ->
                            Logger.log("No crash")
                        })
        }

        binding.wipeDataButton.setOnClickListener {
            // Runs in the view's lifecycle scope, so a wipe still in progress is cancelled if the
            // view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                dataWipeHandler.wipeDataAndLogout()
            }
        }

        binding.environmentButton.setOnClickListener {
            // Looks up the environment whose URL matches the current instance and switches to it;
            // when no match is found the click does nothing.
            environmentRepository
                .findEnvironmentByUrl(serviceNow.currentInstance())
                ?.let {
                    serviceNow.switchEnvironment(it)
                }
        }

        binding.versionEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every edit is written through at once, so typing "1.2" stores "1", then "1.", then
            // "1.2"; when getProperties() returns null the edit is dropped.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    val address = s.toString()
                    serviceNow.getProperties()?.setVersion(address)
                }
            }
        })
        // Done only clears focus; returning false leaves the action unconsumed so default IME
        // handling still applies.
        binding.versionEditText.setOnEditorActionListener { editText, actionCode, _ ->
            if (actionCode == EditorInfo.IME_ACTION_DONE) {
                editText.clearFocus()
            }
            false
        }
        // The watcher is already attached, so this initial setText also fires afterTextChanged and
        // writes the loaded value straight back.
        binding.versionEditText.setText(serviceNow.getProperties()?.getVersion())

        binding.renderComposeView.setContent {
            // observeAsState recomposes the card whenever the theme LiveData changes; before the
            // first value arrives it passes null.
            NowTheme(themeColors.observeAsState().value, null) {
                DebugToggleCard()
            }
        }

        binding.stateComposeView.setContent {
            NowTheme(themeColors.observeAsState().value, null) {
                StateCard(this@SettingsDebugFragment).composeCard()
            }
        }

        binding.clearTranslationsButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                localizationManager.clearCaches()
            }
        }

        binding.exportDbButton.setOnClickListener(::exportLocalDatabase)

        binding.localDbViewerButton.setOnClickListener(::openLocalDbViewer)

        binding.preferencesViewerButton.setOnClickListener(::openPreferencesViewer)

        // Each switch is given its stored state before its listener is attached, so setting
        // isChecked here does not write the value back.
        binding.firstDebugOptionSwitch.isChecked = debugPreferences.isFirstOptionEnabled()
        binding.firstDebugOptionSwitch.setOnCheckedChangeListener { _, isChecked ->
            debugPreferences.setFirstOptionEnabled(isChecked)
        }
        binding.secondDebugOptionSwitch.isChecked = debugPreferences.isSecondOptionEnabled()
        binding.secondDebugOptionSwitch.setOnCheckedChangeListener { _, isChecked ->
            debugPreferences.setSecondOptionEnabled(isChecked)
        }
        binding.thirdDebugOptionSwitch.isChecked = debugPreferences.isThirdOptionEnabled()
        binding.thirdDebugOptionSwitch.setOnCheckedChangeListener { _, isChecked ->
            debugPreferences.setThirdOptionEnabled(isChecked)
        }
        binding.fourthDebugOptionSwitch.isChecked = debugPreferences.isFourthOptionEnabled()
        binding.fourthDebugOptionSwitch.setOnCheckedChangeListener { _, isChecked ->
            debugPreferences.setFourthOptionEnabled(isChecked)
        }
        binding.fifthDebugOptionSwitch.isChecked = debugPreferences.isFifthOptionEnabled()
        binding.fifthDebugOptionSwitch.setOnCheckedChangeListener { _, isChecked ->
            debugPreferences.setFifthOptionEnabled(isChecked)
        }

        binding.networkMetricsSwitch.visibility = View.VISIBLE
        // Same load-then-listen order as the switches above; the metrics button's visibility is
        // synced to the stored flag before any toggle.
        binding.networkMetricsSwitch.isChecked = debugPreferences.isNetworkMetricEnabled()
        setLogPanelVisible(debugPreferences.isNetworkMetricEnabled())
        binding.networkMetricsSwitch.setOnCheckedChangeListener { _, isChecked ->
            debugPreferences.setNetworkMetricEnabled(isChecked)
            networkMetricsRepository.setEnabled(isChecked)
            setLogPanelVisible(isChecked)
            // Records are cleared after the repository's enabled state changes and before the
            // refresh, so the refresh sees an emptied store.
            networkMetricsRepository.clearRecords()
            (context?.applicationContext as? BaseApplication)?.onDebugSettingsChanged()
            networkMetricsRepository.triggerRefresh()
        }
        binding.leakCanarySwitch.isChecked = leakCanaryWrapper.isEnabled()
        binding.leakCanarySwitch.setOnCheckedChangeListener { _, isChecked ->
            leakCanaryWrapper.setEnabled(isChecked)
        }
        binding.networkMetricsButton.setOnClickListener {
            navigateTo(NetworkMetricsFragment.getDestinationScreen())
        }

        binding.polarisColorsButton.setOnClickListener {
            // Nothing is shown while the theme LiveData has no value yet.
            val colors = themeColors.value ?: return@setOnClickListener
            val fields = colors.javaClass.declaredFields
            val isDark = isDark.value ?: false
            // The double negative keeps only fields whose type is the primitive int, which is how
            // the colors are stored; fields of any other type are dropped.
            val chars = fields.filterNot { it.type.canonicalName != "int" }
                .mapNotNull {
                    try {
                        val name = it.name
                        // The field named $stable is also an int but is not listed, so it is
                        // skipped.
                        if (name == "\$stable") return@mapNotNull null
                        // Access is opened only for the read and closed again right after; any
                        // reflection failure drops that one field through the catch below.
                        it.isAccessible = true
                        val color = it.getInt(colors)
                        it.isAccessible = false
                        val desc = "▇▇▇ $name | ${ColorUtils2.toHex(color)}"
                        Logger.log("Polaris color: $desc")
                        SpannableString(desc).apply {
                            // desc starts with three block characters, each one UTF-16 unit, so
                            // span 0 to 3 paints exactly the swatch in the field's own color.
                            setSpan(ForegroundColorSpan(color), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            // In dark mode the name and hex text are forced white to contrast with
                            // the dialog, which is built with the same dark flag.
                            if (isDark) setSpan(ForegroundColorSpan(Color.WHITE), 3, desc.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    } catch (e: Exception) {
                        null
                    }
                }.toTypedArray()
            // The same dark flag themes the dialog; a null item listener means tapping an entry
            // performs no action of its own.
            val dialog = AlertDialogFactory.ThemedAlertDialogBuilder(requireContext(), isDark)
                .setTitle("Polaris Colors (also in log)")
                .setItems(chars, null)
                .create()
            dialog.show()
        }

        // Re-tints the up arrow on each theme change; LiveData also delivers the current value on
        // first observation, so the arrow is tinted as soon as the view appears.
        themeColors.observe(viewLifecycleOwner) { _ ->
            val activity = activity as? AppCompatActivity ?: return@observe
            activity.supportActionBar?.let { actionBar ->
                updateHomeIndicator(actionBar)
            }
        }

        updateClientScriptButton()
        binding.clientScriptLoggingButton.setOnClickListener {
            if (clientScriptLogger.isLogging) {
                // Uses the fragment's lifecycle scope rather than the view's, so start or stop
                // keeps running if only the view is destroyed.
                lifecycleScope.launch { clientScriptLogger.forceStop() }
            } else {
                lifecycleScope.launch { clientScriptLogger.start() }
            }
            updateClientScriptButton()
        }

        binding.ambDebugButton.setOnClickListener {
            navigateTo(DestinationFactory.createStaticDestination(DestinationScreen.StaticDestinationScreen.ScreenType.AMB_DEBUG))
        }
    }

    private fun navigateTo(destination: DestinationScreen) {
        // When no screen stack manager is found for this fragment, the push is skipped and the
        // click has no effect.
        NavigationHelper.findScreenStackManager(this)?.push(destination)
    }

    private fun updateClientScriptButton() {
        // Label and icon mirror isLogging at call time; callers refresh it after each start or
        // stop request.
        val isRunning = clientScriptLogger.isLogging
        if (isRunning) {
            binding.clientScriptLoggingText.text = "Stop client script logging"
            binding.clientScriptLoggingIcon.setImageResource(R.drawable.ic_nass_nava_stop)
        } else {
            binding.clientScriptLoggingText.text = "Start client script logging"
            binding.clientScriptLoggingIcon.setImageResource(android.R.drawable.ic_media_play)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupToolbar() {
        // Outside an AppCompatActivity there is no support action bar, so the toolbar stays
        // unconfigured.
        val activity = activity as? AppCompatActivity ?: return
        activity.setSupportActionBar(binding.toolbarLayout.toolbar)
        val actionBar = activity.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        // The title goes to the layout's own title view; the action bar's title is left untouched.
        binding.toolbarLayout.toolbarTitle.text = "Debug"
    }

    // Tints the back arrow with the current header text color
    private fun updateHomeIndicator(actionBar: ActionBar) {
        // Loaded fresh on each call, then tinted; when the theme has no value yet, the arrow is
        // set untinted.
        val drawable = ResourcesCompat.getDrawable(binding.root.resources, DesignR.drawable.ic_arrow_back, null)
        themeColors.value?.let {
            drawable?.setTint(it.screenHeaderTextColor)
        }
        actionBar.setHomeAsUpIndicator(drawable)
    }

    /**
     * The button that opens the network metrics screen is only visible while metric collection is
     * enabled; GONE also removes its space from the layout.
     */
    private fun setLogPanelVisible(visible: Boolean) {
        if (visible) {
            binding.networkMetricsButton.visibility = View.VISIBLE
        } else {
            binding.networkMetricsButton.visibility = View.GONE
        }
    }

    private fun openLocalDbViewer(@Suppress("UNUSED_PARAMETER") view: View) {
        // Returns when the fragment is detached and has no context.
        val context = context ?: return
        LocalDbViewerActivity.start(context)
    }

    private fun openPreferencesViewer(@Suppress("UNUSED_PARAMETER") view: View) {
        val context = context ?: return
        PreferencesViewerActivity.start(context)
    }

    @SuppressLint("PlaintextFileIssue")
    private fun exportLocalDatabase(@Suppress("UNUSED_PARAMETER")view: View) {
        val context = context ?: return
        // Fixed name in the app's private files directory, so each export replaces the previous
        // one.
        val dbfile = File(context.filesDir, "plaintext.sqlite3")

        // Delete any existing file to start fresh
        if (dbfile.exists()) {
            // Deleting then recreating guarantees an empty file exists before it is attached.
            dbfile.delete()
        }
        dbfile.createNewFile()

        // Decrypts the database into the plaintext copy
        localDatabase?.let {
            // The attach must come first because the export call targets the schema name
            // plaintext; detaching afterwards releases the file before it is shared.
            it.execute("ATTACH DATABASE '${dbfile.absolutePath}' AS plaintext KEY ''")
            it.query("SELECT sqlcipher_export('plaintext')")
            it.execute("DETACH DATABASE plaintext")
        }

        val authority = "com.zennetec.b2b.bentelernowmobile.requestor.fileprovider"

        // The authority must match a FileProvider declared in the manifest, and the file must sit
        // under a path it exposes; otherwise getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, authority, dbfile)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "application/vnd.sqlite3"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.putExtra(Intent.EXTRA_SUBJECT, "Local Glide DB")
        // The read grant on the chooser intent lets whichever app the user picks open the content
        // URI.
        startActivity(
            Intent.createChooser(intent, "Send email...")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
        )
    }

}
