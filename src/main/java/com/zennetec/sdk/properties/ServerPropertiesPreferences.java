/*
 * Keeps one instance's server properties as a single JSON string under one preference key, with a
 * lazily parsed in-memory copy that every getter reads through current(), falling back to a
 * default ServerProperties or MobilePropertiesEntity when nothing is stored. save() defers store()
 * to subscription. store() compares each ServerPropertyKey's extracted value between the previous
 * and new properties and emits one ChangedKeysEvent on the injected subject only when at least one
 * differs. The setters for versions, scripts and data/metadata mode edit the cached object in
 * place and rewrite the JSON without emitting any event. A few flags live under their own keys
 * beside the JSON.
 */
package com.zennetec.sdk.properties;

import com.zennetec.barcode.QrScannerParams;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.auth.rest.responses.ServerPropertiesResponse;
import com.zennetec.sdk.properties.mobileProperties.LanguageBundleProperties;
import com.zennetec.sdk.properties.mobileProperties.MobilePropertiesEntity;
import com.zennetec.sdk.utils.NamedPreferences;
import com.zennetec.storage.PreferenceProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.Subject;
import timber.log.Timber;

/**
 * The instance's system properties (GET api/now/sg/properties, {@link ServerProperties}) as last
 * saved on the device for one instance, and the values the app reads from them. Saving publishes
 * which {@link ServerPropertyKey}s changed ({@link #getChanges()}). A few values are the app's own
 * and kept beside the properties (instance upgraded, barcode camera toggle).
 */
public class ServerPropertiesPreferences extends NamedPreferences {

    /** Where fresh properties come from: the instance's REST client. */
    public interface Source {
        /**
         * Called by fetchServerProperties each time its Single is subscribed; nothing here stores
         * the response.
         */
        Single<ServerPropertiesResponse> requestServerProperties();
    }

    /** The properties whose changes listeners react to, each with the value it is compared by. */
    public enum ServerPropertyKey {
        /**
         * Each constant extracts the value store() compares with Objects.equals, so for the two
         * object-valued keys at the end a change is detected only as far as those types' equals
         * methods tell instances apart.
         */
        LOCATION_ENABLED(p -> p.getGeolocationProperties().isEnabled()),
        LOCATION_ACTION_BASED_TRACK_ENABLED(p -> p.getGeolocationProperties().shouldShowActionBasedTracking()),
        LOCATION_MANUAL_TRACK_ENABLED(p -> p.getGeolocationProperties().shouldShowManualTracking()),
        LOCATION_MANUAL_TRACK_FREQUENCY(p -> p.getGeolocationProperties().getFrequency()),
        LOCATION_MANUAL_TRACK_PROXIMITY(p -> p.getGeolocationProperties().getProximity()),
        UI_IS_CHART_ACCESSIBILITY_ENABLED(p -> p.getUiProperties().getIsZenmeTixEnabled()),
        /**
         * Only the presence of a value counts here: a save that moves the setting from null to
         * false flips this key (false to true), and the ENABLED key above as well, because
         * Objects.equals(null, false) is false.
         */
        UI_IS_CHART_ACCESSIBILITY_REQUIRED(p -> p.getUiProperties().getIsZenmeTixEnabled() != null),
        UI_IS_HIDE_APPLICATIONS_SCREEN_IMAGE(p -> p.getUiProperties().isHideApplicationsScreenImage()),
        OFFLINE_ENABLED(p -> p.getOfflineProperties().isEnabled()),
        OFFLINE_SCHEDULED_DOWNLOAD_ENABLED(p -> p.getOfflineProperties().isScheduledDownloadEnabled()),
        OFFLINE_SCHEDULED_DOWNLOAD_FREQUENCY(p -> p.getOfflineProperties().getScheduledDownloadFrequency()),
        OFFLINE_SCHEDULED_DOWNLOAD_REMINDER_OFFSET(p -> p.getOfflineProperties().getScheduledDownloadReminderOffset()),
        SECURITY_PROPERTIES(ServerProperties::getSecurityProperties),
        MOBILE_PROPERTIES(ServerProperties::getMobileProperties);

