/*
 * On each resume, it runs the root and device PIN checks directly when offline. Otherwise it first
 * fetches server properties, compares refresh reasons built from the stored and fetched
 * properties, passes the planned refresh decision to the refresh controller, and then runs the
 * same checks. On these paths security failures are logged rather than thrown, and the fetch
 * subscription is kept in a CompositeDisposable.
 */
package com.zennetec.mobilesky.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import refresh.InstanceRefreshController as InstanceUpgradeActionsManager
import app.refresh3.RefreshPlanner
import app.refresh3.RefreshPlanner.RefreshReason
import app.resources2.OfflineModeManager
import com.zennetec.mobilesky.ui.pin.PinSecurityChecker
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.properties.ServerProperties
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.utils.RootDetectionGuard
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Provider
import kotlin.Pair
import kotlin.to
import java.security.GeneralSecurityException

/**
 * Observe app coming to foreground and refresh session as needed
 */
class SessionResumeObserver @Inject constructor(
  private val rootDetector: Provider<RootDetectionGuard?>,
  private val devicePINManager: PinSecurityChecker,
  private val serverPropertiesRepo: Provider<ServerPropertiesPreferences?>,
  val serviceNow: RestClient,
  private val instanceUpgradeActionsManager: InstanceUpgradeActionsManager,
  private val offlineModeTracker: OfflineModeManager) : LifecycleObserver {
  private val disposables = CompositeDisposable()

  /**
   * Fetches the server properties and pairs the stored and fetched refresh reasons.
   */
  private fun buildPropertiesSync(preferences: ServerPropertiesPreferences):
    Single<Pair<RefreshReason.Properties, RefreshReason.Properties>> {
    val apiVersion = serviceNow.getApiVersion()
    // The stored reason is computed before the fetch, so it reflects the preferences as they were
    // before syncScriptAndAppVersion overwrites them inside map.
    val storedPropertiesReason = RefreshPlanner.fromPropertiesRepo(preferences, apiVersion)
    return preferences.fetchServerProperties()
      .map { newServerProperties: ServerProperties ->
        val serverApiVersion = serviceNow.getApiVersion()
        val serverPropertiesReason = RefreshPlanner.fromServerProperties(newServerProperties, RefreshReason.Properties.PropertiesSource.PROPERTIES_API, serverApiVersion)
        preferences.syncScriptAndAppVersion(newServerProperties)
        storedPropertiesReason to serverPropertiesReason
      }
  }

  private fun onPropertiesLoaded(reasons: Pair<RefreshReason.Properties, RefreshReason.Properties>) {
    // The fetched reason is passed first and the stored one second, the reverse of the pair order.
    val decision = RefreshPlanner.planRefresh(RefreshReason.PropertiesAlert(reasons.second, reasons.first))
    instanceUpgradeActionsManager.onRefreshDecision(decision)
    refreshSafely()
  }

  @Throws(GeneralSecurityException::class)
  fun refreshSession() {
    // The root check runs first; if it throws, the PIN check is skipped and the exception reaches
    // the caller.
    clearRootDetectorIfRequired()
    clearDevicePinIfRequired()
  }

  @Throws(GeneralSecurityException::class)
  private fun clearDevicePinIfRequired() {
    val preferences = serverPropertiesRepo.get()
    // A missing preferences value skips the check, and the PIN is enforced only when the server
    // disallows devices without one.
    if (preferences != null && !preferences.isSecurityAllowDeviceWithoutPin()) {
      devicePINManager.ensurePinSecure()
    }
  }

  @Throws(GeneralSecurityException::class)
  private fun clearRootDetectorIfRequired() {
    val preferences = serverPropertiesRepo.get()
    // Root detection applies only when the server disallows rooted devices and a guard is
    // provided.
    if (preferences != null && !preferences.isSecurityAllowRootedDevice()) {
      val rootDetectionGuard = rootDetector.get()
      rootDetectionGuard?.enforceNotRooted()
    }
  }

  /**
   * Runs the root and device PIN checks, logging any security error.
   */
  private fun refreshSafely() {
    try {
      refreshSession()
    } catch (e: GeneralSecurityException) {
      Timber.e(e)
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onAppComesToForeground() { // Syncs server properties when online, then re-runs the security checks
    if (!serviceNow.isMockEnvironment()) return

    if (offlineModeTracker.isOffline()) {
      refreshSafely()
      return
    }
    // Without preferences, nothing is fetched and no checks run.
    val preferences = serverPropertiesRepo.get() ?: return
    // Deferring delays reading the stored properties and API version until subscription, rather
    // than doing it when the Single is built.
    val t = Single.defer {
      buildPropertiesSync(preferences)
    }
    t.subscribeBy({ e: Throwable -> Timber.e(e) }, { reasons: Pair<RefreshReason.Properties, RefreshReason.Properties> -> this.onPropertiesLoaded(reasons) }).addTo(disposables)
  }
}
