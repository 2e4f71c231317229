package com.zennetec.mobilesky.repository;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.language2.LanguageBundleStorage;
import logging.RxErrorLogger;
import environment.EnvironmentStatusRepository;
import app.storage2.EnvironmentEntity;
import app.storage2.ItemDao;
import app.support.AppSettings;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.environments.DeviceTrustUIManager;
import com.zennetec.mobilesky.ui.environments.EnvironmentGroups;
import com.zennetec.mobilesky.utils.AppExecutors;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.UrlUtils2;
import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.auth.BravoTecReason;
import com.zennetec.sdk.auth.environments.EnvironmentLoader;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.auth.environments.EnvironmentType;
import com.zennetec.sdk.utils.HashUtils;

import dagger.Lazy;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

/**
 * Repository for managing application environments (server URLs).
 * Handles environment CRUD operations and organization-defined environments.
 */
public class EnvironmentRepository {

    private final ItemDao environmentStore;
    private final AppSettings userSession;
    private final String urlSuffix;
    private final DeviceTrustUIManager urlHistory;
    private final HashUtils urlNormalizer;
    private final LanguageBundleStorage cookieCleaner;
    private final Lazy<EnvironmentStatusRepository> accessPolicyProvider;
    private final Lazy<AppPreferences> preferenceSinkProvider;

    private final MediatorLiveData<EnvironmentGroups> environmentsLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<Boolean> loadingLiveData = new MediatorLiveData<>();

    /**
     * Injectable constructor for Dagger dependency injection.
     *
     * @param context application context for string resources
     * @param environmentStore DAO for environment persistence
     * @param userSession app settings
     * @param urlHistory UI manager whose cached data is cleared for removed environments
     * @param urlNormalizer utility for normalizing environment URLs
     * @param accessPolicyProvider lazy provider for access policy manager
     * @param preferenceSinkProvider lazy provider for preferences
     * @param cookieCleaner storage for clearing environment bundles
     */
    @Inject
    public EnvironmentRepository(Context context, ItemDao environmentStore, AppSettings userSession, DeviceTrustUIManager urlHistory, HashUtils urlNormalizer, Lazy<EnvironmentStatusRepository> accessPolicyProvider, Lazy<AppPreferences> preferenceSinkProvider, LanguageBundleStorage cookieCleaner) {
        this.environmentStore = environmentStore;
        this.userSession = userSession;
        // The suffix is read once here and reused later to normalize loaded URLs.
        this.urlSuffix = context.getString(R.string.url_suffix);
        this.urlHistory = urlHistory;
        this.urlNormalizer = urlNormalizer;
        this.accessPolicyProvider = accessPolicyProvider;
        this.preferenceSinkProvider = preferenceSinkProvider;
        this.cookieCleaner = cookieCleaner;

        // Every emission from the DAO's observable list is repartitioned into predefined and other
        // groups. This keeps the live data in step with the database for as long as it is
        // observed.
        environmentsLiveData.addSource(environmentStore.observeAll(), entities -> environmentsLiveData.setValue(buildEnvironmentState(entities)));
    }

    /**
     * Looks up the stored title for the given key.
     *
     * @param key the lookup key
     * @return the stored value
     */
    public String getEnvironmentProperty(String key) {
        return environmentStore.lookupTitle(key);
    }

    /**
     * Looks up the stored key value for the given key.
     *
     * @param key the lookup key
     * @return the stored value
     */
    public String getEnvironmentSecret(String key) {
        return environmentStore.lookupKey(key);
    }

    /**
     * Returns the current environment state, split into predefined and other environments.
     *
     * @return environment groups with predefined and other environments
     */
    public EnvironmentGroups getEnvironmentState() {
        final List<EnvironmentEntity> environments = environmentStore.getAll();
        return buildEnvironmentState(environments);
    }

    /**
     * Returns the total number of stored environments.
     *
     * @return environment count
     */
    public int getEnvironmentCount() {
        return environmentStore.count();
    }

