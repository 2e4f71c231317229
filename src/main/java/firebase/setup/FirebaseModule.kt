/*
 * Provides Firebase SDK objects as singletons. The default app, Analytics, Crashlytics and
 * RemoteConfig take their collection switch from the injected defaultMamPermission. A second app
 * named push_firebase_app is built from explicit ids.
 */
package firebase.setup

import android.app.Application
import android.text.TextUtils
import app.telemetry.CrashlyticsLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import config.RemoteConfig
import dagger.Module
import dagger.Provides
import dagger.Lazy
import javax.inject.Named
import javax.inject.Singleton
import logging.CrashLogger
import logging.NoOpCrashLogger

@Module
class FirebaseModule {
    companion object

    @Provides
    @Singleton
    fun provideFirebaseApp(application: Application, defaultMamPermission: Boolean): FirebaseApp {
        // initializeApp returns null when default options cannot be read from resources; that case
        // becomes an exception instead of a null binding.
        val firebaseApp = FirebaseApp.initializeApp(application)
            ?: throw RuntimeException("Shouldn't happen")
        firebaseApp.setDataCollectionDefaultEnabled(defaultMamPermission)
        return firebaseApp
    }

    @Provides
    @Singleton
    @Named("push_firebase_app")
    fun provideFirebaseAppFromIds(
        application: Application,
        firebaseAppIds: FirebaseComponent.FirebaseAppIds
    ): FirebaseApp {
        var appId = firebaseAppIds.appId
        var apiKey = firebaseAppIds.apiKey
        var projectId = firebaseAppIds.projectId

        // If any value is empty, all three are replaced, so real and fallback values never mix.
        // For example, an empty appId with apiKey and projectId set still yields three fallback
        // strings.
        if (TextUtils.isEmpty(appId)
            || TextUtils.isEmpty(apiKey)
            || TextUtils.isEmpty(projectId)
        ) {
            appId = "invalid"
            apiKey = "invalid"
            projectId = "invalid"
        }
        val options = FirebaseOptions.Builder()
            .setApplicationId(appId)
            .setApiKey(apiKey)
            .setProjectId(projectId)
            .build()
        // Firebase rejects a second initializeApp call with the same name, and @Singleton limits
        // this to one call per graph.
        return FirebaseApp.initializeApp(
            application,
            options,
            "push_firebase_app"
        )
    }

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(
        firebaseApp: FirebaseApp,
        application: Application,
        defaultMamPermission: Boolean
    ): FirebaseAnalytics {
        // Dagger resolves firebaseApp before calling this method, so the default app is
        // initialized before Analytics is fetched.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(application)
        firebaseAnalytics.setAnalyticsCollectionEnabled(defaultMamPermission)
        return firebaseAnalytics
    }

    @Provides
    @Singleton
    fun provideCrashlytics(
        firebaseApp: FirebaseApp,
        defaultMamPermission: Boolean
    ): FirebaseCrashlytics {
        val crashlytics: FirebaseCrashlytics = firebaseApp.get(
            FirebaseCrashlytics::class.java
        )
        crashlytics.setCrashlyticsCollectionEnabled(defaultMamPermission)
        return crashlytics
    }

    @Provides
    @Singleton
    fun provideCrashLogger(
        snCrashLoggerProvider: Lazy<CrashlyticsLogger?>,
        disableCrashLogger: Boolean
    ): CrashLogger {
        // Lazy defers building CrashlyticsLogger, so the disabled path never creates it; on the
        // enabled path, a null from get() throws NullPointerException through !!.
        return if (disableCrashLogger) {
            NoOpCrashLogger
        } else {
            snCrashLoggerProvider.get()!!
        }
    }

    @Provides
    @Singleton
    fun provideRemoteConfig(
        firebaseApp: FirebaseApp,
        defaultMamPermission: Boolean
    ): RemoteConfig {
        val remoteConfig: RemoteConfig =
            firebaseApp.get(RemoteConfig::class.java)
        remoteConfig.setCollectionEnabled(defaultMamPermission)
        return remoteConfig
    }
}
