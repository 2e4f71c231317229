/*
 * Packs a screen's result into an Intent and reads each part back: the alert list, a dismiss flag,
 * an optional destination screen and redirection, and whether the alerts need dismissal. Objects
 * pass through Parceler's wrap and unwrap, while the two flags are plain boolean extras.
 */
package com.zennetec.mobilesky.ui.utils

import android.content.Intent
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.general.Redirection
import org.parceler.Parcels

class WriteBackResultBuilder {

    companion object {

        /**
         * Builder and getters share these keys; changing one means intents built with the old
         * string no longer read back.
         */
        private const val RESULT_KEY_ALERT_LIST = "resultKeyAlertsList"
        private const val RESULT_KEY_DISMISS_SCREEN = "resultKeyDismissScreen"
        private const val RESULT_KEY_DESTINATION_SCREEN = "resultKeyDestinationScreen"
        private const val RESULT_KEY_REDIRECTION = "resultKeyRedirection"
        private const val RESULT_KEY_ALERTS_REQUIRE_DISMISSAL = "resultKeyAlertsRequireDismissal"

        @JvmStatic
        fun buildResultIntent(
            alerts: List<AlertModel>,
            dismissScreen: Boolean,
            destinationScreen: DestinationScreen?,
            redirection: Redirection?,
            alertsRequireDismissal: Boolean,
        ): Intent = Intent()
            .putExtra(RESULT_KEY_ALERT_LIST, Parcels.wrap(alerts))
            .putExtra(RESULT_KEY_DISMISS_SCREEN, dismissScreen)
            .putExtra(RESULT_KEY_DESTINATION_SCREEN, Parcels.wrap(destinationScreen))
            .putExtra(RESULT_KEY_REDIRECTION, Parcels.wrap(redirection))
            .putExtra(RESULT_KEY_ALERTS_REQUIRE_DISMISSAL, alertsRequireDismissal)

        /**
         * Meant for intents from buildResultIntent, which always writes this key.
         */
        @JvmStatic
        fun getAlerts(data: Intent): List<AlertModel> =
            Parcels.unwrap(data.getParcelableExtra(RESULT_KEY_ALERT_LIST))

        /**
         * Returns whatever Parceler unwraps for the key, which may be null, as the nullable return
         * allows.
         */
        @JvmStatic
        fun getDestinationScreen(data: Intent): DestinationScreen? =
            Parcels.unwrap(data.getParcelableExtra(RESULT_KEY_DESTINATION_SCREEN))

        @JvmStatic
        fun getRedirection(data: Intent): Redirection? =
            Parcels.unwrap(data.getParcelableExtra(RESULT_KEY_REDIRECTION))

        /**
         * A missing key reads as false, as it does in getDismissScreen.
         */
        @JvmStatic
        fun getAlertsRequireDismissal(data: Intent): Boolean =
            data.getBooleanExtra(RESULT_KEY_ALERTS_REQUIRE_DISMISSAL, false)

        @JvmStatic
        fun getDismissScreen(data: Intent): Boolean =
            data.getBooleanExtra(RESULT_KEY_DISMISS_SCREEN, false)
    }
}
