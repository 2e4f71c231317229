/*
 * Creates an alert dialog fragment from a title, message and positive button label, styled with
 * the logoutExplanation style.
 */
package com.zennetec.mobilesky.ui.environments;

import com.zennetec.mobilesky.ui.dialogs.AlertDialogFragment;

import app.resources2.StyleIds2;

public class LogoutExplanationFragment extends AlertDialogFragment {

    public static LogoutExplanationFragment newInstance(String message, String positiveBtn, String title) {
        LogoutExplanationFragment dialog = new LogoutExplanationFragment();
        // The arguments are reordered here: the factory takes message, positive label and title,
        // while showDialog receives the title first.
        dialog.showDialog(title, message, positiveBtn, null, StyleIds2.logoutExplanation);
        return dialog;
    }
}
