/*
 * Keeps the in-memory set of applications and their reports, publishes them through LiveData, and
 * tracks sync state. loadApplications drives the flow: it fetches server properties, whose failure
 * is logged and ignored, then the application list from the offline cache or the REST client.
 * handleApplications then rebuilds the id maps, pushes document and action metadata into
 * DocumentRepository, and posts the list sorted by ordinal. Per-application LiveData objects live
 * in a map and are pruned once they have no observer. The maps are only read and written inside
 * synchronized methods or helpers called from them.
 */
package com.zennetec.mobilesky.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.Callback;
import app.refresh2.RefreshConfigUpdater;
import app.resources2.OfflineModeManager;

import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.mobilesky.database.app.NotificationRecord;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.mobileProperties.MobilePropertiesEntity;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.application.ApplicationModel;
import com.zennetec.sdk.rest.models.application.FolderModel;
import com.zennetec.sdk.rest.models.application.report.ReportModel;
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel;
import com.zennetec.sdk.rest.responces.ApplicationsResponse;

import logging.RxErrorLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import appconfig.AppConfigSink;

import javax.inject.Inject;
import javax.inject.Provider;

import io.reactivex.rxjava3.internal.functions.Functions;

import resource.Resource;
import resource.ResourceFactory;

/**
 * Manage applications and properties.
 */
public class ApplicationRepository {
    /**
     * An application model by applicationId
     */
    private final Map<String, ApplicationModel> applicationsById = new HashMap<>();
    /**
     * A report model by reportId
     */
    private final Map<String, ReportModel> reportsById = new HashMap<>();
    /**
     * Application model list
     */
    private final MutableLiveData<List<ApplicationModel>> applicationsLiveData = new MutableLiveData<>();
    /**
     * Single application model by applicationId
     */
    private final Map<String, MutableLiveData<ApplicationModel>> applicationLiveDataById = new HashMap<>();

    /**
     * Holds loading, then success or error, for the latest loadApplications run; it is written
     * with setValue, so only on the main thread.
     */
    private final MutableLiveData<Resource> syncStateLiveData = new MutableLiveData<>();

    /**
     * Obtained once in the constructor from the notification DAO and handed out unchanged to every
     * observer.
     */
    private final LiveData<List<NotificationRecord>> databaseLiveData;

    private final AppDatabase database;
    private final RestClient sdkClient;
    private final Provider<OfflineCacheManager> offlineRepositoryProvider;
    private final OfflineModeManager preferences;
    private final DocumentRepository documentRepository;
    /**
     * Resolved on each fetchServerProperties call; a null result turns that call into an error
     * Completable.
     */
    private final Provider<ServerPropertiesPreferences> serverPropertiesProvider;
    private final RefreshConfigUpdater propertiesCache;
    private final AppConfigSink propertiesStore;

    @Inject
    @SuppressLint("CheckResult")
    public ApplicationRepository(AppDatabase database,
                                 RestClient sdkClient,
                                 Provider<OfflineCacheManager> offlineRepositoryProvider,
                                 OfflineModeManager preferences,
                                 DocumentRepository documentRepository,
                                 Provider<ServerPropertiesPreferences> serverPropertiesProvider,
                                 RefreshConfigUpdater propertiesCache,
                                 AppConfigSink propertiesStore) {
        this.database = database;
        this.sdkClient = sdkClient;
        this.offlineRepositoryProvider = offlineRepositoryProvider;
        this.preferences = preferences;
        this.documentRepository = documentRepository;
        this.serverPropertiesProvider = serverPropertiesProvider;
        this.propertiesCache = propertiesCache;
        this.propertiesStore = propertiesStore;

        this.databaseLiveData = database.getNotificationDao().observeAll();
    }

    /**
     * Registers every action metadata entry of the application with DocumentRepository; it runs on
     * every refresh, so the same entries are registered again each time.
     */
    private void saveActionMetadata(ApplicationModel application) {
        for(ActionMetadataModel metadata: application.getActionMetadataModels()){
            documentRepository.registerActionMetadata(metadata);
        }
    }

