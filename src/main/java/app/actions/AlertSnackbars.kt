/*
 * Turns a list of alerts into a snackbar. The message is the single alert's body or a plural
 * count, and the style is error when any alert is an error, else success. When the context can
 * supply a screen stack, a View action pushes an alerts screen built from the same list.
 */
package app.actions

import android.content.Context
import com.google.android.material.snackbar.Snackbar
import com.zennetec.lang.R
import com.zennetec.mobilesky.ui.documents.alerts.AlertsFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.SnackbarHelper
import com.zennetec.sdk.rest.models.actions.AlertModel
import app.locale.LocaleStringFormatter
import app.toolbar.MenuProvider2
import com.zennetec.mobilesky.R.plurals as Plurals
import app.model.ThemeColors

object AlertSnackbars {
    fun createAlertSnackbar(context: Context?, alerts: List<AlertModel>, themeColors: ThemeColors?): CustomSnackbar? {
        return if (context == null) null else {
            // With no alerts buildAlertMessage gives null, so the snackbar shows an empty message.
            val message = buildAlertMessage(context, alerts) ?: ""
            // One error among several alerts is enough for the error style.
            val snackbar = if (alerts.any { it.type == AlertModel.AlertType.error }) {
                SnackbarHelper.createErrorSnackbar(message, themeColors)
            } else {
                SnackbarHelper.createSuccessNoAction(message, themeColors)
            }
            val screen = DestinationFactory.createStaticDestination(
                DestinationScreen.StaticDestinationScreen.ScreenType.ALERTS,
                AlertsFragment.newArguments(alerts, null)
            )
            // Without a menu manager the snackbar has no action at all.
            findDynamicMenu(context)?.let { menuManager ->
                snackbar.setAction(R.string.common_view) { openScreen(menuManager, screen, it) }
            }

            snackbar
        }
    }

    /**
     * Build the alert message based on the number of alerts.
     */
    private fun buildAlertMessage(context: Context, alerts: List<AlertModel>): String? {
        return when (alerts.size) {
            0 -> null
            1 -> alerts[0].body
            else -> {
                val alertCount = alerts.size
                // With three alerts, the count 3 goes in both as the plural selector and as the
                // format argument.
                LocaleStringFormatter.getQuantityStringSafe(
                    context.resources,
                    Plurals.alertCount,
                    alertCount,
                    alertCount
                )
            }
        }
    }

    private fun findDynamicMenu(context: Context): ScreenStackManager? {
        // Null if the context is not a MenuProvider2, or if provideMenu or its get gives null.
        return (context as? MenuProvider2)?.provideMenu()?.get()

    }

    private fun openScreen(
        menuManager: ScreenStackManager,
        screen: DestinationScreen,
        source: Snackbar
    ) {
        menuManager.push(screen)
    }
}
