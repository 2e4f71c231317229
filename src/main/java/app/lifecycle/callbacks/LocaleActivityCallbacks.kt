/*
 * Sets the process-wide default locale from the saved language preferences each time an activity
 * is created. No activity is excluded, and each activity gets a fresh LocaleManager2 over the same
 * preferences and language provider.
 */
package app.lifecycle.callbacks

import android.app.Activity
import android.os.Bundle
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.analytics.LanguageProvider
import javax.inject.Inject

class LocaleActivityCallbacks @Inject constructor(
        private val appPreferenceManager: AppPreferences,
        private val localeRepository: LanguageProvider) : ScopedActivityCallbacks<LocaleManager2>() {
    override fun createScope(activity: Activity): LocaleManager2 {
        return LocaleManager2(appPreferenceManager, localeRepository)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        getScope(activity)?.applySelectedLocale()
    }
}
