/*
 * Builds every Dagger graph the app uses, in dependency order, and stores each one in its holder
 * before any later graph reads it. The Firebase graph feeds the session, MAM and storage graphs,
 * the session graph feeds MAM, the theme graph feeds barcode, and lifecycle feeds storage. The app
 * graph comes last because its factory takes eight finished graphs. Each holder is lateinit, so
 * moving a step above a step it reads throws UninitializedPropertyAccessException at startup.
 */
package app.di5

import android.app.Application
import app.barcode.di.AppComponent as BarcodeAppComponent
import app.barcode.di.DaggerAppComponent as DaggerBarcodeAppComponent
import com.zennetec.mobilesky.R
import com.zennetec.storage.DatabaseComponent
import com.zennetec.storage.StorageComponent
import app.core.AppComponent as DaggerDateTimeComponent
import app.core.AppComponent2 as DateTimeComponent
import firebase.setup.DaggerFirebaseComponent
import firebase.setup.FirebaseComponent
import lifecycle.DaggerLifecycleComponent
import lifecycle.LifecycleComponent
import app.di6.AppComponent as LocalizationGlobalComponent
import app.di6.DaggerAppComponent as DaggerLocalizationGlobalComponent
import app.support.AppComponent as MAMAppComponent
import app.support.AppComponentFactory as DaggerMAMAppComponent
import theme.DaggerAppComponent as DaggerThemeComponent
import theme.ThemeComponent
import app.work.AppComponent as WorkComponent
import app.work.DaggerAppComponent as DaggerWorkComponent

/**
 * Stateless object: every result goes into the companion holders of the component types, not into
 * fields here.
 */
object AppInitializer {

    /**
     * Reads the three Firebase client values from string resources. A missing resource throws
     * Resources.NotFoundException, while an empty string passes through unchanged.
     */
    private fun createFirebaseAppIds(application: Application): FirebaseComponent.FirebaseAppIds {
        val appId = application.getString(R.string.fcm_client_app_id)
        val apiKey = application.getString(R.string.fcm_client_api_key)
        val projectId = application.getString(R.string.fcm_client_project_id)
        return FirebaseComponent.FirebaseAppIds(
            apiKey = apiKey,
            appId = appId,
            projectId = projectId
        )
    }

    /**
     * Must run before anything reads a holder. Each call rebuilds and reassigns every holder, so
     * objects injected earlier keep references to the previous graphs.
     */
    @JvmStatic
    fun initialize(application: Application) {

        // --- Localization ---
        val localizationHolder = LocalizationGlobalComponent

        localizationHolder.globalComponent = DaggerLocalizationGlobalComponent.builder()
            .application(application)
            .build()

        // --- Firebase ---
        val firebaseHolder = FirebaseComponent.FirebaseComponentHolder

        // The builder flag is set to true; FirebaseModule.provideCrashLogger returns
        // NoOpCrashLogger whenever its disableCrashLogger argument is true.
        firebaseHolder.globalComponent = DaggerFirebaseComponent.builder()
            .application(application)
            .setFirebaseAppIds(createFirebaseAppIds(application))
            .setDisableCrashLogger(true)
            .build()

        // --- Session ---
        val sessionHolder = SessionComponent.SessionComponentHolder

        // Needs the Firebase graph already stored, because the session graph receives that graph's
        // snCrashLogger as its Telemetry logger.
        sessionHolder.globalComponent = DaggerSessionComponent.factory()
            .create(
                application = application,
                remoteLogger = firebaseHolder.globalComponent.snCrashLogger
            )

        // --- MAM ---
        val mamHolder = MAMAppComponent.Companion

        // Wires handlers from two graphs built above: the session graph's AccessDeniedHandler and
        // Callback, and the Firebase graph's FirebaseServices.
        mamHolder.globalComponent = DaggerMAMAppComponent.builder()
            .withMamDataWipeHandler(sessionHolder.globalComponent.authComponent)
            .withMamPolicyUpdateHandler(sessionHolder.globalComponent.syncComponent)
            .withFirebasePropertyHandler(firebaseHolder.globalComponent.coreComponent)
            .application(application)
            .build()

        // --- Theme ---
        val themeHolder = ThemeComponent.ComponentHolder

        themeHolder.globalComponent = DaggerThemeComponent.builder()
            .create(application)

        // --- Barcode ---
        val barcodeHolder = BarcodeAppComponent.AppComponentHolder

        // Takes the theme graph's settings, so the theme step must stay above this one.
        barcodeHolder.globalComponent = DaggerBarcodeAppComponent.builder()
            .withApplication(application)
            .withThemeColorsLiveData(themeHolder.globalComponent.settings)
            .build()

        // --- Lifecycle ---
        val lifecycleHolder = LifecycleComponent

        // Stored in component rather than globalComponent like the other holders; the storage step
        // reads it from there.
        lifecycleHolder.component = DaggerLifecycleComponent.create()

        // --- Storage ---
        val storageHolder = StorageComponent

        // getFirebaseId() runs now, during initialization, so the storage graph keeps whatever
        // identifier it returns at this moment; lifecycleHolder.component must already be set.
        storageHolder.globalComponent = DatabaseComponent
            .builder()
            .setContext(application)
            .setLifecycleComponent(lifecycleHolder.component)
            .setDeviceIdentifier(firebaseHolder.globalComponent.firebaseIdHelper.getFirebaseId())
            .setCrashLogger(firebaseHolder.globalComponent.crashLogger)
            .setDirectory(application.filesDir)
            .build()

        // --- Work ---
        val workHolder = WorkComponent.Companion

        workHolder.globalComponent = DaggerWorkComponent.factory()
            .create(application)

        // --- Date / Time ---
        val dateTimeHolder = DateTimeComponent

        dateTimeHolder.globalComponent = DaggerDateTimeComponent.create()

        // --- App ---
        AppComponent
            .AppComponentHolder
            .globalComponent =
            DaggerAppComponent
                .factory()
                .create(
                    application,
                    themeHolder.globalComponent,
                    barcodeHolder.globalComponent,
                    firebaseHolder.globalComponent,
                    mamHolder.globalComponent,
                    workHolder.globalComponent,
                    dateTimeHolder.globalComponent,
                    sessionHolder.globalComponent,
                    localizationHolder.globalComponent
                )

        // --- Device registration ---
        // The registration activities inject themselves from the app graph.
        app.attribution.App.component = AppComponent.AppComponentHolder.globalComponent as app.attribution.App.Component
    }

}