        private final Function<ServerProperties, Object> value;

        ServerPropertyKey(Function<ServerProperties, Object> value) {
            this.value = value;
        }

        /**
         * Package-private; only store() calls it, once for the old and once for the new properties
         * of each key.
         */
        Object valueOf(ServerProperties properties) {
            return value.apply(properties);
        }
    }

    /** The keys one save changed, in declaration order. */
    public static class ChangedKeysEvent {
        public final List<ServerPropertyKey> keys;

        public ChangedKeysEvent(List<ServerPropertyKey> keys) {
            // Wraps the list as a read-only view; store() builds a fresh list for every event, so
            // nothing mutates it after it is published.
            this.keys = Collections.unmodifiableList(keys);
        }

        public List<ServerPropertyKey> getKeys() {
            return keys;
        }
    }

    /**
     * Holds the whole properties object as JSON; every write path in this class rewrites the full
     * string rather than a single field.
     */
    private static final String KEY_PROPERTIES = "server_properties";
    /**
     * Kept outside the JSON so that store() and the setters, which overwrite the JSON, leave it
     * untouched.
     */
    private static final String KEY_INSTANCE_UPGRADED = "instance_upgraded";
    private static final String KEY_BARCODE_CAMERA_TOGGLE = "barcode_scan_camera_toggle";
    /**
     * These two are rewritten by every store() through syncCriticalNotifications, and can also be
     * set directly without a save.
     */
    private static final String KEY_CRITICAL_NOTIFICATIONS = "critical_notifications_enabled";
    private static final String KEY_CRITICAL_NOTIFICATIONS_REPROMPT = "critical_notifications_reprompt_enabled";

    /**
     * Shared by getChanges, observeChanges and getPropertiesUpdated, which all return this same
     * subject; events are emitted on whatever thread runs store().
     */
    private final Subject<ChangedKeysEvent> changes;
    private final Source source;
    private final Gson gson;
    /**
     * Null means not yet loaded: current() fills it from storage, store() replaces it, and clear()
     * resets it so the next read parses the stored JSON again.
     */
    private ServerProperties cached;

    @javax.inject.Inject
    public ServerPropertiesPreferences(PreferenceProvider storage, Subject<ChangedKeysEvent> changes,
                                       Source source, String environmentUrl, Gson gson) {
        super(storage, "ServerPropertiesPreferences", environmentUrl);
        this.changes = changes;
        this.source = source;
        this.gson = gson;
    }

    // region saving and changes

    /** Fetches the instance's current properties without saving them. */
    public Single<ServerProperties> fetchServerProperties() {
        return source.requestServerProperties().map(response -> {
            // Turns a missing payload into an error for the subscriber; RxJava's map would also
            // reject a null return.
            if (response.serverProperties == null) {
                throw new IllegalStateException("Null serverProperties");
            }
            return response.serverProperties;
        });
    }

    /** Saves the properties (deferred to subscription) and publishes the keys that changed. */
    public Completable save(ServerProperties properties) {
        // Nothing is written until the Completable is subscribed, and each subscription stores
        // again; a repeated subscription with the same object compares it against itself and
        // publishes no event.
        return Completable.fromAction(() -> store(properties));
    }

    public Completable updateProperties(ServerProperties properties) {
        return save(properties);
    }

    /**
     * Synchronized and reentrant, so subscribers reacting to the event on this thread can call the
     * synchronized getters and setters here.
     */
    private synchronized void store(ServerProperties properties) {
        // Must be read before cached is replaced; otherwise the comparison would run against the
        // new properties and report no changes. On the first save the previous value is the
        // default ServerProperties, so the changes are relative to the defaults.
        ServerProperties previous = current();
        cached = properties;
        // The cache and storage are both updated before the event is emitted, so listeners reading
        // getters see the new values.
        putString(KEY_PROPERTIES, gson.toJson(properties));
        syncCriticalNotifications(properties);
        List<ServerPropertyKey> changed = new ArrayList<>();
        for (ServerPropertyKey key : ServerPropertyKey.values()) {
            // Example: previous offline enabled false, new true gives OFFLINE_ENABLED in the list;
            // keys are checked in declaration order, which is the order of the event.
            if (!Objects.equals(key.valueOf(previous), key.valueOf(properties))) {
                changed.add(key);
            }
        }
        // An empty event is never emitted, so subscribers only hear of saves that changed a
        // tracked key.
        if (!changed.isEmpty()) {
            changes.onNext(new ChangedKeysEvent(changed));
        }
    }

