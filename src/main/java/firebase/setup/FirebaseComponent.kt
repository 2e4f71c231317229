/*
 * Describes the Firebase graph: the SDK objects, loggers, remote config and helpers it exposes,
 * the chained builder that creates it, and the static holder that keeps it. AppInitializer fills
 * the builder, builds the graph and stores it before the session, MAM and storage graphs read from
 * it.
 */
package firebase.setup

import android.app.Application
import app.telemetry.FirebaseServices
import app.telemetry.LogoutEventLogger
import app.telemetry.RemoteLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zennetec.firebase.FirebaseIdHelper
import config.RemoteConfig
import logging.CrashLogger

/**
 * Global dagger component for Firebase related SDK's use
 */
interface FirebaseComponent {
    val firebaseAnalytics: FirebaseAnalytics
    val snCrashLogger: LogoutEventLogger
    val remoteLogger: RemoteLogger
    val crashLogger: CrashLogger
    val firebaseApp: FirebaseApp
    val firebaseIdHelper: FirebaseIdHelper
    val crashlytics: FirebaseCrashlytics
    val remoteConfig: RemoteConfig
    val coreComponent: FirebaseServices

    companion object FirebaseComponentHolder {
        lateinit var globalComponent: FirebaseComponent

        /**
         * Only reads the lateinit field, so using it before AppInitializer runs throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        val instance: FirebaseComponent
            get() = globalComponent
    }

    /**
     * Plain value holder for the three client strings; no check for empty values happens here.
     */
    data class FirebaseAppIds(
        val apiKey: String,
        val appId: String,
        val projectId: String
    )

    interface FirebaseComponentBuilder {
        fun application(application: Application?): FirebaseComponentBuilder
        fun setDisableCrashLogger(disableCrashLogger: Boolean): FirebaseComponentBuilder
        fun setFirebaseAppIds(firebaseAppIds: FirebaseAppIds?): FirebaseComponentBuilder
        fun build(): FirebaseComponent
    }
}