    /**
     * Returns a live-updatable {@link EnvironmentGroups} state that updates when
     * environment data changes in the database.
     *
     * @return live data of environment groups
     */
    public LiveData<EnvironmentGroups> getEnvironmentsLiveData() {
        return environmentsLiveData;
    }

    /**
     * Returns the store's empty state.
     *
     * @return the store's empty flag
     */
    public boolean hasActiveEnvironment() {
        // The store's empty flag is returned unchanged, so this method is true exactly when the
        // store reports itself as empty.
        return environmentStore.isEmpty();
    }

    /**
     * Checks whether a given environment is allowed by access policy.
     *
     * @param url environment URL to check
     * @return true if the environment is allowed
     */
    public boolean isFeatureAllowed(String url) {
        return accessPolicyProvider.get().isAccessibleEnvironment(url);
    }

    /**
     * Renames an environment (updates alias in the database).
     *
     * @param environment the environment with the new alias
     */
    public void renameEnvironment(EnvironmentModel environment) {
        // Runs on the cached executor, so the write happens after this method returns and callers
        // cannot read the new name straight away.
        AppExecutors.getCachedExecutor().execute(() -> environmentStore.saveValue(environment.getUrl(), environment.getName()));
    }

    /**
     * Adds a predefined environment to the store.
     *
     * @param url environment URL
     * @param name display alias
     */
    void addPredefinedEnvironment(String url, String name) {
        // The position is passed as 0 instead of being computed as in storeEnvironment. The insert
        // is asynchronous.
        AppExecutors.getCachedExecutor().execute(() -> environmentStore.insertItem(new EnvironmentEntity(null, url, name, EnvironmentType.PREDEFINED, "", false, "", "", 0, false, false, null)));
    }

    /**
     * Update the environment URL (instance URL).
     *
     * @param oldUrl old environment URL to be replaced
     * @param newUrl new environment URL, stored in normalized form
     */
    public void updateEnvironmentUrl(String oldUrl, String newUrl) {
        // The value stored as the new URL is the output of sha256Base64, not the raw URL. If
        // either the old URL or that output is null, nothing is written.
        final String newUrlNormalized = urlNormalizer.sha256Base64(newUrl);
        if (oldUrl != null && newUrlNormalized != null) {
            AppExecutors.getCachedExecutor().execute(() -> environmentStore.rename(oldUrl, newUrlNormalized));
        }
    }

    /**
     * Set the loading state for refreshing the environment list.
     *
     * @param isLoading true for loading, false otherwise
     */
    public void setLoading(boolean isLoading) {
        // postValue is used so this can be called from any thread. Rapid successive calls may
        // deliver only the last value.
        loadingLiveData.postValue(isLoading);
    }

    /**
     * Determines if the user is in organization session (test mode).
     *
     * @return true if in organization session / test mode
     */
    public boolean isOrgSession() {
        return userSession.isTestMode();
    }

    /**
     * Updates an saved environment mobile-hop settings (read-only or read-write) with the mobile-hop task number.
     *
     * @param environment environment
     */
    public void updateHopSettings(EnvironmentModel environment) {
        AppExecutors.getCachedExecutor().execute(() -> environmentStore.saveFlags(environment.getUrl(), environment.isMobileHop(), environment.isReadWriteMode(), environment.getHopTaskNumber()));
    }