    /** The saved properties, or defaults while none are saved. */
    private synchronized ServerProperties current() {
        if (cached == null) {
            // The lookup bypasses any in-memory value, so a missing key, an empty string,
            // unparseable JSON (logged) or JSON that parses to null all end in defaults.
            String json = preferences.getString(KEY_PROPERTIES, null);
            try {
                cached = TextUtils.isEmpty(json) ? null : gson.fromJson(json, ServerProperties.class);
            } catch (JsonParseException e) {
                Timber.e(e, "Unreadable stored server properties");
            }
            if (cached == null) {
                // The defaults are only cached, not written, so isFirstLoad stays true until
                // something writes the properties key.
                cached = new ServerProperties();
            }
        }
        return cached;
    }

    public Observable<ChangedKeysEvent> getChanges() {
        return changes;
    }

    public Observable<ChangedKeysEvent> observeChanges() {
        return changes;
    }

    public Observable<ChangedKeysEvent> getPropertiesUpdated() {
        return changes;
    }

    /** True until properties were saved for this instance. */
    public boolean isFirstLoad() {
        // Checks storage, not the cache: any setter here that rewrites the JSON
        // (setDataMetadataEnabled, setScriptVersionNotFound, saveSyncedSettings,
        // syncScriptAndAppVersion) also makes this false, even without a save.
        return !contains(KEY_PROPERTIES);
    }

    public boolean isReady() {
        return contains(KEY_PROPERTIES);
    }

    @Override
    public synchronized void clear() {
        // The cache is dropped first, under the same lock, so no store() can interleave and the
        // next read parses whatever storage then holds.
        cached = null;
        super.clear();
    }

    // endregion

    // region instance and versions

    public String instanceId() {
        return current().getInstanceProperties() != null ? current().getInstanceProperties().getId() : null;
    }

    public String getInstanceId() {
        return instanceId();
    }

    public String instanceName() {
        return current().getInstanceProperties() != null ? current().getInstanceProperties().getName() : null;
    }

    public String getInstanceName() {
        return instanceName();
    }

    /** The app version the instance reports (clientVersionProperties.android.min_version). */
    public String getInstanceCurrentAppVersion() {
        ClientVersionProperties versions = current().getClientVersionProperties();
        // Null at either level of the chain gives null rather than a default version.
        return versions != null && versions.getAndroidProperties() != null ? versions.getAndroidProperties().getMinVersion() : null;
    }

    public Boolean getInstanceCurrentScriptVersionFound() {
        return current().getInstanceProperties() != null ? current().getInstanceProperties().getRequiredBundleScriptsAvailable() : null;
    }

    /** Debug override of {@link #getInstanceCurrentScriptVersionFound()} (its inverse); null = not reported. */
    public synchronized void setScriptVersionNotFound(Boolean notFound) {
        ServerProperties current = current();
        InstanceProperties instance = current.getInstanceProperties();
        // Keeps the current name and id and only replaces the scripts flag, inverted: notFound
        // true stores false, null stays null.
        current.setInstanceProperties(new InstanceProperties(instance != null ? instance.getName() : null,
                instance != null ? instance.getId() : null, notFound == null ? null : !notFound));
        // Persists the in-place edit of the cached object; no change event is published, since
        // store() is bypassed.
        putString(KEY_PROPERTIES, gson.toJson(current));
    }

    public Boolean getDataMetadataEnabled() {
        // While no mobile properties are stored this reads a fresh default entity, so the value is
        // that entity's default.
        return mobile().getDataMetadataSeparationModeEnabled();
    }

