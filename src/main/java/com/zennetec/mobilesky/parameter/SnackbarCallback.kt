package com.zennetec.mobilesky.parameter

import com.google.android.material.snackbar.Snackbar

/**
 * This callback takes no action on show or dismiss.
 */
internal class SnackbarCallback : Snackbar.Callback() {

    /**
     * Dismissal is ignored, so it starts no follow-up action.
     */
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int)
    {
       // Not used
    }

    /**
     * This only defers to the base behaviour.
     */
    override fun onShown(sb: Snackbar?)
    {
        // Called when the snackbar is shown
        super.onShown(sb)
    }
}
