/*
 * Checks the device against security rules (root detection, then PIN policy) whenever the app
 * returns to the foreground, with each check switched on or off by the server properties. For a
 * logged-in user who is online, it first loads fresh server properties, saves them, and passes the
 * old and new instance versions to the upgrade manager. Only then does it validate. When offline,
 * it validates against the stored properties and makes no request. Security failures on this path
 * are logged, not thrown.
 */
package com.zennetec.mobilesky.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.Single
import io.reactivex.SingleSource
import com.zennetec.sdk.properties.ServerProperties
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider
import com.zennetec.mobilesky.ui.pin.PinSecurityChecker as DevicePinManager
import kotlin.Pair
import kotlin.to
import app.refresh3.RefreshPlanner as InstanceVersions
import app.refresh3.RefreshPlanner.RefreshReason.PropertiesAlert as Change
import app.refresh3.RefreshPlanner.RefreshReason.Properties as Version
import app.resources2.OfflineModeManager as OfflineModeTracker
import com.zennetec.sdk.utils.RootDetectionGuard as RootDetector
import com.zennetec.sdk.RestClient
import refresh.InstanceRefreshController as InstanceUpgradeActionsManager
import io.reactivex.rxkotlin.subscribeBy
import java.security.GeneralSecurityException
import timber.log.Timber

class DeviceSecurityValidator(
    private val rootDetector: Provider<RootDetector>,
    private val devicePINManager: DevicePinManager,
    private val serverPropertiesRepo: Provider<ServerPropertiesPreferences>,
    val serviceNow: RestClient,
    private val instanceUpgradeActionsManager: InstanceUpgradeActionsManager,
    private val offlineModeTracker: OfflineModeTracker
) : LifecycleObserver {

    private val disposables = CompositeDisposable()

    @Throws(GeneralSecurityException::class)
    private fun checkPinPolicy() {
        // If the provider gives null, the PIN check is skipped without any error.
        serverPropertiesRepo.get()?.run {
            if (!isPinCheckDisabled()) {
                devicePINManager.validatePin()
            }
        }
    }

    /**
     * Runs from lifecycle and Rx callbacks, where a thrown exception would have no caller to catch
     * it.
     */
    private fun validateQuietly() {
        try {
            validate()
        } catch (e: GeneralSecurityException) {
            Timber.e(e)
        }
    }

    @Throws(GeneralSecurityException::class)
    private fun checkRootAccess() {
        serverPropertiesRepo.get()?.run {
            if (!isRootCheckDisabled()) {
                rootDetector.get()?.checkDevice()
            }
        }
    }

    @Throws(GeneralSecurityException::class)
    fun validate() {
        // Root is checked first, so a root failure throws before the PIN check is reached.
        checkRootAccess()
        checkPinPolicy()
    }

    // When online, refreshes the server properties and reports version changes before validating again.
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppComesToForeground() {
        // Without a logged-in session, neither the refresh nor the validation runs.
        if (!serviceNow.isLoggedIn()) {
            return
        }

        if (offlineModeTracker.isOfflineMode()) {
            validateQuietly()
            return
        }

        val repo = serverPropertiesRepo.get() ?: return

        // Deferring delays reading the previous version until subscription.
        Single.defer {
            fetchServerProperties(repo)
        }
            .subscribeBy(Timber.Forest::e) {
                // The pair is (previous, next), so Change gets the new version first and the old
                // one second.
                val event = InstanceVersions.compare(
                    Change(it.second, it.first)
                )
                instanceUpgradeActionsManager.handle(event)
                validateQuietly()
            }
            .addTo(disposables)
    }

    private fun fetchServerProperties(propertiesRepo: ServerPropertiesPreferences): SingleSource<Pair<Version, Version>> {
        // Read before the new properties are loaded and saved, so it reflects the properties
        // stored until now.
        val previous = InstanceVersions.currentVersion(
            propertiesRepo,
            serviceNow.apiVersion
        )

        return propertiesRepo.loadServerProperties().map { newServerProperties: ServerProperties ->
            val next = InstanceVersions.versionOf(
                newServerProperties,
                Version.Source.PROPERTIES_API,
                serviceNow.apiVersion
            )

            // Saved before the pair is emitted, so the new properties are already stored when the
            // subscriber validates.
            propertiesRepo.setServerProperties(newServerProperties)

            previous to next
        }
    }
}
