/*
 * Carries out form write-back actions while offline and manages the queue of pending write-backs.
 * executeWriteBack builds a write-back body from form values and attached files, then picks a path
 * by sync protocol version. Under V2 the whole action is delegated to OfflineWriteBackRepository,
 * and its errors are turned into user alerts. Otherwise the body is queued as NOT_SYNCED in the
 * write-back DAO, and the action script is run over every cached document and ALP feed, saving
 * each result. Both paths normally end with a localized notice and a refreshed item. Other methods
 * count, observe, clear, retry and sync queued actions through the DAO and OfflineWriteBackSyncer.
 */
package com.zennetec.sdk.offline;

import android.annotation.SuppressLint;
import android.content.res.Resources;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.R;
import com.zennetec.sdk.rest.bodies.OfflinePostWriteBackActionBody;
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDocumentProperties;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.responces.AlertResponse;
import com.zennetec.sdk.scripts.ScriptExecutionError;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import entities.OfflineAlpFeedEntity;
import entities.OfflineDocumentEntity;
import com.zennetec.sdk.offline.db.entity.OfflineWriteBackActionEntity;

import io.reactivex.rxjava3.functions.Function;

import app.offline.OfflineTransitionFeatureConditionHelper;

import app.network2.SyncProtocolVersion;

import app.data.ReportBodyBuilder;

