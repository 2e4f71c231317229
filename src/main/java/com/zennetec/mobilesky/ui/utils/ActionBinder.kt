package com.zennetec.mobilesky.ui.utils

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.snackbar.SnackbarAlertGrouper
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.utils.ActionManager
import javax.inject.Inject

/**
 * Shows the snackbars that an ActionManager posts in a screen's snackbar container. The manager
 * posts them to the app-wide snackbar event (through its SnackbarAlertGrouper); this binder
 * observes that event while the owner is alive and shows each one in the container, grouped.
 */
class ActionBinder @Inject constructor(
    private val snackbarAlertGrouper: SnackbarAlertGrouper,
) {
    /**
     * The snackbar last shown. One that comes while another shows waits in line, where the snackbar
     * manager holds it only weakly: unheld, the collector could take it before its turn, and its
     * message was lost. It is held here until the next one takes its place.
     */
    private var lastShown: Snackbar? = null

    /**
     * A null manager posts nothing, so nothing is observed for it.
     */
    fun bind(owner: LifecycleOwner, actionManager: ActionManager?, snackbarContainer: View) {
        if (actionManager == null) return
        snackbarAlertGrouper.getCustomSnackbarLiveData().observe(owner) { snackbar ->
            if (snackbar != null) {
                lastShown = snackbarAlertGrouper.show(snackbar, snackbarContainer)
            }
        }
    }
}
