package app.barcode.di

import android.app.Application
import app.graph.ApplicationGraph
import app.model.ThemeColorsLiveData
import com.zennetec.barcode.QrScannerParamsRepository
import dagger.android.DispatchingAndroidInjector
import javax.inject.Provider

/**
 * Component exposing the application graph and the injector provider; instances come from
 * AppComponentBuilder.
 */
interface AppComponent {

    fun graph(): ApplicationGraph

    fun androidInjectorProvider(): Provider<DispatchingAndroidInjector<Any>>

    /** The scanner settings synced from the instance (one store for the app). */
    fun qrScannerParamsRepository(): QrScannerParamsRepository

    /**
     * Builder for [AppComponent].
     */
    interface AppComponentBuilder {

        fun withApplication(application: Application): AppComponentBuilder

        fun withThemeColorsLiveData(
            themeColorsLiveData: ThemeColorsLiveData
        ): AppComponentBuilder

        /**
         * Creates an instance of [AppComponent].
         *
         * @return The application component.
         */
        fun build(): AppComponent
    }

    /**
     * globalComponent must be assigned before first read, or reading it throws
     * UninitializedPropertyAccessException.
     */
    companion object AppComponentHolder {
        /**
         * The global component.
         */
        lateinit var globalComponent: AppComponent
    }
}