    /** Overrides the data/metadata separation mode kept with the saved properties; null = not set by the instance. */
    public synchronized void setDataMetadataEnabled(Boolean enabled) {
        ServerProperties current = current();
        MobilePropertiesEntity mobile = current.getMobileProperties();
        // The entity is created and attached so the override is kept in the JSON; mobile() alone
        // would return a throwaway default.
        if (mobile == null) {
            mobile = new MobilePropertiesEntity();
            current.setMobileProperties(mobile);
        }
        mobile.setDataMetadataSeparationModeEnabled(enabled);
        putString(KEY_PROPERTIES, gson.toJson(current));
    }

    public LanguageBundleProperties getLanguageBundleProperties() {
        return current().getLanguageBundleProperties();
    }

    public boolean isInstanceUpgraded() {
        return preferences.getBoolean(KEY_INSTANCE_UPGRADED, false);
    }

    public void setInstanceUpgraded(boolean upgraded) {
        putBoolean(KEY_INSTANCE_UPGRADED, upgraded);
    }

    /**
     * Puts back the values a refresh is planned from (RefreshPlanner.fromPropertiesRepo: upgrade flag, data/metadata
     * mode, app version, bundle scripts) as they were last synced, after properties that must not count as synced
     * (the offline flow) were saved over them.
     */
    public synchronized void saveSyncedSettings(app.refresh3.RefreshPlanner.RefreshReason.Properties synced) {
        // Each setter here persists on its own; the final write then adds the version, all under
        // one lock so no store() interleaves.
        setInstanceUpgraded(synced.isInstanceUpgraded());
        setDataMetadataEnabled(synced.getMetadataEnabled());
        Boolean scriptsAvailable = synced.getRequireBundleScriptsAvailable();
        // The double inversion restores the synced value: scripts available true becomes notFound
        // false, which setScriptVersionNotFound stores as true.
        setScriptVersionNotFound(scriptsAvailable == null ? null : !scriptsAvailable);
        ServerProperties current = current();
        current.clientVersionProperties = new ClientVersionProperties(
                new ClientVersionProperties.AndroidProperties(synced.getMinAppVersion()));
        putString(KEY_PROPERTIES, gson.toJson(current));
    }

    /** Saves the versions the instance reports now, without the rest of the properties. */
    public synchronized void syncScriptAndAppVersion(ServerProperties properties) {
        ServerProperties current = current();
        // Both parts are taken as they are from the given properties, so a null there replaces the
        // stored value with null; no event is published.
        current.setInstanceProperties(properties.getInstanceProperties());
        current.clientVersionProperties = properties.getClientVersionProperties();
        putString(KEY_PROPERTIES, gson.toJson(current));
    }

    // endregion

    // region mobile properties

    private MobilePropertiesEntity mobile() {
        MobilePropertiesEntity mobile = current().getMobileProperties();
        // The fallback entity is not attached to the cached properties, so defaults read here are
        // never persisted.
        return mobile != null ? mobile : new MobilePropertiesEntity();
    }

    public boolean isPerformanceMonitoringEnabled() {
        return mobile().getPerformanceMonitoringEnabled();
    }

    public boolean isAttachmentAccessAllowedForExtUsers() {
        return mobile().getAllowSncExternalAttachmentAccess();
    }

    public boolean isRestartManualLocationTrackingOnLogin() {
        return mobile().getRestartManualLocationTrackingOnLogin();
    }

    public long getCalendarPaginationDebounceMilliseconds() {
        return mobile().getCalendarPaginationDebounceMilliseconds();
    }

    public int getCalendarMinimumItemCount() {
        return mobile().getCalendarMinimumItemsCount();
    }

    /** Critical notifications as last synced from the instance. */
    public boolean isCriticalNotificationsFeatureEnabled() {
        // Defaults to false until store() or syncCriticalNotifications has written it.
        return preferences.getBoolean(KEY_CRITICAL_NOTIFICATIONS, false);
    }

    public boolean isCriticalNotificationsRepromptEnabled() {
        return preferences.getBoolean(KEY_CRITICAL_NOTIFICATIONS_REPROMPT, false);
    }

