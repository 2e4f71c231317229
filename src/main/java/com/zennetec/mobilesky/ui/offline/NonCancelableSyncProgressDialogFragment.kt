/*
 * Shows an indeterminate, non-cancelable progress dialog while changes upload, then routes the
 * sync outcome back to the controller. The init block passes the syncing texts to showDialog with
 * null button texts, onCreate subscribes to the controller's sync states, and onCreateDialog
 * builds a ProgressDialog from the TITLE and MESSAGE arguments. Each emitted SyncResult closes the
 * dialog before the controller is told what to show next.
 */
package com.zennetec.mobilesky.ui.offline

import android.app.ProgressDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zennetec.mobilesky.R
import app.resources2.StyleIds2

/**
 * Non-cancelable progress dialog shown while offline changes are synced.
 * It observes the controller's sync states, dismisses itself when a result
 * arrives and hands the result to the controller.
 */
class NonCancelableSyncProgressDialogFragment(private val syncController: SyncDialog.SyncDialogListener, private val appCompatActivity: AppCompatActivity) : SyncDialog() {

    init {
        showDialog(appCompatActivity.getString(R.string.alerts_syncing_changes), appCompatActivity.getString(R.string.alerts_uploading_changes), null, null, StyleIds2.syncDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With this fragment as lifecycle owner, updates stop once it is destroyed; the dialog
        // dismisses on every result, even statuses the when below ignores.
        syncController.getSyncStates().observe(this) { result: SyncResult ->
            dismiss()
            when (result.status) {
                SyncResult.Status.ALERT -> {
                    syncController.onAlertsLoaded(appCompatActivity, result.alerts)
                }
                // Both failure statuses go to the same handler with the whole result rather than
                // only its alerts.
                SyncResult.Status.ERROR, SyncResult.Status.REQUEST_FAILED -> {
                    syncController.onSyncItemSelected(appCompatActivity, result)
                }
                SyncResult.Status.SUCCESS -> {
                    syncController.onShowActivity(appCompatActivity)
                }
                else -> {
                    // Do nothing.
                }
            }
        }
    }

    /**
     * Back presses and outside taps are both blocked, so the user cannot close it; the observer in
     * onCreate does.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) =
        ProgressDialog
            .show(requireContext(),
                safeArguments.getString("TITLE"),
                safeArguments.getString("MESSAGE"))
            .apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                isIndeterminate = true
            }
}
