/*
 * Keeps the stored QR scanner parameters in step with each session's server properties. On session
 * start or setVerbose it subscribes to property changes once per environment URL. It syncs at
 * once, then again whenever the mobile properties key changes. onBravoTecCompleted removes and
 * disposes that URL's subscription, so a later session can subscribe again.
 */
package com.zennetec.mobilesky.repository

import com.zennetec.mobilesky.utils.observeOnMainMaybe
import com.zennetec.sdk.ChatSession
import com.zennetec.sdk.SessionCallbacks
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.properties.ServerPropertiesPreferences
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
        // A repeat call for a URL that is already subscribed returns before subscribing or syncing
        // again.
        if (subscriptions.containsKey(environment.environmentURL)) {
            return
        }

        environment.serverPropertiesPreferences?.changes
            ?.doOnSubscribe { Timber.d("Syncing Subscribing to barcode properties") }
            ?.observeOnMainMaybe()
            ?.subscribeBy(
                onError = { Timber.e(it) },
                onNext = { handlePropertiesChanged(it, environment) }
            )
            ?.let {
                // The URL is stored only when a subscription was made, so with no changes stream
                // it stays unregistered and later calls sync again.
                subscriptions[environment.environmentURL] = it
            }
        // The initial sync runs even with no properties object; syncQrScannerParams then returns
        // without saving anything.
        syncQrScannerParams(environment.serverPropertiesPreferences)
    }

    fun handlePropertiesChanged(
        event: ServerPropertiesPreferences.ChangedKeysEvent,
        environment: ChatSession
    ) {

        Timber.d("Syncing Barcode properties updated ")

        // The four scanner-related properties are mobile properties, so only a change of the
        // mobile properties triggers a resync. Other property changes are ignored.
        if (event.keys.any { it == ServerPropertiesPreferences.ServerPropertyKey.MOBILE_PROPERTIES }) {
            syncQrScannerParams(environment.serverPropertiesPreferences)
        }
    }

    /**
     * Reads the four scanner settings and saves them as one QrScannerParams. The scanner type and
     * license key must be non-null here.
     */
    private fun syncQrScannerParams(serverPropertiesRepo: ServerPropertiesPreferences?) {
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
        qrScannerParamsRepository.saveQrScannerParams(
            QrScannerParams(
                isMaxResEnabled,
                isZoomEnabled,
                scannerType!!,
                licenseKey!!
            )
        )
    }

    override fun setVerbose(isAuthorized: Boolean) {
        // Subscribes for the session the provider currently gives, and does nothing when it yields
        // null.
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
        // Disposes only a subscription that is still live; removing the entry lets the next
        // session for this URL subscribe anew.
        subscriptions.remove(environment.environmentURL)
            ?.takeIf { !it.isDisposed }
            ?.dispose()
    }
}