    /**
     * Loads organization environments from the bundled JSON asset and the configured test URL,
     * updates or adds them in the store and removes stored environments that are no longer
     * listed and not accessible.
     */
    public void loadOrganizationEnvironments(Context context) {
        // The list is copied into a new ArrayList so the test URL entry can be appended to it.
        final List<EnvironmentModel> loadedEnvironments = new ArrayList<>(EnvironmentLoader.loadFromAssets(context, "organization_environments.json"));
        // The test URL is added only when the version name is non-empty. It is trimmed, and the
        // user agent is used as its display name.
        if (!TextUtils.isEmpty(userSession.getVersionName()))
            loadedEnvironments.add(createPredefinedModel(userSession.getVersionName().trim(), userSession.getUserAgent()));

        // Any pending entry that still remains in this list after the loop is treated as no longer
        // listed.
        final List<EnvironmentEntity> existingEnvironments = environmentStore.getPending();

        for (EnvironmentModel environment : loadedEnvironments) {
            // The name falls back to the URL when missing. The URL is normalized with the suffix
            // so it matches the stored form before the equality check.
            final String name = UrlUtils2.orDefault(environment.getName(), environment.getUrl());
            final String url = UrlUtils2.normalizeUrl(environment.getUrl(), urlSuffix);
            Optional<EnvironmentEntity> currentEnvironment = existingEnvironments.stream().filter(e -> e.getUrl().equals(url)).findFirst();
            if (currentEnvironment.isPresent()) {
                refreshEnvironment(currentEnvironment.get(), name);
                // Matched entries are removed so they are not passed to the stale-removal pass
                // below. Only the first match is removed, so any duplicate stays and is checked as
                // stale.
                existingEnvironments.remove(currentEnvironment.get());
            } else {
                addPredefinedEnvironment(url, name);
            }
        }

        // Listed entries are only candidates here. removeStaleEnvironment drops them only if the
        // access policy also rejects them.
        for (EnvironmentEntity existingEnvironment : existingEnvironments) {
            removeStaleEnvironment(existingEnvironment);
        }

        // Runs after the add, update and remove calls are queued. Those writes are asynchronous,
        // so they may not have finished by this point.
        reloadIfOrgSession();
    }

    /**
     * Updates an existing environment entity if the name has changed.
     *
     * @param existing existing database entity
     * @param name updated name
     */
    void refreshEnvironment(EnvironmentEntity existing, String name) {
        // A null stored name always counts as changed. When the name changes, all other fields are
        // kept as they were.
        if (existing.getName() == null || !existing.getName().equals(name)) {
            saveEnvironment(existing.getId(), name, existing.getUrl(), existing.getType(), existing.getMinVersion(), existing.isDefault(), existing.getForceSsoId(), existing.getEmailSysId(), existing.isMobileHop(), existing.isReadWriteMode(), existing.getHopTaskNumber());
            // The preference is updated only for the environment currently in use, so the
            // displayed name follows the rename.
            if (accessPolicyProvider.get().isCurrentEnvironment(existing.getUrl()))
                preferenceSinkProvider.get().setEnvironmentName(name);
        }
    }

    /**
     * Returns the loading state LiveData.
     *
     * @return live data indicating loading state
     */
    public LiveData<Boolean> getLoadingLiveData() { return loadingLiveData; }

    /**
     * Adds a new environment. If an environment with the same URL and a minimum version
     * is already stored, that one is returned instead.
     *
     * @param id         resource id
     * @param name       environment name
     * @param url        environment instance URL
     * @param type       type of instance (standard, predefined or private)
     * @param minVersion query of minimal supported app version (null for no version filtering)
     * @param managed    flag to set managed environment by default
     * @param forceSsoId forced Sso id on instance
     * @param emailSysId Email ID associated with the unified login
     * @param mobileHop  flag to indicate if instance is mobile-hop instance
     * @param isReadWriteMode  flag to indicate if mobile-hop mode is read write
     * @param hopTaskNumber  task number associated with the mobile-hop session
     * @return the stored or newly added environment model
     */
    public EnvironmentModel addEnvironment(String id, String name, String url, EnvironmentType type, String minVersion, Boolean managed, String forceSsoId, String emailSysId, boolean mobileHop, boolean isReadWriteMode, String hopTaskNumber) {
        final EnvironmentModel existingEnvironment = findEnvironmentByUrl(url);
        // An existing entry is returned unchanged only when it has a non-empty minVersion.
        // Otherwise it is overwritten with the given values.
        if (existingEnvironment != null && !TextUtils.isEmpty(existingEnvironment.getMinVersion())) {
            return existingEnvironment;
        } else {
            // A null managed value is treated as false.
            final EnvironmentModel environment = new EnvironmentModel(id, name, url, type, minVersion, managed == null ? false : managed, forceSsoId, emailSysId, mobileHop, isReadWriteMode, hopTaskNumber);
            storeEnvironment(id, environment.getUrl(), environment.getName(), type, minVersion, managed != null ? managed : false, forceSsoId, emailSysId, mobileHop, isReadWriteMode, hopTaskNumber);
            return environment;
        }
    }

