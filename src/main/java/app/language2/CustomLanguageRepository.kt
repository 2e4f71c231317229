/*
 * Applies an instance's session language to the app by deciding whether to fetch a language
 * bundle, caching it, loading its strings into the localization manager and setting the app locale
 * through AppCompatDelegate. onInstanceLanguageChanged is the entry point: it stores the instance
 * language, then takes the no-bundle path when server properties carry no bundle properties, or
 * calls handleInstanceLanguage with the bundle version as the cache timestamp.
 * handleInstanceLanguage works on the IO dispatcher and switches to main for string resets,
 * setLanguages and locale changes. Failed or Stale outcomes reach observers through a buffered
 * channel, after a delay.
 */
package app.language2

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.locale.RestringFallbackLoader
import app.refresh3.RefreshEvent
import app.resources2.OfflineModeManager
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.LanguageProvider
import com.zennetec.sdk.properties.ServerProperties
import com.zennetec.sdk.rest.models.language.LanguageBundle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import kotlin.time.Duration.Companion.seconds
import localization.LocalizationManager
import retrofit2.HttpException
import timber.log.Timber

class CustomLanguageRepository @Inject constructor(
    private val environmentUrl: Provider<String>,
    private val localeRepository: LanguageProvider,
    private val offlineModeTracker: OfflineModeManager,
    private val restClient: Provider<RestClient>,
    private val bundleStorage: LanguageBundleStorage,
    private val wrapper: LocalizationManager,
    private val appPreferenceManager: AppPreferences,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val mainImmediateDispatcher: CoroutineDispatcher,
    private val restringFallbackStringsLoader: RestringFallbackLoader,
    private val application: Application,
) {

    /**
     * Stale is set for a language-change refresh whose strings come from the SDK or the cache, or
     * from a bundle downloaded for an unsupported language. Failed is set when a download fails
     * with an error other than 404.
     */
    sealed class LanguageState {
        object Failed : LanguageState()
        object Stale : LanguageState()
    }

    /**
     * With receiveAsFlow, each state is taken by only one collector, so several collectors of
     * stateFlow split the events between them.
     */
    private val stateChannel = Channel<LanguageState>(Channel.BUFFERED)

    val stateFlow: Flow<LanguageState> = stateChannel.receiveAsFlow()

    companion object

    fun handleInstanceLanguage(
        instanceSessionLanguageCode: String,
        bundleTimestamp: Long,
        downloadUserClientReason: RefreshEvent,
        isStringResetNeeded: Boolean,
        stringResetAction: () -> (Unit)
    ) {
        val isInstanceUpgradeEvent =
            downloadUserClientReason is RefreshEvent.InstanceUpgrade
        val isInstanceLanguageChangeEvent =
            downloadUserClientReason is RefreshEvent.InstanceLanguageChange
        // Each call launches in a new scope, so the caller returns at once. Any string reset runs
        // on main before any bundle is read or applied.
        CoroutineScope(ioDispatcher).launch {
            withContext(mainDispatcher) {
                if (isStringResetNeeded) {
                    stringResetAction()
                }
            }
            var languageBundle: LanguageBundle? = null
            // Only unsupported languages depend on server bundles. Supported ones use the SDK's
            // own strings.
            val isUnsupportedLanguage = !localeRepository.isSupported(instanceSessionLanguageCode)

            var languageState: LanguageState? = null

            // No download happens when the language is supported, the app is offline, or the
            // bundle is already cached. In that case a cached bundle is read only for an
            // unsupported code. For example, an unsupported "xx" that is offline but cached still
            // loads its strings.
            if (!isLanguageDownloadNeeded(instanceSessionLanguageCode, bundleTimestamp)) {
                if (isInstanceLanguageChangeEvent) {
                    languageState = LanguageState.Stale
                }

                if (isUnsupportedLanguage) {
                    // When the provider gives no environment URL, no cached bundle is read and
                    // languageBundle stays null.
                    environmentUrl.get()?.let {
                        languageBundle =
                            bundleStorage.getCachedBundle(it, instanceSessionLanguageCode, bundleTimestamp)
                    }
                }
            } else {
                try {
                    // Any failure of the Rx request surfaces here as an exception and lands in the
                    // catch below.
                    languageBundle =
                        restClient.get().languageBundle.await()
                    if (isInstanceLanguageChangeEvent && isUnsupportedLanguage) {
                        languageState = LanguageState.Stale
                    }
                } catch (e: Exception) {
                    val is404 = e is HttpException && e.code() == HttpURLConnection.HTTP_NOT_FOUND

                    // For an upgrade refresh, a non-404 error sends Failed from its own scope
                    // after 4 seconds, separate from languageState. For other refreshes, a non-404
                    // error is emitted later by the delayed send below. A 404 never produces a
                    // state.
                    when {
                        // 404 is expected when there isn't a language bundle available yet.
                        // Nothing actionable for the user to address this error.
                        isInstanceUpgradeEvent -> if (!is404) {
                            CoroutineScope(ioDispatcher).launch {
                                delay(4.seconds)
                                stateChannel.send(LanguageState.Failed)
                            }
                        }

                        // 404 is expected when there isn't a language bundle available yet.
                        // Nothing actionable for the user to address this error.
                        !is404 -> languageState =
                            LanguageState.Failed
                    }

                    // Every download error is logged, including the expected 404.
                    Timber.e(e)
                }
                // When downloading transValues, language bundle can be null. Only delete and cache if bundle is not null
                languageBundle?.let { newLanguageBundle ->

                    newLanguageBundle.language?.let { language ->
                        environmentUrl.get()?.let {
                            // Stored bundles are keyed by the language the bundle reports, not by
                            // the requested code. Deleting first leaves only the copy for the new
                            // timestamp.
                            bundleStorage.deleteBundles(it, language)
                            bundleStorage.cacheBundle(it, language, newLanguageBundle, bundleTimestamp)
                        }
                    }
                }
            }
            // Both a freshly downloaded bundle and a cached one reach this point. The strings are
            // applied only when the bundle's language and strings are both non-null.
            languageBundle?.let { bundle ->
                //These states do not have to exist, the locale should update even if it wasn't downloaded
                bundle.language?.let { language ->
                    bundle.strings?.let { strings ->
                        withContext(mainDispatcher) {
                            wrapper.setLanguages(
                                appPreferenceManager.appLanguage,
                                language,
                                strings,
                                null
                            )
                        }
                    }
                }
            }
            // Update app region
            val resolvedLanguageCode = resolveLanguage(instanceSessionLanguageCode)
            // A blank code is not passed to setDefaultLocale, but it is still used for the locale
            // list below.
            if (!resolvedLanguageCode.isBlank()) {
                wrapper.setDefaultLocale(resolvedLanguageCode)
            }

            // This is a child of the outer scope running on main. The locale is set first, then
            // any pending state is sent one second later.
            launch(mainDispatcher) {
                val appLocales: LocaleListCompat = LocaleListCompat.forLanguageTags(resolvedLanguageCode)
                AppCompatDelegate.setApplicationLocales(appLocales)

                // Emit the pending language state after a short delay
                delay(1.seconds)
                languageState?.let { state -> stateChannel.send(state) }
            }
        }
    }

    fun onInstanceLanguageChanged(
        instanceSessionLanguageCode: String,
        serverProperties: ServerProperties?,
        downloadUserClientReason: RefreshEvent
    ) {
        // Cached strings are cleared and reloaded only on an environment change or an instance
        // upgrade.
        val isStringResetNeeded = (downloadUserClientReason is RefreshEvent.EnvironmentChange) ||
                (downloadUserClientReason is RefreshEvent.InstanceUpgrade)

        // The reset clears the localization caches and reloads fallback strings for the user's app
        // language and the instance language. It runs later, on a main-thread dispatcher.
        val stringResetAction: () -> Unit = {
            wrapper.clearCaches()
            restringFallbackStringsLoader.loadFallbackStrings(
                application,
                Locale.forLanguageTag(appPreferenceManager.appLanguage),
                Locale.forLanguageTag(instanceSessionLanguageCode)
            )
        }
        // Store the instance language
        appPreferenceManager.setInstanceLanguage(instanceSessionLanguageCode)
        // When there are no bundle properties, no version is available to key the cache, so the
        // no-bundle path is used.
        val languageBundleProperties = serverProperties?.languageBundleProperties
        if (languageBundleProperties == null) {
            applyLanguageWithoutBundle(
                instanceSessionLanguageCode,
                isStringResetNeeded,
                stringResetAction
            )
        } else {
            handleInstanceLanguage(
                instanceSessionLanguageCode,
                languageBundleProperties.version,
                downloadUserClientReason,
                isStringResetNeeded,
                stringResetAction
            )
        }
    }

    /**
     * For a supported code the user's app language wins, so instance "fr" with app language "de"
     * gives "de". An unsupported "xx" gives "xx". appLanguage must be non-null for supported
     * codes, because !! throws otherwise.
     */
    fun resolveLanguage(instanceLanguage: String): String {
        return if (localeRepository.isSupported(instanceLanguage)) {
            appPreferenceManager.appLanguage!!
        } else {
            instanceLanguage
        }
    }

    private fun applyLanguageWithoutBundle(
        instanceSessionLanguageCode: String,
        isStringResetNeeded: Boolean,
        stringResetAction: () -> (Unit)
    ) {
        val languageCode = resolveLanguage(instanceSessionLanguageCode)
        if (!languageCode.isBlank()) {
            wrapper.setDefaultLocale(languageCode)
        }
        val appLocales = LocaleListCompat.forLanguageTags(languageCode)
        // Reload the existing AppLocale programmatically.
        CoroutineScope(mainImmediateDispatcher).launch {
            if (isStringResetNeeded) {
                stringResetAction()
            }
            AppCompatDelegate.setApplicationLocales(appLocales)
        }
    }

    private fun isLanguageDownloadNeeded(
        instanceSessionLanguageCode: String,
        bundleTimestamp: Long
    ): Boolean {
        // The order of checks matters: support is checked first, then offline state, and only then
        // the cache.
        return when {
            // A new language bundle should be downloaded only if the language is not supported by the SDK
            localeRepository.isSupported(instanceSessionLanguageCode) -> {
                false
            }

            // Do not attempt to download a new language bundle while offline
            offlineModeTracker.isOffline() -> {
                false
            }

            // Download when there is no environment URL or the bundle is not cached yet
            else -> environmentUrl.get()?.let {
                !bundleStorage.isBundleCached(it, instanceSessionLanguageCode, bundleTimestamp)
            } ?: true
        }
    }
}
