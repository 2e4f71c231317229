package com.zennetec.mobilesky.ui.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
import androidx.core.app.ActivityCompat

class SettingsNavigator {

    companion object Actions {

        /**
         * The two request codes differ so that a result from the exact alarm screen can be told
         * apart from one from the app details screen.
         */
        private const val EXACT_ALARM_PERMISSION_INTENT_CODE = 14147676
        private const val APP_SETTINGS_INTENT_CODE = 14147677

        /** Intent that triggers request exact alarm permission screen in device settings. */
        public fun requestExactAlarmPermission(activity: Activity?) {
            // Intent that triggers request exact alarm permission screen in device settings.
            activity?.let {
                val requestExactAlarmPermissionIntent =
                    Intent(ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                // A null activity makes this a no-op, and the result returns under
                // EXACT_ALARM_PERMISSION_INTENT_CODE.
                ActivityCompat.startActivityForResult(
                    activity,
                    requestExactAlarmPermissionIntent,
                    EXACT_ALARM_PERMISSION_INTENT_CODE,
                    Bundle(),
                )
            }
        }

        /** Intent that triggers app settings window so that user can grant appropriate permissions if needed. */
        public fun openAppSettings(activity: Activity?) {
            // Intent that triggers app settings window so that user can grant appropriate permissions if needed.
            activity?.let {
                val intent =
                    Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package URI opens this app's own details page rather than a general settings
                // list.
                intent.data = Uri.fromParts("package", it.packageName, null)
                ActivityCompat.startActivityForResult(
                    it,
                    intent,
                    APP_SETTINGS_INTENT_CODE,
                    Bundle(),
                )
            }
        }
    }
}