    /** Takes over the critical-notification flags of the given properties right away. */
    public void syncCriticalNotifications(ServerProperties properties) {
        MobilePropertiesEntity mobile = properties != null ? properties.getMobileProperties() : null;
        // A null properties object, null mobile properties or a null flag all store false, because
        // Boolean.TRUE.equals treats null as false.
        putBoolean(KEY_CRITICAL_NOTIFICATIONS, mobile != null && Boolean.TRUE.equals(mobile.isCriticalNotificationsEnabled()));
        putBoolean(KEY_CRITICAL_NOTIFICATIONS_REPROMPT, mobile != null && Boolean.TRUE.equals(mobile.isCriticalNotificationsRepromptEnabled()));
    }

    public boolean isOfflineDataDeduplicationEnabled() {
        return mobile().isOfflineDataDeduplicationEnabled();
    }

    public boolean isExtendWebSessionEnabled() {
        return mobile().isExtendWebSessionEnabled();
    }

    public Integer getDataVisualizationXAxisThreshold() {
        return mobile().getDataVisualizationXAxisThreshold();
    }

    public boolean isHandleAppLinkWithIntent() {
        return mobile().getHandleAppLinkWithIntent();
    }

    public boolean isOfflineBypassCacheEnabled() {
        return mobile().isOfflineBypassCacheEnabled();
    }

    public boolean isOfflineScriptFiltersEnabled() {
        // A null from the instance counts as false.
        return Boolean.TRUE.equals(mobile().isOfflineScriptFiltersEnabled());
    }

    public boolean isRemoveEmbeddedForm() {
        return mobile().isRemoveEmbeddedForm();
    }

    public boolean isImpersonationEnabled() {
        return mobile().getImpersonationEnabled();
    }

    public boolean isUseDeviceSettingsForDateTimeFormats() {
        return mobile().getUseDeviceSettingsForDateTimeFormats();
    }

    public boolean isShowDateTimeInUTC() {
        return mobile().getShowDateTimeInUTC();
    }

    public boolean isMobileCardsShowSeconds() {
        return mobile().getMobileCardsShowSeconds();
    }

    public boolean isMaxCameraResolutionEnabled() {
        return mobile().isMaxCameraResolutionEnabled();
    }

    public boolean isCameraZoomRatioEnabled() {
        return mobile().isCameraZoomRatioEnabled();
    }

    /** The detector the instance names; QrScannerParams' default (ML Kit) while it names none. */
    public String getBarcodeDetectorType() {
        String type = mobile().getBarcodeDetectorType();
        // A new QrScannerParams is built on each call that needs the fallback.
        return type != null ? type : new QrScannerParams().getDetectorType();
    }

    /** The vendor licence key the instance sends; QrScannerParams' default (none) while it sends none. */
    public String getTalrerenBarcodeDetectorLicenseKey() {
        String key = mobile().getBarcodeDetectorLicenseKey();
        return key != null ? key : new QrScannerParams().getLicenseKey();
    }

    public boolean isInstanceManagementSettingForSingleInstanceEnabled() {
        return mobile().getEnableInstanceManagementSettingForSingleInstance();
    }

    public boolean isStoreFailedAttachmentsLocally() {
        return mobile().getSaveFailedAttachmentsLocally();
    }

    public long getFailedAttachmentsRetentionTime() {
        return mobile().getFailedAttachmentsRetentionTime();
    }

    public boolean isUniversalLinksDefaultDocumentEnabled() {
        return mobile().getUniversalLinksDefaultDocumentEnabled();
    }

    public boolean isImageAnnotationEnabled() {
        return mobile().getImageAnnotationEnabled();
    }

    public boolean isSpellCheckerEnabled() {
        return mobile().isSpellCheckerEnabled();
    }

    public boolean isGeniusResultsDisabled() {
        return mobile().isGeniusResultsDisabled();
    }

    /** The "sidebarEnabled" mobile property (handed to web pages). */
    public Boolean getPropertyFlag() {
        return mobile().isSidebarEnabled();
    }

    public String getImageMaxDimensionPreset() {
        return mobile().getImageMaxDimensionPreset();
    }

    // endregion

    // region groups