    /**
     * Saves or updates an environment.
     *
     * @param id  resource id
     * @param name  environment name
     * @param url environment url
     * @param type type of instance (standard, predefined or private)
     * @param minVersion query of minimal supported app version (null for no version filtering)
     * @param isDefault flag to set managed environment by default
     * @param forceSsoId forced Sso id on instance
     * @param emailSysId unified login email
     * @param isMobileHop   flag to indicate if instance is mobile-hop instance
     * @param isReadWriteMode  flag to indicate if mobile-hop mode is read write
     * @param hopTaskNumber  task number associated with the mobile-hop session
     * @return the saved or updated environment model
     */
    public EnvironmentModel saveEnvironment(String id, String name, String url, EnvironmentType type, String minVersion, boolean isDefault, String forceSsoId, String emailSysId, boolean isMobileHop, boolean isReadWriteMode, String hopTaskNumber) {
        final EnvironmentModel stored = findEnvironmentByUrl(url);
        String newId = id, newName, newEmailSysId, newMinVersion, newForceSsoId, newHopTaskNumber, newUrl;
        EnvironmentType newType;
        boolean newIsMobileHop, newIsReadWriteMode;
        final EnvironmentModel environment;

        // For a stored entry with a minVersion, null arguments keep the stored values, and the
        // stored URL, type and mobile-hop flags are always kept. isDefault is still taken from the
        // caller. The model returned is the stored one, not a copy of the new values.
        if (stored != null && !TextUtils.isEmpty(stored.getMinVersion())) {
            if (id == null) newId = stored.getId();
            newName = name == null ? stored.getName() : name;
            newUrl = stored.getUrl();
            newType = stored.getType();
            newMinVersion = minVersion != null ? minVersion : stored.getMinVersion();
            newForceSsoId = forceSsoId != null ? forceSsoId : stored.getForceSsoId();
            newEmailSysId = emailSysId != null ? emailSysId : stored.getEmailSysId();
            newIsMobileHop = stored.isMobileHop();
            newIsReadWriteMode = stored.isReadWriteMode();
            newHopTaskNumber = hopTaskNumber != null ? hopTaskNumber : stored.getHopTaskNumber();
            environment = stored;
        } else {
            environment = new EnvironmentModel(id, name, url, type, minVersion, isDefault, forceSsoId, emailSysId, isMobileHop, isReadWriteMode, hopTaskNumber);
            newName = environment.getName();
            newEmailSysId = emailSysId;
            newForceSsoId = forceSsoId;
            newMinVersion = minVersion;
            newUrl = environment.getUrl();
            newType = type;
            newIsMobileHop = isMobileHop;
            newIsReadWriteMode = isReadWriteMode;
            newHopTaskNumber = hopTaskNumber;
        }

        // The persisted values can differ from the returned model in the stored-entry branch. The
        // write is asynchronous.
        storeEnvironment(newId, newUrl, newName, newType, newMinVersion, isDefault, newForceSsoId, newEmailSysId, newIsMobileHop, newIsReadWriteMode, newHopTaskNumber);

        return environment;
    }

