package com.zennetec.mobilesky.ui.utils

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.snackbar.SnackbarAlertGrouper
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
     * A null manager posts nothing, so nothing is observed for it.
     */
    fun bind(owner: LifecycleOwner, actionManager: ActionManager?, snackbarContainer: View) {
        if (actionManager == null) return
        snackbarAlertGrouper.getCustomSnackbarLiveData().observe(owner) { snackbar ->
            if (snackbar != null) {
                snackbarAlertGrouper.show(snackbar, snackbarContainer)
            }
        }
    }
}
