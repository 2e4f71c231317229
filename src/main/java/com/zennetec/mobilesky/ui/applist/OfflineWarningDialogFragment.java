/*
 * Alert dialog whose positive button logs out the active instance through the shared REST client;
 * the factory sets title, message and button texts with the app's alert theme before returning the
 * dialog.
 */
package com.zennetec.mobilesky.ui.applist;

import android.content.DialogInterface;

import app.resources2.StyleIds;

import com.zennetec.mobilesky.ui.dialogs.AlertDialogFragment;
import com.zennetec.sdk.RestClient;

public class OfflineWarningDialogFragment extends AlertDialogFragment {
    public static OfflineWarningDialogFragment newInstance(String title, String message, String positiveText, String negativeText) {
        OfflineWarningDialogFragment fragment = new OfflineWarningDialogFragment();
        fragment.showDialog(title, message, positiveText, negativeText, StyleIds.AlertDialogTheme);

        return fragment;
    }

    @Override
    protected void onPositiveButtonClick(DialogInterface dialogInterface, int which) {
        RestClient.getInstance().logoutActiveInstance();
    }
}
