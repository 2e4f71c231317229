/*
 * Describes the session graph, which a Dagger factory creates from the Application and a Telemetry
 * logger; AppInitializer stores it and hands both of its handlers to the MAM graph.
 */
package app.di5

import android.app.Application
import com.zennetec.sdk.auth.AccessDeniedHandler
import dagger.Component
import telemetry.Telemetry
import service.Callback

interface SessionComponent {
    val syncComponent: Callback
    val authComponent: AccessDeniedHandler

    companion object SessionComponentHolder {
        lateinit var globalComponent: SessionComponent
    }

    @Component.Factory
    interface SessionComponentBuilder {
        fun create(
            application: Application,
            remoteLogger: Telemetry
        ): SessionComponent
    }
}
