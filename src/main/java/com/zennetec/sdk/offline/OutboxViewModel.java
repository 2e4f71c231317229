/*
 * Combines pending write-back actions and pending attachments into one outbox list, sorted by each
 * item's sort key, and exposes the list's size. Each source update replaces that source's snapshot
 * and rebuilds the merged list from both snapshots. Deletes go to the repository that owns the
 * item's id type. Either repository may be null; operations that need a missing one skip it,
 * return zero or fail.
 */
package com.zennetec.sdk.offline;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zennetec.sdk.offline.db.entity.OfflineWriteBackActionEntity;
import com.zennetec.sdk.rest.models.actions.AlertModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import entities.PendingOfflineAttachmentEntity;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public class OutboxViewModel {

    private final OfflineWriteBackAction remoteRepository;
    private final OfflineAttachmentUpdater localRepository;
    private final MediatorLiveData<List<OutboxItem>> outboxItems = new MediatorLiveData<>();

    /**
     * The constructor replaces this zero-valued LiveData with the size of the merged list.
     */
    private LiveData<Integer> itemCount = new MutableLiveData<>(0);

    /**
     * Snapshots of each source, stored as copies. mergeItems and findItemById read them.
     */
    private ArrayList<OfflineWriteBackActionEntity> remoteItems = new ArrayList<>();
    private ArrayList<PendingOfflineAttachmentEntity> localItems = new ArrayList<>();

    private List<AlertModel> alerts;

    @javax.inject.Inject
    public OutboxViewModel(OfflineWriteBackAction remoteRepository, OfflineAttachmentUpdater localRepository) {
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
        observeRepositories();
    }

    private void observeRepositories() {
        if (remoteRepository != null) {
            LiveData<List<OfflineWriteBackActionEntity>> remoteData = remoteRepository.getPendingWriteBacks();
            outboxItems.addSource(remoteData, incoming -> {
                if (incoming != null) {
                    this.remoteItems = new ArrayList<>(incoming);
                } else {
                    this.remoteItems.clear();
                }
                mergeItems();
            });
        }

        if (localRepository != null) {
            LiveData<List<PendingOfflineAttachmentEntity>> localData = localRepository.observeAttachments();
            outboxItems.addSource(localData, incoming -> {
                if (incoming != null) {
                    this.localItems = new ArrayList<>(incoming);
                } else {
                    this.localItems.clear();
                }
                mergeItems();
            });
        }
        // The merged list and this count update only while something observes them, because
        // MediatorLiveData sources are active only then.
        itemCount = Transformations.map(outboxItems, List::size);
    }

    /**
     * Remote entities are added as they are and attachments are wrapped. The stable sort keeps
     * remote items ahead of attachments when sort keys are equal. setValue needs the main thread,
     * which is where LiveData delivers source callbacks.
     */
    private void mergeItems() {
        ArrayList<OutboxItem> pl1 = new ArrayList<>(remoteItems);
        pl1.addAll(PendingAttachmentOutboxItem.wrap(localItems));
        Collections.sort(pl1, (o1, o2) -> o1.getSortKey().compareTo(o2.getSortKey()));
        outboxItems.setValue(pl1);
    }

    public void refresh() {
        if (remoteRepository != null) {
            remoteRepository.clearWriteBackActions();
        }
        if (localRepository != null) {
            localRepository.clearAll();
        }
    }

    public void deleteItem(OutboxItem item) {
        if (item != null) {
            OutboxItem.Id id = item.getId();
            // Dispatches on the class stored in the item's id; a null item or any other type does
            // nothing.
            if (id.type.equals(OfflineWriteBackActionEntity.class)) {
                if (remoteRepository != null) {
                    remoteRepository.setRecordStatus(id.id);
                }
            } else if (id.type.equals(PendingOfflineAttachmentEntity.class)) {
                if (localRepository != null) {
                    localRepository.removeAttachment(id.id);
                }
            }
        }
    }

    public List<AlertModel> getAlerts() {
        return alerts;
    }

    public Single<Integer> getTotalCount() {
        // Needs both repositories; if either is null the total is 0, even when the other one has
        // items.
        if (remoteRepository != null && localRepository != null) {
            return Single.zip(
                    remoteRepository.getPendingCount(),
                    localRepository.countAttachments(),
                    (a, b) -> a + b
            );
        } else {
            return Single.just(0);
        }
    }

    public LiveData<Integer> getItemCount() {
        return itemCount;
    }

    /**
     * Searches only the write-back snapshot, so attachment items are never found. Returns null
     * when no id matches.
     */
    public OutboxItem findItemById(int clientUid) {
        for (OfflineWriteBackActionEntity action : remoteItems) {
            if (clientUid == action.getId().id) {
                return action;
            }
        }
        return null;
    }

    public LiveData<List<OutboxItem>> getOutboxItems() {
        return outboxItems;
    }

    public void setAlerts(List<AlertModel> alerts) {
        this.alerts = alerts;
    }

    public Completable submitPending() {
        if (remoteRepository != null && localRepository != null) {
            // The attachment sync starts only after the write-back step completes, and does not
            // run if that step fails.
            return remoteRepository.clearCache()
                    .andThen(localRepository.syncAttachments());
        } else {
            return Completable.error(new Throwable("Repositories null! Something is wrong with the environment"));
        }
    }
}
