/*
 * Dagger activity base that wraps its AppCompat delegate like CustomLanguageBaseActivity, but
 * takes resources from an injected LocalizationManager once injection has filled it.
 */
package com.zennetec.nowviews.lang

import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ViewPumpAppCompatDelegate
import com.zennetec.nowviews.baseactivity.BaseDaggerActivity
import javax.inject.Inject
import localization.LocalizationManager

/**
 * Uses [ViewPumpAppCompatDelegate] as the activity's delegate, wrapping contexts
 * with [LanguageWrapper.wrapContext].
 */
open class CustomLanguageBaseDaggerActivity : BaseDaggerActivity() {

    /**
     * Built once, on the first getDelegate call, with super's delegate as the inner one.
     */
    private val appCompatDelegate: AppCompatDelegate by lazy {
        ViewPumpAppCompatDelegate(
            super.getDelegate(), this, LanguageWrapper::wrapContext
        )
    }

    override fun getDelegate(): AppCompatDelegate {
        return appCompatDelegate
    }

    /**
     * Set by Dagger injection; getResources checks isInitialized because it may be called before
     * injection.
     */
    @Inject
    lateinit var customLanguageFrameworkWrapper: LocalizationManager

    /**
     * Falls back to super's getResources() while [customLanguageFrameworkWrapper]
     * is not yet initialized.
     */
    override fun getResources(): Resources =
        if (!::customLanguageFrameworkWrapper.isInitialized) {
            super.getResources()
        } else {
            // Wraps with applicationContext, whereas CustomLanguageBaseActivity uses baseContext.
            customLanguageFrameworkWrapper.wrapResources(applicationContext, super.getResources())
        }
}