    public ChatChannelConfiguration getChannelConfiguration(String channelId) {
        ServerProperties.MobileChatProperties chat = current().mobileChatProperties;
        // Without chat properties or channel list no channel is configured, so
        // isChatChannelEnabled is false for every id.
        if (chat == null || chat.getChannelConfigurations() == null) {
            return null;
        }
        // Linear scan returning the first match; TextUtils.equals also treats two nulls as equal,
        // so a null id matches a configuration with a null id.
        for (ChatChannelConfiguration configuration : chat.getChannelConfigurations()) {
            if (TextUtils.equals(configuration.getId(), channelId)) {
                return configuration;
            }
        }
        return null;
    }

    /** True when the instance's chat properties configure a channel with this id. */
    public boolean isChatChannelEnabled(String channelId) {
        return getChannelConfiguration(channelId) != null;
    }

    public boolean isCustomMapShowSettings() {
        ServerProperties.CustomMapProperties customMap = current().getCustomMapProperties();
        // Missing custom map properties count as settings hidden.
        return customMap != null && customMap.getShowSettings();
    }

    public boolean hasMobileChatProperties() {
        return current().mobileChatProperties != null;
    }

    public String getImageRecognitionApiKey() {
        return current().getImageRecognitionProperties().getApiKey();
    }

    public boolean isSecurityClearingClipboardInBackground() {
        return current().getSecurityProperties().isClearingClipboardInBackground();
    }

    public boolean isSecurityBlurredInBackground() {
        return current().getSecurityProperties().isBlurredInBackground();
    }

    public boolean isSecurityBlockingAttachmentSharing() {
        return current().getSecurityProperties().isBlockingAttachmentSharing();
    }

    public boolean isSecurityAllowDeviceWithoutPin() {
        // The inverse of the PIN requirement: true when the instance does not require a device
        // PIN.
        return !current().getSecurityProperties().isPinCodeRequired();
    }

    public boolean isSecurityAllowRootedDevice() {
        return current().getSecurityProperties().isAllowRootedDevice();
    }

    /** The instance asks that the session's data stay encrypted on the device. */
    public boolean getSessionStore() {
        return current().getSecurityProperties().isEncryptionForced();
    }

    public String getUiNoDataAvailableLabel() {
        return current().getUiProperties().getNoDataAvailable();
    }

    public String getEmptyListText() {
        return getUiNoDataAvailableLabel();
    }

    public String getUiWritebackSubmitLabel() {
        return current().getUiProperties().getWritebackSubmitLabel();
    }

    public boolean isUiHideApplicationsScreenImage() {
        return current().getUiProperties().isHideApplicationsScreenImage();
    }

    public boolean isZenmeTixEnabled() {
        return Boolean.TRUE.equals(current().getUiProperties().getIsZenmeTixEnabled());
    }

    /** The instance decides the chart accessibility setting (it sends one). */
    public boolean isZenmeTixRequired() {
        return current().getUiProperties().getIsZenmeTixEnabled() != null;
    }

    public int getPaginationWindowSize() {
        return current().paginationProperties.getWindowSize();
    }

    public boolean isFilterServerExecutionEnabled() {
        return current().filterProperties.getServerExecutionEnabled();
    }

    public Set<String> getDeeplinkWhitelist() {
        return current().deeplinkProperties.getWhitelistedApps();
    }

    public boolean isClientScriptDebuggingEnabled() {
        return current().clientScriptingProperties.getVeldaVexDebuggingEnabled();
    }

    public long getLensMaxImageUploadLimit() {
        return current().getGenAiProperties().getSnLensMaxImageUploadLimit();
    }

    public int getLensUserPromptMaxLength() {
        return current().getGenAiProperties().getSnLensUserPromptMaxLength();
    }

    public String getAboutOblaNex() {
        return current().getGenAiProperties().getAboutOblaNex();
    }

    // endregion

    // region formatting

    public String getFormattingLocaleLanguageCode() {
        return current().formattingProperties.getLanguageCode();
    }

    public String getFormattingLocaleCountryCode() {
        return current().formattingProperties.getCountryCode();
    }

    public String getFormattingDayPrefix() {
        return current().formattingProperties.getDayPrefix();
    }

    public String getFormattingDaysPrefix() {
        return current().formattingProperties.getDaysPrefix();
    }