    /**
     * Runs in doOnSuccess upstream of observeOn, so on the io thread, which is why it posts rather
     * than sets values. An application missing from the new list is dropped from applicationsById,
     * but an observed LiveData for it keeps its last value. With duplicate ids the later model
     * wins in the map, yet both are indexed, cached and posted.
     */
    private synchronized void handleApplications(List<ApplicationModel> applications) {
        applicationsById.clear();
        reportsById.clear();
        // Pruning before the loop means only LiveData that still have observers receive the new
        // models.
        removeUnobservedLiveData();

        for (ApplicationModel application : applications) {
            String id = application.getId();
            applicationsById.put(id, application);

            indexReports(application);
            cacheDocumentMetadata(application);
            saveActionMetadata(application);

            MutableLiveData<ApplicationModel> applicationLiveData = applicationLiveDataById.get(id);

            if (applicationLiveData != null) {
                applicationLiveData.postValue(application);
            }
        }

        // HashMap values have no defined order, so the list is copied and sorted by ordinal
        // ascending; ordinals 3, 1, 2 come out as 1, 2, 3.
        List<ApplicationModel> applicationList = new ArrayList<>(applicationsById.values());
        Collections.sort(applicationList, (o1, o2) -> o1.getOrdinal() - o2.getOrdinal());

        // A new list object is posted on each refresh, so observers cannot change applicationsById
        // through it.
        applicationsLiveData.postValue(applicationList);
    }

    /**
     * Hands the document metadata list of every report in every folder to DocumentRepository, one
     * call per report.
     */
    private void cacheDocumentMetadata(ApplicationModel application) {
        for (FolderModel folder : application.getFolderModels()) {
            for (ReportModel report : folder.getReportModels()) {
                documentRepository.cacheDocumentMetadata(report.getDocumentMetadataList());
            }
        }
    }

    /**
     * Maps each report id to its model across all folders; an id repeated in another folder or
     * application keeps the last one visited.
     */
    private void indexReports(ApplicationModel application) {
        for (FolderModel folder : application.getFolderModels()) {
            for (ReportModel report : folder.getReportModels()) {
                reportsById.put(report.getId(), report);
            }
        }
    }

    /**
     * Picks the source when called, not when subscribed: offline mode reads the cached list
     * through OfflineCacheManager inside fromCallable, otherwise the REST response is unwrapped to
     * its model list. Either way a successful result goes through handleApplications before it
     * reaches the subscriber.
     */
    private Single<List<ApplicationModel>> fetchApplications(RestClient sdk) {
        Single<List<ApplicationModel>> singleApplications;

        if (preferences.isOffline()) {
            singleApplications = Single.fromCallable(() -> offlineRepositoryProvider.get().getApplications());
        } else {
            singleApplications = sdk.getApplications().map(ApplicationsResponse::getApplicationModels);
        }

        return singleApplications.doOnSuccess(this::handleApplications);
    }

    /**
     * Fetches the user client with a null argument, pushes its mobile properties into the config
     * updater and then the config sink, and completes when ServerPropertiesPreferences has stored
     * them; a null preferences object gives an error Completable instead of a NullPointerException
     * at subscription.
     */
    private Completable fetchServerProperties(RestClient sdk) {
        ServerPropertiesPreferences serverProperties = serverPropertiesProvider.get();
        if (serverProperties == null) {
            return Completable.error(new Throwable("Unable to get the server properties repo"));
        }

        return sdk.getUserClient(null)
                .map(UserClientModel::getSystemProperties)
                .doOnSuccess(model -> {
                    MobilePropertiesEntity properties = model.getMobileProperties();
                    propertiesCache.updateConfiguration(properties);
                    propertiesStore.update(properties);
                })
                .flatMapCompletable(serverProperties::updateProperties);
    }

    /**
     * Collects keys first and removes them afterwards, because removing while iterating entrySet
     * would throw ConcurrentModificationException; both callers hold the repository lock.
     */
    private void removeUnobservedLiveData() {
        List<String> unobservedAppList = new ArrayList<>();

        for (Map.Entry<String, MutableLiveData<ApplicationModel>> entry : applicationLiveDataById.entrySet()) {
            if (!entry.getValue().hasObservers()) {
                unobservedAppList.add(entry.getKey());
            }
        }

        for (String appId : unobservedAppList) {
            applicationLiveDataById.remove(appId);
        }
    }

