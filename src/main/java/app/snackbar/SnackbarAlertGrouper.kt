/*
 * Merges snackbar alerts that arrive within a preference-set dismiss interval into one summary
 * snackbar whose action opens the alert screen. show takes a snackbar's alerts from its intent
 * bundle, or builds one alert from its text and status. It adds them to pendingAlerts and shows a
 * grouped snackbar once more than one is pending. A group's window starts at its first snackbar,
 * and later snackbars do not move lastShownTime, so a group covers a fixed span. The class also
 * holds a single-event LiveData that posts snackbars to observers.
 */
package app.snackbar

import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.LiveData
import app.livedata.SingleEventLiveData
import app.locale.LocaleStringFormatter
import app.resources2.ResourceIdsMisc
import app.snackbar2.StatusLevel
import com.google.android.material.snackbar.Snackbar
import com.zennetec.lang.R
import com.zennetec.mobilesky.ui.documents.alerts.AlertActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.storage.TemporaryBannerPreferences
import javax.inject.Inject
import javax.inject.Provider
import org.parceler.Parcels

class SnackbarAlertGrouper @Inject constructor(
    lastObservedSingleLiveEventProvider: Provider<SingleEventLiveData<CustomSnackbar>>,
    preferenceProvider: Provider<TemporaryBannerPreferences>,
) {

    /**
     * Fetched once at construction, so postSnackbar and getCustomSnackbarLiveData share this one
     * instance for the grouper's lifetime.
     */
    private val lastObservedEvent = lastObservedSingleLiveEventProvider.get()
    private val preferences = preferenceProvider.get()
    private var lastShownTime: Long = 0L
    private var pendingAlerts: MutableList<AlertModel> = mutableListOf()
    private val maxAlerts = 10

    /**
     * Only the starting value; show calls refreshInterval before every use, so a changed
     * preference applies to the next snackbar.
     */
    private var intervalSeconds: Int = preferenceProvider.get().getDismissTime()
    private var intervalMillis: Int = intervalSeconds * 1000

    fun refreshInterval(){
        intervalSeconds = preferences.getDismissTime()
        intervalMillis = intervalSeconds * 1000
    }

    fun show(customSnackbar: CustomSnackbar, view: View?): Snackbar? {
        // A missing view or disabled grouping shows the snackbar directly and leaves pendingAlerts
        // untouched.
        if (view == null || !isGroupingEnabled()) return customSnackbar.show(view)

        refreshInterval()
        val now = System.currentTimeMillis()
        // Alerts arriving within the dismiss interval are collected into one group
        if (now - lastShownTime >= intervalMillis) {
            resetGrouping()
            lastShownTime = now
        }

        val context = view.context
        val newAlerts = getAlertsFromSnackbar(customSnackbar)

        // A snackbar that carries an alerts list adds all of them, so even the first snackbar of a
        // window can produce a grouped snackbar.
        if (!newAlerts.isNullOrEmpty()) {
            pendingAlerts.addAll(newAlerts)
        } else {
            val alert = buildAlertModel(customSnackbar, context)
            pendingAlerts.add(alert)
        }

        // pendingAlerts keeps every alert in the window, but only the newest ten are shown. With
        // 12 pending, alerts 3 to 12 are shown and the title counts 10.
        val alertsToShow = pendingAlerts.takeLast(maxAlerts)

        return if (alertsToShow.size > 1) {
            buildGroupedSnackbar(context, alertsToShow, customSnackbar).show(view)
        } else {
            customSnackbar.show(view)
        }
    }

    fun postSnackbar(customSnackbar: CustomSnackbar) {
        lastObservedEvent.postValue(customSnackbar)
    }

    fun getCustomSnackbarLiveData(): LiveData<CustomSnackbar> = lastObservedEvent

    fun resetGrouping() {
        lastShownTime = 0L
        pendingAlerts = mutableListOf()
    }

    fun getAlertsFromSnackbar(customSnackbar: CustomSnackbar): List<AlertModel>? {
        // The dismiss intent wins over the main intent. Alerts are found only when the destination
        // is a StaticDestinationScreen whose bundle holds a Parceler-wrapped "alerts" parcelable.
        val intent = customSnackbar.getDismissIntent()
            ?: customSnackbar.getIntent()
        val destinationScreen = intent?.destination
        return (destinationScreen as? DestinationScreen.StaticDestinationScreen)
            ?.bundle
            ?.let { Parcels.unwrap<List<AlertModel>>(it.getParcelable<Parcelable>("alerts")) }
    }

    fun buildAlertModel(customSnackbar: CustomSnackbar, context: Context): AlertModel {
        val alertText = customSnackbar.text?.toString() ?: context.getString(customSnackbar.textResId)
        val alertType = toAlertType(customSnackbar.type)
        return AlertModel("", alertText, alertType)
    }

    fun buildGroupedSnackbar(
        context: Context,
        alerts: List<AlertModel>,
        customSnackbar: CustomSnackbar,
    ): CustomSnackbar {
        val actionText = customSnackbar.getActionText()
        // The count is passed twice: once to pick the plural form and once as the format argument.
        val titleText = LocaleStringFormatter.getQuantityStringSafe(
            context.resources,
            ResourceIdsMisc.documents_alert_title,
            alerts.size,
            alerts.size,
        )

        // Any error alert makes the group ERROR; otherwise it is SUCCESS, even when every alert is
        // a warning or info.
        val groupSnackbar = CustomSnackbar.make(
            titleText,
            if (containsError(alerts)) StatusLevel.ERROR else StatusLevel.SUCCESS,
            customSnackbar.palette
        ).withMaxLines(3)

        // The action text is read from the original snackbar before this point and handed to the
        // alert screen.
        return groupSnackbar.withAction(context.getString(R.string.common_view)) {
            openAlertsScreen(context, alerts, actionText, it)
        }
    }

    fun containsError(alerts: List<AlertModel>) =
        alerts.any { it.type == AlertModel.AlertType.error }

    private fun openAlertsScreen(
        context: Context,
        alerts: List<AlertModel>,
        actionText: String?,
        snackbar: Snackbar,
    ) {
        AlertActivity.start(
            context,
            alerts,
            actionText,
        )
    }

    fun toAlertType(style: StatusLevel): AlertModel.AlertType = when (style) {
        StatusLevel.SUCCESS -> AlertModel.AlertType.success
        StatusLevel.ERROR -> AlertModel.AlertType.error
        StatusLevel.WARNING -> AlertModel.AlertType.warning
        StatusLevel.INFO -> AlertModel.AlertType.info
    }

    fun isGroupingEnabled() = preferences.isMultiBannerEnabled()
}
