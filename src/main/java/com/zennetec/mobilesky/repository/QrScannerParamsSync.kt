package com.zennetec.mobilesky.repository

import com.zennetec.mobilesky.utils.observeOnMainMaybe
import com.zennetec.sdk.ChatSession
import com.zennetec.sdk.SessionCallbacks
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.properties.ServerProperties
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import javax.inject.Provider
import com.zennetec.barcode.QrScannerParams
import com.zennetec.barcode.QrScannerParamsRepository
import timber.log.Timber
import io.reactivex.rxjava3.disposables.Disposable

class QrScannerParamsSync @Inject constructor(
    private val environmentProvider: Provider<ChatSession>,
    private val qrScannerParamsRepository: QrScannerParamsRepository
) : SessionCallbacks {

    //  mapping of environment urls to subscriptions
    private val subscriptions = HashMap<String, Disposable>()

    private fun subscribeToProperties(environment: ChatSession) {
        // Returns early when already subscribed, which also skips the initial sync below.
        if (subscriptions.containsKey(environment.environmentURL)) {
            return
        }

        environment.propertiesLazy?.changes
            ?.doOnSubscribe { Timber.d("Syncing Subscribing to barcode properties") }
            ?.observeOnMainMaybe()
            ?.subscribeBy(
                onError = { Timber.e(it) },
                onNext = { handlePropertiesChanged(it, environment) }
            )
            ?.let {
                subscriptions[environment.environmentURL] = it
            }
        // Syncs once right away, so the scanner params are current before any change event
        // arrives.
        syncQrScannerParams(environment.propertiesLazy)
    }

    fun handlePropertiesChanged(
        event: ServerProperties.ChangedKeysEvent,
        environment: ChatSession
    ) {

        Timber.d("Syncing Barcode properties updated ")

        // Only changes to the four scanner-related properties trigger a resync. Other property
        // changes are ignored.
        if (event.changed.any {
                it in listOf(
                    ServerProperties.ServerPropertyExt.IS_CAMERA_ZOOM_RATIO_ENABLED,
                    ServerProperties.ServerPropertyExt.IS_MAX_CAMERA_RESOLUTION_ENABLED,
                    ServerProperties.ServerPropertyExt.BARCODE_DETECTOR_TYPE,
                    ServerProperties.ServerPropertyExt.TALREREN_BARCODE_DETECTOR_LICENSE_KEY
                )
            }) {
            syncQrScannerParams(environment.propertiesLazy)
        }
    }

    private fun syncQrScannerParams(serverPropertiesRepo: ServerProperties?) {
        if (serverPropertiesRepo == null) {
            return
        }
        val isMaxResEnabled = serverPropertiesRepo.isMaxCameraResolutionEnabled
        val isZoomEnabled = serverPropertiesRepo.isCameraZoomRatioEnabled
        val scannerType = serverPropertiesRepo.barcodeDetectorType
        val licenseKey = serverPropertiesRepo.talrerenBarcodeDetectorLicenseKey
        Timber.d(
            "Syncing qrScannerParams - maxres: ${isMaxResEnabled}, zoom: $isZoomEnabled, scannerType: $scannerType"
        )
        // The `!!` operators throw when the detector type or license key is null, so the save
        // needs both properties set.
        qrScannerParamsRepository.saveQrScannerParams(
            QrScannerParams(
                isMaxResEnabled,
                isZoomEnabled,
                scannerType!!,
                licenseKey!!
            )
        )
    }

    /**
     * Subscribes to the current environment if the provider has one. The isAuthorized flag is not
     * used.
     */
    override fun setVerbose(isAuthorized: Boolean) {
        environmentProvider.get()?.let(::subscribeToProperties)
    }

    override fun onSessionStarted(environment: ChatSession) {
        Timber.d("Syncing onLoggedIn")
        subscribeToProperties(environment)
    }

    override fun onBravoTecCompleted(
        environment: ChatSession,
        bravoTecReason: BravoTecReason
    ) {
        // Drops the old environment's subscription, disposing it if still live, so a later session
        // start can subscribe again.
        subscriptions.remove(environment.environmentURL)
            ?.takeIf { !it.isDisposed }
            ?.dispose()
    }
}
