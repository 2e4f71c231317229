/*
 * Picks the body text for a notification from a list of alerts: none gives null, one gives that
 * alert's own body, and more gives a counted plural string.
 */
package app.alerts

import android.content.res.Resources
import app.locale.LocaleStringFormatter
import com.zennetec.mobilesky.R.plurals as Provider
import com.zennetec.sdk.rest.models.actions.AlertModel

class AlertBodyFormatter(private val resources: Resources)
{
    fun formatAlertBody(alertModels: List<AlertModel>): String? = when (alertModels.size)
    {
        0    -> null
        1    -> alertModels[0].body
        else -> LocaleStringFormatter.getQuantityStringSafe(resources, Provider.alertsPlural, alertModels.size, alertModels.size)
    }
}