    /**
     * Stores the provided environment persisting the given values, keeping the position of an
     * already stored environment or appending it at the end.
     *
     * @param id         identifier of the environment
     * @param url        Url of the environment
     * @param name       Name to be displayed corresponding to environment
     * @param type       type of instance (standard, predefined or private)
     * @param minVersion query of minimal supported app version (null for no version filtering)
     * @param isDefault  flag if environment should be set as managed instance
     * @param forceSsoId forced Sso id on instance
     * @param emailSysId Email Id associated with the unified login environment
     * @param isMobileHop   flag to indicate if instance is mobile-hop instance
     * @param isReadWriteMode  flag to indicate if mobile-hop mode is read write
     * @param hopTaskNumber  task number associated with the mobile-hop session
     */
    private void storeEnvironment(String id, String url, String name, EnvironmentType type, String minVersion, boolean isDefault, String forceSsoId, String emailSysId, boolean isMobileHop, boolean isReadWriteMode, String hopTaskNumber) {
        // The lookup and the insert run together on the executor so the position is read right
        // before writing.
        AppExecutors.getCachedExecutor().execute(() -> {
            final EnvironmentEntity existingEnvironment = environmentStore.findLast(url);
            // An existing row keeps its position. A new row is placed at countPending() + 1; for
            // example, with 3 pending rows it is placed at 4.
            final int position = existingEnvironment != null ? existingEnvironment.getPosition() : (environmentStore.countPending() + 1);
            environmentStore.insertItem(new EnvironmentEntity(id, url, name, type, minVersion, isDefault, forceSsoId, emailSysId, position, isMobileHop, isReadWriteMode, hopTaskNumber));
        });
    }

    /**
     * Triggers reload of environments if in org session mode.
     */
    private void reloadIfOrgSession() {
        if (userSession.isTestMode()) {
            reloadEnvironments();
        }
    }

    /**
     * Creates a minimal predefined environment model.
     *
     * @param url environment URL
     * @param name display name
     * @return predefined {@link EnvironmentModel}
     */
    private EnvironmentModel createPredefinedModel(String url, String name) {
        return new EnvironmentModel(null, name, url, EnvironmentType.PREDEFINED, "", false, "", "", false, false, null);
    }

    /**
     * Builds the {@link EnvironmentGroups} state from a list of environment entities.
     *
     * @param environments raw environment entities
     * @return partitioned {@link EnvironmentGroups}
     */
    EnvironmentGroups buildEnvironmentState(List<EnvironmentEntity> environments) {
        final ArrayList<EnvironmentModel> predefinedList = new ArrayList<>();
        final ArrayList<EnvironmentModel> otherList = new ArrayList<>();

        if (environments != null) {
            for (final EnvironmentEntity environment : environments) {
                if (environment.getType() == EnvironmentType.PREDEFINED)
                    predefinedList.add(environment.toModel());
                else
                    otherList.add(environment.toModel());
            }
        }

        return new EnvironmentGroups(predefinedList, otherList);
    }

