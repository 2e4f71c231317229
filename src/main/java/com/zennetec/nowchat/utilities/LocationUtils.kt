/*
 * Checks location permission and picks the best cached location fix, with instance methods bound
 * to the injected Application and static companion versions taking any Context.
 */
package com.zennetec.nowchat.utilities

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import javax.inject.Inject

class LocationUtils @Inject constructor(
    private val application: Application
) {
    fun getLastKnownLocation(): Location? {
        return Companion.getLastKnownLocation(application)
    }

    fun isLocationPermissionGranted(): Boolean {
        return Companion.isLocationPermissionGranted(application)
    }

    companion object {
        const val LOCATION_REQUEST_CODE = 1
        private val locationPermissions = arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)

        /**
         * Either permission is enough, so an app holding only coarse location passes and may get a
         * less accurate fix.
         */
        fun isLocationPermissionGranted(context: Context): Boolean {
            return locationPermissions.any {
                ContextCompat.checkSelfPermission(context, it) == PERMISSION_GRANTED
            }
        }

        @JvmStatic
        @SuppressLint("MissingPermission")
        fun getLastKnownLocation(context: Context): Location? {
            var lastKnownLocation: Location? = null

            // Without permission the method returns null and never touches LocationManager, which
            // is why the MissingPermission lint is suppressed.
            if (isLocationPermissionGranted(context)) {
                // Pick the most accurate last known location among the enabled providers
                val locationManager = context.getSystemService(LocationManager::class.java)

                locationManager?.getProviders(true)?.forEach { provider ->
                    val providerLocation = locationManager.getLastKnownLocation(provider)
                    // A smaller accuracy value means a tighter radius, so with gps at 5 and
                    // network at 20 the gps fix is kept; providers with no cached fix are skipped,
                    // and null results if none has one.
                    if (providerLocation != null &&
                        (lastKnownLocation == null || providerLocation.accuracy < lastKnownLocation!!.accuracy)) {
                        lastKnownLocation = providerLocation
                    }
                }
            }
            return lastKnownLocation
        }
    }
}
