/*
 * Exposes the WorkManager through a component built by a factory and kept in a global property.
 */
package app.work

import android.app.Application
import androidx.work.WorkManager

interface AppComponent {
    val workManager: WorkManager


    interface AppComponentFactory {
        fun create(application: Application): AppComponent
    }

    companion object {
        /**
         * Reading it before assignment throws UninitializedPropertyAccessException.
         */
        lateinit var globalComponent: AppComponent
    }
}