    public String getFormattingHourPrefix() {
        return current().formattingProperties.getHourPrefix();
    }

    public String getFormattingHoursPrefix() {
        return current().formattingProperties.getHoursPrefix();
    }

    public String getFormattingMinutePrefix() {
        return current().formattingProperties.getMinutePrefix();
    }

    public String getFormattingMinutesPrefix() {
        return current().formattingProperties.getMinutesPrefix();
    }

    /**
     * These six abbreviation methods return the same prefix strings as the formatting getters
     * above.
     */
    public String dayAbbreviation() {
        return getFormattingDayPrefix();
    }

    public String daysAbbreviation() {
        return getFormattingDaysPrefix();
    }

    public String hourAbbreviation() {
        return getFormattingHourPrefix();
    }

    public String hoursAbbreviation() {
        return getFormattingHoursPrefix();
    }

    public String minuteAbbreviation() {
        return getFormattingMinutePrefix();
    }

    public String minutesAbbreviation() {
        return getFormattingMinutesPrefix();
    }

    // endregion

    // region offline

    public boolean isOfflineEnabled() {
        return current().getOfflineProperties().isEnabled();
    }

    public boolean isIncrementalOfflineEnabled() {
        ServerProperties.IncrementalProperties incremental = current().getOfflineProperties().getIncrementalProperties();
        // Missing incremental properties count as incremental offline disabled.
        return incremental != null && incremental.isIncrementalOfflineEnabled();
    }

    public boolean isScheduledDownloadEnabled() {
        return current().getOfflineProperties().isScheduledDownloadEnabled();
    }

    public boolean isScheduledDownloadEnabled2() {
        return isScheduledDownloadEnabled();
    }

    public boolean isOfflineSchedulingEnabled() {
        // Scheduling needs both offline and scheduled download enabled; either false gives false.
        return isOfflineEnabled() && isScheduledDownloadEnabled();
    }

    public Integer getSyncIntervalMinutes() {
        return current().getOfflineProperties().getScheduledDownloadFrequency();
    }

    public int getReminderOffsetMinutes() {
        return current().getOfflineProperties().getScheduledDownloadReminderOffset();
    }

    public Integer getOfflinePayloadPollingTimeoutSeconds() {
        return current().getOfflineProperties().getPayloadPollingTimeoutInSeconds();
    }

    // endregion

    // region location and barcode

    public boolean isLocationEnabled() {
        return current().getGeolocationProperties().isEnabled();
    }

    public boolean isLocationTrackingEnabled() {
        return current().getUserProperties().isGeolocationTracked();
    }

    public boolean isLocationActionBasedTrackEnabled() {
        return Boolean.TRUE.equals(current().getGeolocationProperties().shouldShowActionBasedTracking());
    }

    public boolean isLocationManualTrackEnabled() {
        return Boolean.TRUE.equals(current().getGeolocationProperties().shouldShowManualTracking());
    }

    public long getLocationManualTrackFrequency() {
        return current().getGeolocationProperties().getFrequency();
    }

    public long getLocationManualTrackProximity() {
        return current().getGeolocationProperties().getProximity();
    }

    /** The user's own choice for the barcode camera toggle, once made; else the instance's. */
    public boolean isBarcodeScanCameraToggleEnabled() {
        // The instance's user property is only the default for an unset preference; once
        // syncBarcodeScanCameraToggle has written the key, the instance value is no longer read.
        return preferences.getBoolean(KEY_BARCODE_CAMERA_TOGGLE,
                current().getUserProperties().isBarcodeScanCameraToggleEnabled());
    }

    public boolean isBarcodeScanCameraToggleInitialized() {
        // Tells whether the user's choice has been stored, that is whether the getter above still
        // follows the instance.
        return contains(KEY_BARCODE_CAMERA_TOGGLE);
    }

    public void syncBarcodeScanCameraToggle(boolean enabled) {
        // Stored outside the JSON, so later saves of the server properties do not overwrite the
        // user's choice.
        putBoolean(KEY_BARCODE_CAMERA_TOGGLE, enabled);
    }

    // endregion
}
