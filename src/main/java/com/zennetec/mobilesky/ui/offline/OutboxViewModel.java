/*
 * Exposes the outbox to the UI by delegating to the SDK's OutboxViewModel, held as outboxManager.
 * Through it the UI gets the list of queued items and their count, can refresh them, and can
 * remove items that failed to sync. Each method handles a missing outboxManager, either by
 * returning an empty MediatorLiveData or by doing nothing. When the view model is cleared, it
 * disposes the outbox sync manager and its own disposable container.
 */
package com.zennetec.mobilesky.ui.offline;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import app.resources2.OfflineModeManager;

import com.zennetec.sdk.offline.OfflineWriteBackAction;
import com.zennetec.sdk.offline.OutboxItem;
import com.zennetec.sdk.offline.SyncStatus;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public class OutboxViewModel extends ViewModel {

    private final OfflineWriteBackAction repository;
    private final com.zennetec.sdk.offline.OutboxViewModel outboxManager;
    private final OfflineModeManager preferences;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final OutboxSyncManager cacheManager;

    @Inject
    OutboxViewModel(com.zennetec.sdk.offline.OutboxViewModel outboxManager, OfflineWriteBackAction repository, OfflineModeManager preferences, OutboxSyncManager cacheManager) {
        this.repository = repository;
        this.outboxManager = outboxManager;
        this.preferences = preferences;
        this.cacheManager = cacheManager;
    }

    public LiveData<List<OutboxItem>> getOutboxItems() {
        if (outboxManager != null) {
            return outboxManager.getOutboxItems();
        } else {
            // A new MediatorLiveData with no sources never emits, so observers see no value in the
            // missing-manager case.
            return new MediatorLiveData<>();
        }
    }

    public LiveData<Integer> getPendingCount() {
        if (outboxManager != null) {
            return outboxManager.getItemCount();
        } else {
            return new MediatorLiveData<>();
        }
    }

    public void retryItem(OutboxItem outboxItem) {

        // Only items in SYNC_ERROR are acted on, and those are deleted through the manager; items
        // in any other status are left as they are.
        if (outboxItem.getStatus() == SyncStatus.SYNC_ERROR) {
            if (outboxManager != null) {
                outboxManager.deleteItem(outboxItem);
            }
        }
    }

    public void refresh() {
        if (outboxManager != null) {
            outboxManager.refresh();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposal of the sync manager is tied to the end of this view model's lifetime.
        cacheManager.dispose();
        disposables.dispose();
    }
}
