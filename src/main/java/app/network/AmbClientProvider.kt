/*
 * Declares access to an AMB client, plus a nested factory that builds such a provider from the
 * application, base URL, callbacks and logger.
 */
package app.network

import android.app.Application
import com.zennetec.amb.AMBClient
import com.zennetec.amb.Logger
import app.amb.AmbDependencies

interface AmbClientProvider {
    fun getClient(): AMBClient

    interface AmbClientFactory {
        fun createClient(
            application: Application,
            baseUrl: String,
            callbacks: AmbDependencies,
            ambLogging: Logger
        ): AmbClientProvider
    }
}
