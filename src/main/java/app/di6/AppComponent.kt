package app.di6

import android.app.Application
import app.locale.RestringFallbackLoader
import localization.LocalizationManager

interface AppComponent {
    fun getLanguageFrameworkWrapper(): LocalizationManager

    /** Holds the global [AppComponent]. */
    companion object ComponentHolder {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        internal lateinit var globalComponent: AppComponent
    }

    fun getTranslationEngine(): RestringFallbackLoader

    /**
     * application must be called before build.
     */
    interface AppComponentBuilder {
        /**
         * Configures the underlying [Application]. This must be configured before
         * [build] is called.
         */
        fun application(application: Application): AppComponentBuilder

        /** Builds the new AppComponent. */
        fun build(): AppComponent
    }
}