import persistence.OfflineWriteBackActionsDao;
import timber.log.Timber;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class OfflineWriteBackAction {
  private final OfflineCacheManager store;
  private final OfflineActionExecutor scriptExecutor;
  /**
   * Performs the whole write-back on the V2 path; its OutboxSaveException type selects the error
   * alert.
   */
  private final OfflineWriteBackRepository actionExecutor;
  private final OfflineWriteBackActionsDao writeBackQueue;
  private final ReportBodyBuilder formConverter;
  /**
   * Syncs queued actions, one at a time for retryWriteBack and all at once for clearCache, and
   * removes single actions by id.
   */
  private final OfflineWriteBackSyncer recordCache;
  private final Resources resources;
  /**
   * Read on each executeWriteBack call to choose between the V2 path and the local
   * queue-and-script path.
   */
  private final javax.inject.Provider<SyncProtocolVersion> versionProvider;
  private final OfflineRefreshedItemBuilder refreshedItemResolver;
  private final OfflineDocumentRepository documentRepository;
  /**
   * When its isEnabled is false, the refresh alert takes its refreshed item from
   * refreshedItemResolver instead of from the incoming response.
   */
  private final javax.inject.Provider<ApiVersion> settingsProvider;
  /**
   * Gates whether offline-unavailable script errors on the V2 path become the dedicated
   * unavailable warning.
   */
  private final OfflineTransitionFeatureConditionHelper permissionChecker;
  private final OfflineAttachmentsManager attachmentMapper;

  @javax.inject.Inject
  public OfflineWriteBackAction(OfflineCacheManager store, OfflineActionExecutor scriptExecutor, OfflineWriteBackRepository actionExecutor, OfflineWriteBackActionsDao writeBackQueue, ReportBodyBuilder formConverter, OfflineWriteBackSyncer recordCache, Resources resources, javax.inject.Provider<SyncProtocolVersion> versionProvider, OfflineRefreshedItemBuilder refreshedItemResolver, OfflineDocumentRepository documentRepository, javax.inject.Provider<ApiVersion> settingsProvider, OfflineTransitionFeatureConditionHelper permissionChecker, OfflineAttachmentsManager attachmentMapper) {
    this.store = store;
    this.scriptExecutor = scriptExecutor;
    this.actionExecutor = actionExecutor;
    this.writeBackQueue = writeBackQueue;
    this.formConverter = formConverter;
    this.recordCache = recordCache;
    this.resources = resources;
    this.versionProvider = versionProvider;
    this.refreshedItemResolver = refreshedItemResolver;
    this.documentRepository = documentRepository;
    this.settingsProvider = settingsProvider;
    this.permissionChecker = permissionChecker;
    this.attachmentMapper = attachmentMapper;
  }

  /**
   * Runs the write-back script against one feed's JSON and keeps the feed's id and pending flag. A
   * script error is logged and the unchanged feed is emitted, so one failing feed never aborts the
   * batch. An empty result from the script stays empty, and that feed is then neither saved nor
   * listed.
   */
  private Maybe<OfflineAlpFeedEntity> runAlpScript(final PostWriteBackActionBody writeBackBody, final OfflineAlpFeedEntity alpFeedEntity, final ActionMetadataModel actionMetadataModel) {
    return scriptExecutor.executeWriteBack(alpFeedEntity.getFeedJson(), actionMetadataModel, writeBackBody)
            .map(modifiedAlpFeedModel -> new OfflineAlpFeedEntity(alpFeedEntity.getId(), modifiedAlpFeedModel, alpFeedEntity.isPending())).onErrorResumeNext(t -> {
              Timber.e(t, "Error executing script. Returning original ALP feed.");
              return Maybe.just(alpFeedEntity);
            });
  }

  /**
   * Warning alert used on the V2 path for every failure that is neither an OutboxSaveException nor
   * a handled offline-unavailable script error.
   */
  private AlertResponse outboxSaveFailedAlert() {
    AlertModel alertModel = new AlertModel("", resources.getString(R.string.offline_action_failed_offline_save_to_outbox), AlertModel.AlertType.warning);
    List<AlertModel> alerts = new ArrayList<>();
    alerts.add(alertModel);
    return new AlertResponse(alerts, null);
  }

  /**
   * Error-level alert returned on the V2 path when the failure is an OutboxSaveException.
   */
  private AlertResponse saveFailedAlert() {
    AlertModel alertModel = new AlertModel("", resources.getString(R.string.offline_action_failed_saving_to_outbox), AlertModel.AlertType.error);
    List<AlertModel> alerts = new ArrayList<>();
    alerts.add(alertModel);
    return new AlertResponse(alerts, null);
  }

  /**
   * Warning alert for script errors reporting that the action, document or record is unavailable
   * offline, used only when permissionChecker is enabled.
   */
  private AlertResponse unavailableAlert() {
    AlertModel alertModel = new AlertModel("", resources.getString(R.string.list_form_action_unavailable_message), AlertModel.AlertType.warning);
    List<AlertModel> alerts = new ArrayList<>();
    alerts.add(alertModel);
    return new AlertResponse(alerts, null);
  }

  /**
   * Document counterpart of runAlpScript. Failures fall back to the original entity, and the log
   * line names the document id.
   */
  private Maybe<OfflineDocumentEntity> runDocumentScript(final PostWriteBackActionBody writeBackBody, final OfflineDocumentEntity documentEntity, final ActionMetadataModel actionMetadataModel) {
    final String documentId = documentEntity.getId();
    return scriptExecutor.executeWriteBack(documentEntity.getDocumentJson(), actionMetadataModel, writeBackBody)
            .map(modifiedDocumentModel -> new OfflineDocumentEntity(documentEntity.getId(), modifiedDocumentModel, documentEntity.isPending()))
            .onErrorResumeNext(t -> {
              Timber.e(t, "Error executing script. Returning original document model for doc %s.", documentId);
              return Maybe.just(documentEntity);
            });
  }

  /**
   * Fire-and-forget: the delete runs on the IO scheduler and the subscription is dropped. The
   * caller gets no completion signal, so a read made straight after this call can still see the
   * old rows.
   */
  @SuppressLint("CheckResult")
  public void clearWriteBackActions() {
    Completable.fromAction(writeBackQueue::deleteAll)
            .subscribeOn(Schedulers.io())
            .subscribe(
               () -> Timber.v("Successfully cleared write back actions"),
               Timber::e
            );
  }

  /**
   * Only asks the syncer to remove the queued action with this id; no status value is written
   * here.
   */
  public void setRecordStatus(int recordId) {
    recordCache.removeAction(recordId);
  }

  /**
   * Count and observe read straight from the write-back DAO, so they include every queued action
   * whatever its status.
   */
  public Single<Integer> getPendingCount() {
    return writeBackQueue.getCount();
  }

  public LiveData<List<OfflineWriteBackActionEntity>> getPendingWriteBacks() {
    return writeBackQueue.observeAll();
  }

  /**
   * actionMetadataModel must be non-null, since its id is read when the body is built and, on the
   * local path, its name is stored with the queued action. On the local path, the list in the
   * result holds the ids of every cached document the script processed, in cache order, including
   * documents returned unchanged after a script error. On the V2 path that list is null.
   */
  public Single<Pair<AlertResponse, List<String>>> executeWriteBack(final String document,
                                                                    final List<? extends ParamValue<?>> formPostBody,
                                                                    final String screenId,
                                                                    final ActionMetadataModel actionMetadataModel,
                                                                    final List<? extends ParamValue<?>> params,
                                                                    final ParameterData parameterData,
                                                                    final Redirection redirection,
                                                                    final ParameterDocumentProperties queryDocument,
                                                                    final String amendedDocumentIndentifier,
                                                                    final Map<String, List<AttachedFile>> attachedFiles) {
    // Deferred, so the body is built afresh on each subscription. Non-null parameterData selects
    // the builder that also receives the document argument; the other builder gets null there plus
    // params. The result is wrapped with the amended document identifier and attachment metadata
    // derived from attachedFiles.
    final Single<PostWriteBackActionBody> bodySingle = Single.defer(() -> {
      final String actionName = actionMetadataModel.getId();
      return (parameterData != null ?
              formConverter.buildWriteBackBodyWithData(document, formPostBody, parameterData, actionName, screenId) :
              formConverter.buildWriteBackBody(null, formPostBody, actionName, params, screenId))
              .map(postWriteBackActionBody -> {
                Map<String, List<OfflineAttachmentMetadataV2>> offlineAttachments = attachmentMapper.buildAttachmentMetadata(attachedFiles);
                return new OfflinePostWriteBackActionBody(postWriteBackActionBody, amendedDocumentIndentifier, offlineAttachments);
              });
    });

    // Null when no query document is given. Otherwise the embedded document is stored with the
    // queued action on the local path and passed to the repository on the V2 path.
    final FullDocumentNetworkModel embededParameterDocument = queryDocument != null ? queryDocument.getEmbeddedParameterDocument() : null;

    // Stores the body with the current time, NOT_SYNCED status, the action's display name, params,
    // redirection and embedded document. It then re-emits the same body, so the scripts start only
    // after the insert completes.
    final Function<PostWriteBackActionBody, Single<PostWriteBackActionBody>> saveToOutbox = writeBackBody -> {
      OfflineWriteBackActionEntity offlineWriteBackAction = OfflineWriteBackActionEntity.create(
              writeBackBody,
              new Date(),
              SyncStatus.NOT_SYNCED,
              actionMetadataModel.getName(),
              params,
              redirection,
              embededParameterDocument
      );
      return writeBackQueue.insert(offlineWriteBackAction).toSingle(() -> writeBackBody);
    };

    // concatMap handles documents one at a time in cache order. Each document's cache update
    // completes before its id is emitted, so the list is complete only once every write has
    // finished.
    Function<PostWriteBackActionBody, Single<List<String>>> runDocumentScript = writeBackBody -> store.getAlpFeedInfos()
            .concatMapMaybe(documentEntity -> runDocumentScript(writeBackBody, documentEntity, actionMetadataModel))
            .concatMapSingle(modifiedDocument -> store.updateFeedSection(modifiedDocument.getId(), modifiedDocument.getDocumentJson()).andThen(Single.just(modifiedDocument.getId())))
            .toList();

    // Same pattern over ALP feeds, saved with updateAlpFeed. These ids are collected, but
    // runScripts discards them and keeps only the document ids.
    Function<PostWriteBackActionBody, Single<List<String>>> runAlpScript = writeBackBody -> store.getAllFeeds()
            .concatMapMaybe(e -> runAlpScript(writeBackBody, e, actionMetadataModel))
            .concatMapSingle(modifiedAlpFeed -> store.updateAlpFeed(modifiedAlpFeed).andThen(Single.just(modifiedAlpFeed.getId())))
            .toList();

    // Always yields exactly one warning alert, replacing any alerts the input had, while keeping
    // the input's document. When ApiVersion is not enabled, the refreshed item comes from
    // refreshedItemResolver for this screen and document; otherwise it is taken from the input
    // response.
    Function<AlertResponse, AlertResponse> addRefreshAlert = initialResponse -> {
      AlertModel alertModel = new AlertModel(
              "",
              resources.getString(R.string.list_form_offline_action_required),
              AlertModel.AlertType.warning
      );
      List<AlertModel> alerts = new ArrayList<>();
      alerts.add(alertModel);

      RefreshedItem item = (!settingsProvider.get().isEnabled()) ?
              refreshedItemResolver.getRefreshedItem(screenId, document) : initialResponse.getRefreshedItem();

      return new AlertResponse(alerts, initialResponse.getDocument(), item);
    };

    // Keeps a response that already has alerts and adds the refresh notice only to an empty one.
    // Example: a V2 result carrying one unavailable warning is returned as is, while a result with
    // zero alerts gets the refresh warning and a refreshed item. getAlerts must not return null
    // here.
    Function<AlertResponse, AlertResponse> conditionalAddRefreshAlert = warningResponse -> {
      int warningCount = warningResponse.getAlerts().size();

      if (warningCount > 0) {
        return warningResponse;
      } else {
        return addRefreshAlert.apply(warningResponse);
      }
    };

    // Loads the document named by the document argument with blockingGet, which blocks the thread
    // running this step. Only NoSuchElementException is caught; it is logged and a null document
    // is used, and other lookup errors propagate. Any failure while building the refresh alert
    // yields one error alert titled with the common error string and no document.
    Callable<AlertResponse> refreshListView = () -> {
      FullDocumentNetworkModel document1 = null;
      try {
        document1 = documentRepository.getDocument(document).blockingGet();
      } catch (NoSuchElementException exception) {
        Timber.e("Unable to find document using resultRefreshDocumentId: %s", document);
      }
      AlertResponse response;
      try {
        response = addRefreshAlert.apply(new AlertResponse(document1));
      } catch (Throwable throwable) {
        Timber.e("Error adding refreshed item to alert response");
        AlertModel alertModel = new AlertModel(
                "",
                resources.getString(com.zennetec.lang.R.string.common_error_dialog_title),
                AlertModel.AlertType.error
        );
        List<AlertModel> alerts = new ArrayList<>();
        alerts.add(alertModel);
        response = new AlertResponse(alerts, null);
      }
      return response;
    };

    // Runs after all scripts have finished and their cache writes have completed, so the refreshed
    // view reflects the updated cache. The ids list passes through unchanged.
    Function<List<String>, Pair<AlertResponse, List<String>>> zipWithDocIds = docId -> new Pair<>(refreshListView.call(), docId);

    // Runs the document and ALP feed scripts, keeping the updated document ids
    Function<PostWriteBackActionBody, Single<List<String>>> runScripts = writeBackBody ->
            Single.zip(
                    runDocumentScript.apply(writeBackBody),
                    runAlpScript.apply(writeBackBody),
                    (documentIds, feedIds) -> documentIds);

    // The version is read once, when the Single is assembled, not at subscription.
    if (versionProvider.get() == SyncProtocolVersion.V2) {
      // The cast holds because bodySingle always emits an OfflinePostWriteBackActionBody.
      // Repository errors are mapped to alerts below, but if the repository completes empty,
      // toSingle still fails the returned Single.
      return actionExecutor
              .executeWriteBack(actionMetadataModel, params, redirection, embededParameterDocument, bodySingle.map(body -> (OfflinePostWriteBackActionBody) body))
              .onErrorResumeNext(writeActionException -> {
                // When permissionChecker is disabled, offline-unavailable script errors fall
                // through to the generic warning below.
                if (permissionChecker.isEnabled()) {
                  if (writeActionException instanceof ScriptExecutionError) {
                    ScriptExecutionError err = (ScriptExecutionError) writeActionException;
                    if (err.getErrorType() == ScriptExecutionError.ScriptErrorType.ActionUnavailableOffline
                            || err.getErrorType() == ScriptExecutionError.ScriptErrorType.DocumentUnavailableOfflineError
                            || err.getErrorType() == ScriptExecutionError.ScriptErrorType.RecordUnavailableOfflineError) {
                      return Maybe.just(unavailableAlert());
                    }
                  }
                }
                // Example: an OutboxSaveException yields the error-level alert. Any other
                // exception, including script errors of other types, yields the warning alert.
                if (writeActionException instanceof OfflineWriteBackRepository.OutboxSaveException) {
                  return Maybe.just(saveFailedAlert());
                } else {
                  return Maybe.just(outboxSaveFailedAlert());
                }
              })
              .toSingle()
              .map(conditionalAddRefreshAlert)
              .map(r -> new Pair<>(r, null));
    } else {
      // Local path: the body is queued before any script runs, so a failed insert means no script
      // runs and the error reaches the caller. Script errors are absorbed per entity, but read or
      // write failures in the cache still fail the chain.
      return bodySingle
              .flatMap(saveToOutbox)
              .flatMap(runScripts)
              .map(zipWithDocIds);
    }
  }

  /**
   * Rebuilds a queued action with new values and pushes it through a single sync. The stored body
   * gets the new parameter data and converted form, and the param list is replaced with a copy of
   * newValues. The action is re-inserted before syncing. Only the first status returned by the
   * sync is used, and an empty list fails the Single.
   */
  public Single<AlertResponse> retryWriteBack(final int id,
                                              final List<? extends ParamValue<?>> newValues,
                                              final ParameterData newParameterData) {
    // Converted as soon as retryWriteBack is called, before the queue lookup, so a conversion
    // error throws synchronously instead of arriving through the returned Single.
    final List form = formConverter.convertParamsForServer(newValues);
    return
            writeBackQueue.getById(id)
            .map(action -> {
              action.postWriteBackActionBody.setParameterData(newParameterData);
              action.postWriteBackActionBody.setForm(form);
              action.paramValueList = new ArrayList<>(newValues);
              return action;
            })
            .flatMap(action -> writeBackQueue.insert(action).andThen(Single.just(action)))
            .flatMap(recordCache::syncSingleAction)
            .map(statuses -> {
              if (statuses.isEmpty()) {
                throw new Throwable("Sync writeBackAction failed. Invalid response");
              }
              return statuses.get(0);
            });
  }

  /**
   * Delegates to syncAll on the syncer; no cache entries are removed here.
   */
  public Completable clearCache() {
    return recordCache.syncAll();
  }
}