    /**
     * Clears the managed flag and the forced SSO id of a stored environment, if either is set.
     *
     * @param url unique identifier of the environment
     * @return true if the environment was found
     */
    public boolean reapplyEnvironment(String url) {
        final EnvironmentEntity existing = environmentStore.findLast(url);
        if (existing != null) {
            // A save happens only if something needs clearing. The method returns true whenever
            // the entry exists, even if nothing was saved.
            if (existing.isDefault() || existing.getForceSsoId() != null) {
                saveEnvironment(existing.getId(), existing.getName(), existing.getUrl(), existing.getType(), existing.getMinVersion(),
                        false, null, existing.getEmailSysId(), existing.isMobileHop(), existing.isReadWriteMode(),
                        existing.getHopTaskNumber()
                );
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the store's clear operation on the I/O scheduler, logging any error.
     */
    public void reloadEnvironments() {
        // The error is only logged and never reaches the caller. Completion is not signalled
        // either.
        Completable.fromAction(environmentStore::clearAll).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, RxErrorLogger::log);
    }

    /**
     * Logs out of any session for the given environment and clears its stored data.
     *
     * @param environment the environment to clear
     */
    public void switchEnvironment(EnvironmentModel environment) {
        final RestClient client = RestClient.getInstance();
        // Logout and cache cleanup run only if a session is returned. The stored-data cleanup
        // below runs in either case.
        ChatSession currentSession = client.createEnvironment(environment, false, false, false);
        if(currentSession != null) {
            client.performLogout(BravoTecReason.AsyncInstanceLogout.INSTANCE, currentSession);
            currentSession.getCriticalNotificationPreferences().clear();
            // The session cache is keyed by the session's instance URL, not by the environment's
            // URL.
            client.sessionCache.remove(currentSession.getInstanceUrl());
        }
        AppExecutors.getCachedExecutor().execute(() -> {
            environmentStore.setValue(environment.getName(), environment.getUrl());
            cookieCleaner.deleteOldBundles(environment.getUrl());
        });
        // Runs on the calling thread, so it may complete before the queued store and bundle
        // cleanup.
        urlHistory.deleteAdaptiveAuthCachedData(environment.getUrl());
    }

    /**
     * Removes a stale environment that is no longer accessible under the current access policy.
     *
     * @param environment the environment to potentially remove
     */
    void removeStaleEnvironment(EnvironmentEntity environment) {
        // Environments that the access policy still allows are kept even though they are no longer
        // listed.
        if (!accessPolicyProvider.get().isAccessibleEnvironment(environment.getUrl())) {
            switchEnvironment(environment.toModel());
        }
    }

    /**
     * Fetches an environment model by URL from the repository.
     *
     * @param url environment URL to look up
     * @return the environment model, or null if not found
     */
    public EnvironmentModel findEnvironmentByUrl(String url) {
        final EnvironmentEntity entity = environmentStore.findLast(url);
        return entity != null ? entity.toModel() : null;
    }

    /**
     * Fetches a stored environment by identifier.
     *
     * @param url identifier of the environment
     * @return stored environment entity or null
     */
    public EnvironmentEntity getStoredEnvironment(String url) {
        return environmentStore.findLast(url);
    }

    /**
     * Retrieves the display name for an identifier.
     *
     * @param key stored name key
     * @return matching environment name
     */
    public String getEnvironmentLabel(String key) {
        return environmentStore.lookupLabel(key);
    }

    /**
     * Retrieves an environment model by display name.
     *
     * @param label stored name
     * @return matching environment or null
     */
    public EnvironmentModel findEnvironmentByAlias(String label) {
        // Looks up by label using findFirst, while the URL lookups use findLast, so the two can
        // pick different entries when there are duplicates.
        final EnvironmentEntity entity = environmentStore.findFirst(label);
        return entity != null ? entity.toModel() : null;
    }

    /**
     * Updates an existing stored environment with the provided properties.
     *
     * @param url        identifier of the environment to update
     * @param isDefault  managed flag to set
     * @param forceSsoId optional Sso id to set
     * @return true if the environment exists and was updated
     */
    public boolean updateEnvironmentFlags(String url, Boolean isDefault, String forceSsoId) {
        final EnvironmentEntity existing = environmentStore.findLast(url);
        if (existing != null) {
            // A null isDefault keeps the stored value, but forceSsoId is always replaced, so
            // passing null clears it.
            saveEnvironment(existing.getId(), existing.getName(), existing.getUrl(), existing.getType(), existing.getMinVersion(), isDefault == null ? existing.isDefault() : isDefault, forceSsoId, existing.getEmailSysId(), existing.isMobileHop(), existing.isReadWriteMode(), existing.getHopTaskNumber());
            return true;
        }
        return false;
    }

    /**
     * Gets the first (topmost) pending environment from storage.
     *
     * @return the first environment model, or null if none exist
     */
    public EnvironmentModel getFirstEnvironment() {
        final List<EnvironmentEntity> environments = environmentStore.getPending();
        // Returns null when nothing is pending. Otherwise the first entry is the one the store
        // lists first.
        return environments.isEmpty() ? null : environments.get(0).toModel();
    }
}
