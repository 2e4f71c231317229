/*
 * Presents a bottom sheet for starting or ending impersonation. When its view is created, a view
 * model from the injected factory is bound to the layout together with the theme colors, the two
 * buttons get click handlers, and the view model's result is observed. Starting needs exact-alarm
 * permission. Without it, a themed alert offers to open settings; with it, the sheet closes and
 * pushes the impersonation search list onto the screen stack. Ending calls the view model's
 * impersonate(), and its result decides between logging out and showing an error snackbar.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.impersonate

import android.app.AlarmManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import databinding.BaseStatusLabelBinding
import app.impersonate.ImpersonationViewModel
import app.locale.LocaleStringFormatter
import app.model.setDialogBackground
import app.model.setPositiveAndNegativeTextColors
import app.model.setStyledTitle
import app.model.ThemeColors
import app.resources2.ResourceIds
import app.snackbar2.StatusLevel
import app.ui.util.DialogUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.utils.NavigationHelper
import com.zennetec.mobilesky.ui.utils.SettingsNavigator
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.auth.BravoTecReason
import javax.inject.Inject
import javax.inject.Provider
import telemetry.Telemetry

/**
 * [ImpersonateDialogFragment] shows the buttons to start and end impersonation.
 */
class ImpersonateDialogFragment @Inject constructor() : BottomSheetDialogFragment() {

    private lateinit var binding: BaseStatusLabelBinding

    /**
     * Assigned in setupBindings and scoped to this fragment, so its result observer and click
     * handlers all share one instance.
     */
    lateinit var impersonationViewModel: ImpersonationViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    @Inject
    lateinit var serviceNow: RestClient

    @Inject
    lateinit var firebaseLogger: Telemetry

    /**
     * A Provider rather than a direct instance, so the AlarmManager is fetched from the graph at
     * the moment of each start click.
     */
    @Inject
    lateinit var alarmManagerProvider: Provider<AlarmManager>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BaseStatusLabelBinding.inflate(inflater, container, false)
        setupBindings()
        return binding.root
    }

    private fun setupBindings() {
        // Initialize view model
        impersonationViewModel = ViewModelProvider(this, viewModelFactory)[ImpersonationViewModel::class.java]
        binding.viewModel = impersonationViewModel
        binding.themeColors = themeColors
        // Lets the layout track LiveData from both the view model and themeColors while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.impersonateButton.setOnClickListener { onImpersonateClick() }
        binding.endImpersonationButton.setOnClickListener { onEndImpersonationClick() }

        // Observing with the view lifecycle owner removes the observer when the view goes away, so
        // no callback reaches a destroyed binding.
        impersonationViewModel.getResult().observe(viewLifecycleOwner) { onImpersonationStateChanged(it) }
    }

    private fun onEndImpersonationClick() {
        impersonationViewModel.impersonate()
    }

    private fun onImpersonateClick() {
        // The permission is checked on every start click, so granting it in settings and tapping
        // again takes the normal path.
        if (!alarmManagerProvider.get().canScheduleExactAlarms()) {
            val appName = getString(R.string.app_name_short)
            val dialog = AlertDialog.Builder(requireContext())
                    .setTitle(R.string.environments_impersonation_missing_alarm_permission_error_alert_title)
                    .setMessage(
                            LocaleStringFormatter.getStringFromResources(
                                    resources,
                                    R.string.environments_impersonation_missing_alarm_permission_error_alert_message,
                                    appName
                            )
                    )
                    .setPositiveButton(com.zennetec.lang.R.string.common_open_settings) { _, _ ->
                        SettingsNavigator.requestExactAlarmPermission(activity)
                    }
                    .setNegativeButton(com.zennetec.lang.R.string.common_dismiss) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    .setCancelable(false)
                    .create()
            // The dialog is styled in place before finishDialog, and the button colors wait for
            // the show listener because AlertDialog creates its buttons only when shown.
            DialogUtils.prepareDialog(dialog)
            // The listener must be attached before the dialog is shown, or the button colors would
            // never be applied.
            dialog.setOnShowListener {
                setPositiveAndNegativeTextColors(dialog, themeColors.value)
            }
            setDialogBackground(dialog, themeColors.value)
            setStyledTitle(dialog, getString(R.string.environments_impersonation_missing_alarm_permission_error_alert_title), themeColors.value)
            DialogUtils.finishDialog(dialog)
            // Returning keeps the sheet open and skips navigation until the permission exists.
            return
        }

        // User clicked impersonate button so we dismiss [ImpersonateDialogFragment] before we start [ImpersonateSearchListFragment]
        dismiss()
        // If no screen stack manager is found, the safe call pushes nothing, and the sheet has
        // still been dismissed.
        NavigationHelper.getScreenStackManager(this)?.push(ImpersonateSearchListFragment.destination())
    }

    private fun onImpersonationStateChanged(result: Result<*>) {
        // Impersonation was ended successfully
        if (result.isSuccess) {
            // A successful result logs the event, then logs out with the impersonation reason,
            // then closes the sheet.
            firebaseLogger.log("Impersonation ended")
            serviceNow.logoutWithReason(BravoTecReason.Impersonation)
            dismiss()
            // If there was an error with impersonation show an error snackbar
        } else {
            // A failure leaves the sheet open and attaches the error snackbar to its root view so
            // the user sees it in place.
            CustomSnackbar.make(R.string.environments_impersonate_error, StatusLevel.ERROR, themeColors.value).show(binding.root)
        }
    }
}
