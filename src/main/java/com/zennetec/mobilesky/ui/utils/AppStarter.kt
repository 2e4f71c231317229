package com.zennetec.mobilesky.ui.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat

/*
    Provides location permission checks and the last known location.
 */
class AppStarter @javax.inject.Inject constructor(private val application: Application) {

    companion object {
        /**
         * Either permission is enough for hasLocationPermission, so fine location is not required
         * on its own.
         */
        private val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
        /**
         * This is kept apart from LOCATION_PERMISSIONS, so hasLocationPermission never checks
         * background access.
         */
        private val BACKGROUND_LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        )

        /**
         * Retrieves the most accurate last known location for the application.
         *
         * This function checks the last known location of every enabled provider of
         * [LocationManager]. If the app does not have location permissions,
         * or no provider has a location, it returns null.
         *
         * @param context The [Context] used to check permission status and fetch location data.
         * @return The last known [Location] if available, or null if no location can be obtained.
         */
        @SuppressLint("MissingPermission")
        @JvmStatic
        fun findLastKnownLocation(context: Context): Location? {
            // getLastKnownLocation throws SecurityException without permission. This check is why
            // the MissingPermission lint warning can be suppressed.
            if (!hasLocationPermission(context)) return null

            val manager = context.getSystemService(LocationManager::class.java) ?: return null

            // Only enabled providers are queried, and providers with no cached fix are dropped. An
            // empty list gives null. Accuracy is a radius in meters, so a 5 m fix beats a 50 m
            // one. The age of a fix is not considered.
            return manager.getProviders(true)
                .mapNotNull { provider -> manager.getLastKnownLocation(provider) }
                .minByOrNull { it.accuracy } // lower = more accurate
        }

        /**
         * Checks whether the application has been granted either fine or coarse location permission.
         *
         * This function verifies if the user has granted the necessary location permissions
         * required to access location data.
         *
         * @param context The [Context] used to check permission status.
         * @return True if at least one of the required location permissions is granted;
         * false otherwise.
         */
        @JvmStatic
        fun hasLocationPermission(context: Context): Boolean =
            getLocationPermissions().any { permission ->
                ContextCompat.checkSelfPermission(context, permission) ==
                        PackageManager.PERMISSION_GRANTED
            }

        /**
         * Returns the list of location permissions required by the application.
         *
         * This includes both fine and coarse location permissions, which are necessary
         * for accessing location services.
         *
         * @return Array of permission strings representing the required location permissions.
         */
        @JvmStatic
        fun getLocationPermissions(): Array<String> = LOCATION_PERMISSIONS

        /**
         * Returns the list of background location permissions required by the application.
         *
         * This includes the ACCESS_BACKGROUND_LOCATION permission, which is necessary
         * for accessing location data in the background.
         *
         * @return Array of permission strings representing the required background location permissions.
         */
        @JvmStatic
        fun getBackgroundLocationPermissions(): Array<String> = BACKGROUND_LOCATION_PERMISSIONS
    }

    /**
     * These instance methods forward to the companion helpers using the application context.
     */
    fun getLastKnownLocation(): Location? = findLastKnownLocation(application)

    fun hasLocationPermissionForApp(): Boolean {
        return hasLocationPermission(application)
    }
}
