package com.zennetec.mobilesky.ui.offline;

import androidx.appcompat.app.AppCompatActivity;

import app.livedata.SingleEventLiveData2;

import com.zennetec.mobilesky.ui.dialogs.AlertDialogFragment;
import com.zennetec.sdk.rest.models.actions.AlertModel;

import java.util.List;

/**
 * Base for sync status dialogs. The instance is kept across configuration changes.
 */
public abstract class SyncDialog extends AlertDialogFragment {

    SyncDialog() {
        // Need to set setRetainInstance to retain fragment instance on rotation
        setRetainInstance(true);
    }

    /**
     * SyncDialogListener defines an interface through which those that interact with the sync
     * status modal can communicate user intention.
     */
    public interface SyncDialogListener {

        void onShowActivity(AppCompatActivity activity);

        void onSyncStarted();

        void onSyncCompleted();

        void onSyncCancelled();

        void onDismiss();

        void onAlertsLoaded(AppCompatActivity activity, List<AlertModel> alertModels);

        void onConnectivityChanged(boolean isOffline);

        void onSyncItemSelected(AppCompatActivity activity, SyncResult syncResult);

        /**
         * Sync results are delivered as single events, so each one is seen once.
         */
        SingleEventLiveData2<SyncResult> getSyncStates();
    }
}
