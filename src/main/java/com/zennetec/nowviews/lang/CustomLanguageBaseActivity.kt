/*
 * Activity base that swaps its AppCompat delegate for a language-wrapping one and serves resources
 * through LanguageWrapper.
 */
package com.zennetec.nowviews.lang

import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ViewPumpAppCompatDelegate
import com.zennetec.nowviews.baseactivity.BaseActivity

/**
 * Uses [ViewPumpAppCompatDelegate] as the activity's delegate, wrapping contexts
 * with [LanguageWrapper.wrapContext].
 */
open class CustomLanguageBaseActivity : BaseActivity() {

    /**
     * Lazy, so super.getDelegate() is first called on demand and the same wrapper is returned
     * afterwards.
     */
    private val appCompatDelegate: AppCompatDelegate by lazy {
        ViewPumpAppCompatDelegate(
            super.getDelegate(), this, LanguageWrapper::wrapContext
        )
    }

    override fun getDelegate(): AppCompatDelegate {
        return appCompatDelegate
    }

    override fun getResources(): Resources {
        // Each call wraps super's resources again using the base context.
        return LanguageWrapper.wrapResources(baseContext, super.getResources())
    }
}