    /**
     * Fire-and-forget: the DAO write runs on the io scheduler, errors go only to RxErrorLogger,
     * and the caller gets no result or completion signal.
     */
    @SuppressLint("CheckResult")
    public void updateFlag(String notificationId, boolean flag) {
        Completable.fromAction(() -> database.getNotificationDao().saveOrDelete(notificationId, flag))
                .subscribeOn(Schedulers.io())
                .subscribe(Functions.EMPTY_ACTION, RxErrorLogger::log);
    }

    /**
     * Empties both maps, posts an empty list, and forgets every per-application LiveData without
     * posting to it, so their current observers keep the last value and get no further updates
     * from this repository.
     */
    public synchronized void clear() {
        applicationsById.clear();
        reportsById.clear();

        List<ApplicationModel> applicationList = new ArrayList<>(applicationsById.values());
        applicationsLiveData.postValue(applicationList);
        applicationLiveDataById.clear();
    }

    /**
     * Locate an application by applicationId
     *
     * @param appId of the application
     * @return the application with matching applicationId, null otherwise
     */
    public synchronized ApplicationModel getApplication(String appId) {
        return applicationsById.get(appId);
    }

    /**
     * Observe changes for a single application by application identifier
     *
     * @param appId of the application
     * @return live data observer
     */
    public synchronized LiveData<ApplicationModel> observeApplication(String appId) {
        // Pruning first means an id whose earlier LiveData lost all its observers gets a fresh
        // object.
        removeUnobservedLiveData();

        MutableLiveData<ApplicationModel> applicationLiveData = applicationLiveDataById.get(appId);

        if (applicationLiveData == null) {
            applicationLiveData = new MutableLiveData<>();
            // postValue delivers later on the main thread; the first value is null when the id is
            // not yet known, and the next handleApplications fills it in.
            applicationLiveData.postValue(applicationsById.get(appId));
            applicationLiveDataById.put(appId, applicationLiveData);
        }

        return applicationLiveData;
    }

    /**
     * Observe changes to the application list
     *
     * @return live data observer
     */
    public LiveData<List<ApplicationModel>> observeApplications() {
        return applicationsLiveData;
    }

    public LiveData<List<NotificationRecord>> observeDatabase() {
        return databaseLiveData;
    }
    public LiveData<Resource> observeSyncState() {
        return syncStateLiveData;
    }

    /**
     * Fetch server properties and applications and update listeners once completed
     */
    @SuppressLint("CheckResult")
    public void loadApplications(Callback<List<ApplicationModel>> callback) {
        // setValue requires the main thread, so loadApplications must be called there.
        syncStateLiveData.setValue(ResourceFactory.loading());

        RestClient sdk = sdkClient.getSyncService();

        // When there is no REST client the callback receives null and the sync state is set to
        // error.
        if (sdk == null) {
            Timber.e("Rest client is null in loadApplicationsAndProperties");
            if (callback != null) {
                callback.onResult(null);
            }
            syncStateLiveData.setValue(ResourceFactory.error(new Throwable("Rest client is null")));
            return;
        }

        // Both sources are assembled now, so the offline check and the server-properties lookup
        // use the state at call time rather than at subscription.
        Completable propertiesCompletable = fetchServerProperties(sdk);
        Single<List<ApplicationModel>> singleApplications = fetchApplications(sdk);

        // A properties failure is logged and swallowed so the application list is still fetched;
        // only an application fetch error reaches the error branch. Work runs on io and results
        // arrive on the main thread, where setValue is allowed.
        propertiesCompletable.doOnError(Timber::e)
                .onErrorComplete()
                .andThen(singleApplications)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // When a callback is given it gets the list on success and null on failure,
                    // the same as on the null-client path above.
                    if (callback != null) {
                        callback.onResult(list);
                    }
                    syncStateLiveData.setValue(ResourceFactory.success());
                }, error -> {
                    if (callback != null) {
                        callback.onResult(null);
                    }
                    syncStateLiveData.setValue(ResourceFactory.error(error));
                });
    }
}
