/*
 * Injects the AlertDialogFactory into an AccessInstanceListInOfflineDialog by reading it from the
 * provider and writing it to the dialog's themedAlertDialog field.
 */
package com.zennetec.mobilesky.ui.offline;

import app.resources2.AlertDialogFactory;

import dagger.MembersInjector;

public final class AccessInstanceListInOfflineDialog_MembersInjector implements MembersInjector<AccessInstanceListInOfflineDialog> {
    private final javax.inject.Provider<AlertDialogFactory> dialogSettingsProvider;

    public AccessInstanceListInOfflineDialog_MembersInjector(javax.inject.Provider<AlertDialogFactory> dialogSettingsProvider) {
        this.dialogSettingsProvider = dialogSettingsProvider;
    }

    @Override
    public void injectMembers(AccessInstanceListInOfflineDialog instance) {
        // get() runs again on every injectMembers call, so the binding's scope decides whether
        // dialogs share one factory.
        injectDialogSettings(instance, dialogSettingsProvider.get());
    }


    public static void injectDialogSettings(AccessInstanceListInOfflineDialog instance, AlertDialogFactory alertDialogFactory) {
        instance.themedAlertDialog = alertDialogFactory;
    }
}
