/*
 * Obtains a WorkManager, initialising it with a given configuration if it is not yet set up, and
 * builds configurations from a logging level that defaults to error.
 */
package app.work2

import android.app.Application
import android.util.Log
import androidx.work.Configuration
import androidx.work.WorkManager
import logging.Logger
import app.work.WorkerFactoryRegistry

abstract class WorkManagerSupport {

    companion object {

        /**
         * getInstance throws IllegalStateException before initialisation; the catch initialises
         * with configuration and fetches again, so configuration only takes effect on that path.
         */
        fun getWorkManager(application: Application, configuration: Configuration): WorkManager {
            return try {
                WorkManager.getInstance(application)
            } catch (e: IllegalStateException) {
                Logger.v(e, "WorkManager needs to be initialised...")
                WorkManager.initialize(application, configuration)
                WorkManager.getInstance(application)
            }
        }

        fun getTaskExecutor(): WorkerFactoryRegistry {
            return WorkerFactoryRegistry
        }

        fun getDefaultLoggingLevel(): Int {
            return Log.ERROR
        }
        fun createConfiguration(loggingLevel: Int): Configuration {
            return Configuration.Builder().setMinimumLoggingLevel(loggingLevel).build()
        }
    }
}
