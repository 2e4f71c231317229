/*
 * Installs or updates the device's security provider through Play services' ProviderInstaller,
 * wrapped in an RxJava Single. The Single emits a fixed success message, or an error when Play
 * services is missing or the install fails. subscribeOn(Schedulers.io()) runs the availability
 * check and the install on an IO thread.
 */
package com.zennetec.mobilesky.utils

import android.app.Application
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class SecurityProviderUpdater @Inject constructor(private val application: Application) {

    private fun isPlayServicesAvailable(): Boolean {
        val apiAvailability = GoogleApiAvailability.getInstance()

        return when (val playServicesStatus = apiAvailability.isGooglePlayServicesAvailable(application)) {
            ConnectionResult.SUCCESS -> true
            else -> {
                if (apiAvailability.isUserResolvableError(playServicesStatus)) {
                    // For errors the user can resolve, such as an outdated Play services app, a
                    // system notification is posted; other errors are only logged.
                    apiAvailability.showErrorNotification(application, playServicesStatus)
                } else {
                    Timber.i("This device is not supported.")
                }

                false
            }
        }
    }

    fun updateSecurityProviderAsync(): Single<String> {
        return Single.create<String> { singleEmitter: SingleEmitter<String> ->
            if (!isPlayServicesAvailable()) {
                // No return follows, so installIfNeeded still runs; a Single emitter delivers only
                // its first terminal event.
                singleEmitter.onError(Exception("Google Play services library is not available"))
            }

            try {
                ProviderInstaller.installIfNeeded(application)
                singleEmitter.onSuccess("Security provider were updated successfully.")
            } catch (e: GooglePlayServicesNotAvailableException) {
                // Skips signaling once the subscriber has disposed; repairable and unavailable
                // Play services errors are both passed through unchanged.
                if (!singleEmitter.isDisposed) singleEmitter.onError(e)
            } catch (e: GooglePlayServicesRepairableException) {
                if (!singleEmitter.isDisposed) singleEmitter.onError(e)
            }
        }
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
    }
}
