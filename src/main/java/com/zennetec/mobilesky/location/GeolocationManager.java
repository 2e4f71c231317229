/*
 * Coordinates location tracking across login, logout, server property changes and user preference
 * changes. `onSessionStarted` and `onEnvironmentChanged` schedule `onLoggedIn` after a delay on
 * the main thread. `onLoggedIn` loads fresh preferences, builds a `TrackingEndTimer`, reconciles
 * the preferred tracking type in `applyChanges`, then `startListeners` and
 * `autoActivateLocationTrackingIfRequired` run. After that, server property events
 * (`onPropertiesChanged`) and preference key changes (`preferenceListener`) start or stop the
 * single `LocationTrackingSession` held in `session`. The logout paths `onBravoTecRequested` and
 * `onPendingLogout` stop the session, cancel the alarm, unregister the listener and dispose the
 * property subscription; `preferences` stays null until the first `onLoggedIn` that finds a user
 * sys id.
 */
package com.zennetec.mobilesky.location;

import android.app.PendingIntent;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zennetec.mobilesky.ui.utils.AppStarter;
import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.SessionCallbacks;
import com.zennetec.sdk.auth.BravoTecReason;
import com.zennetec.sdk.properties.ServerProperties;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserPropertiesRepository;
import com.zennetec.sdk.rest.models.actions.LocationTracking;
import com.zennetec.sdk.utils.AlarmScheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.permissions.PermissionFacade;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Acts as a `SessionCallbacks` to hear session start and logout requests, and as a
 * `LifecycleEventObserver` so it can resume tracking on ON_RESUME.
 */
public class GeolocationManager implements SessionCallbacks, LifecycleEventObserver {

    /**
     * Package-private so `UserModelObserver` can read `getRemoteConfig()` through the manager.
     */
    final RestClient sessionManager;
    private final PermissionFacade permissionFacade;
    private final javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider;
    private final javax.inject.Provider<LocationRepository> repositoryProvider;
    /**
     * Fires the repeating one-minute alarm; it is cancelled before each reschedule and when the
     * feature is turned off.
     */
    private final PendingIntent trackingIntent;
    private final javax.inject.Provider<LocationTrackingSession> sessionProvider;
    private final javax.inject.Provider<GeolocationPreferences> preferencesProvider;

    private final AlarmScheduler alarmHelper;

    /**
     * Subscription to server property changes. It is recreated only when null or disposed, so
     * repeated `startListeners` calls do not stack subscriptions.
     */
    private Disposable locationSubscription;
    /**
     * Null when no session is held. `stopSession` nulls it, so the next `startSession` takes a new
     * instance from the provider; `isSessionActive` reads only this field.
     */
    private LocationTrackingSession session;
    /**
     * Rebuilt on every `onLoggedIn` around the new preferences; the previous timer is told
     * `onLogout` first.
     */
    private TrackingEndTimer alarmScheduler;

    private GeolocationPreferences preferences;

    /**
     * Registered on the current preferences by `startListeners`, and unregistered by
     * `onTrackingFeatureOff` or before preferences are replaced.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

            Timber.d("Geolocation onSharedPreferenceChanged. Key = %s", key);

            // Changes to the auto-activate choice or the manual duration are ignored here, so
            // editing them never starts or stops a session.
            if(key.equals("IS_AUTO_ACTIVATE_TRACKING_ON_LOGIN_ALLOWED_BY_USER_KEY") ||
                    key.equals("MANUAL_TRACKING_DURATION_KEY")){
                return;
            }

            boolean disabledByServer = !preferences.isManualTrackingAllowed();
            boolean disabledByUser = !preferences.isTrackingEnabledByUser();;

            // For every other key, tracking is stopped and cleared when the server or the user
            // disallows it, so the switch below runs only while both allow tracking.
            if(disabledByServer || disabledByUser){
                Timber.e("Location tracking is disallowed by the admin or the user, stopping the session");
                stopSession();
                preferences.stopTracking();
                return;
            }

            boolean isTrackingActive = preferences.isActionBasedTrackingEnabled();

            switch (key) {

                // A new stop time is handed to the timer to reschedule the end of tracking.
                case "TRACKING_STOP_TIME_KEY":
                    alarmScheduler.onTrackingEndTimeChanged();
                    break;
                // Reaching this case means the user has enabled tracking, because the check above
                // returned otherwise; a session starts unless action-based tracking is already
                // active.
                case "TRACKING_ENABLED_BY_USER_KEY":
                    Timber.d("Geolocation TRACKING_ENABLED_BY_USER_KEY preference changed to true");
                    if(!isTrackingActive) startSession(true);
                    break;
                // Acts only while action-based tracking is active: null session properties stop
                // the session, and new properties force a restart so they take effect.
                case "ACTION_BASED_TRACKING_SESSION_PROPERTIES":
                    if(isTrackingActive) {
                        LocationTracking data = preferences.getActionBasedSession();
                        Timber.d("Geolocation ACTION_BASED_TRACKING_SESSION_PROPERTIES change %s", data);

                        if(data == null) stopSession();
                        else startSession(true);
                    }
                    break;
                // A type change stops the session while action-based tracking is active, and
                // otherwise starts one with forceRestart.
                case "USER_PREFERRED_TRACKING_TYPE_KEY":
                    Timber.d("Geolocation USER_PREFERRED_TRACKING_TYPE_KEY preference changed to %s", preferences.getPreferredTrackingType());
                    if(isTrackingActive) {
                        stopSession();
                    } else {
                        startSession(true);
                    }
                    break;
            }
        }
    };

    /**
     * Registers itself with `addListener` only when `isDebugMode` is true; the factory supplies
     * this value from its Boolean provider.
     */
    @javax.inject.Inject
    GeolocationManager(RestClient sessionManager, javax.inject.Provider<LocationTrackingSession> sessionProvider, javax.inject.Provider<GeolocationPreferences> preferencesProvider,
                       AlarmScheduler alarmHelper, PermissionFacade permissionFacade, javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
                       javax.inject.Provider<LocationRepository> repositoryProvider, PendingIntent trackingIntent, boolean isDebugMode) {

        this.sessionManager = sessionManager;
        this.sessionProvider = sessionProvider;
        this.preferencesProvider = preferencesProvider;
        this.alarmHelper = alarmHelper;
        this.permissionFacade = permissionFacade;
        this.propertiesProvider = propertiesProvider;
        this.repositoryProvider = repositoryProvider;

        this.trackingIntent = trackingIntent;

        if(isDebugMode) sessionManager.addListener(this);
    }

    /**
     * Entry point after a session starts. It returns at once unless `isMockEnvironment()` is true.
     * With a user sys id it reinitialises everything; without one it waits on `UserModelObserver`,
     * which calls back here.
     */
    public void onLoggedIn(){
        if (!sessionManager.isMockEnvironment()){
            return;
        }

        final UserPropertiesRepository userPropertiesRepository = sessionManager.getRemoteConfig();
        
        String user_sys_id = userPropertiesRepository.getUserSysId();

        Timber.d("Geolocation onLoggedIn is called. user sys_id ? %s", user_sys_id);

        if(user_sys_id != null){
            // The listener is unregistered from the previous preferences before they are replaced,
            // so the old instance stops calling it.
            if(preferences != null){
                preferences.unregisterPreferenceListener(preferenceListener);
            }

            preferences = preferencesProvider.get();

            if(alarmScheduler != null){
                alarmScheduler.onLogout();
            }

            alarmScheduler = new TrackingEndTimer(preferences);

            final boolean locationTrackingFeatureEnabled = preferences.isManualTrackingAllowed();
            Timber.d("Geolocation onLoggedIn is called. locationTrackingFeatureEnabled ? %s", locationTrackingFeatureEnabled);
            
            // When permissions are missing, clearing the user flag and stop time first means
            // `applyChanges` and auto-activation see the corrected state. `applyChanges` runs
            // before `startListeners` registers `preferenceListener`.
            if(locationTrackingFeatureEnabled){
                //disable tracking if permission was denied
                if(preferences.isTrackingEnabledByUser() && !permissionFacade.hasPermissions(AppStarter.getLocationPermissions())){
                    preferences.setTrackingEnabledByUser(false);
                    preferences.clearTrackingStopTime();
                }
                applyChanges();
                startListeners();
                autoActivateLocationTrackingIfRequired();
            } else {
                // Feature off: the user flag and stop time are cleared, the alarm is cancelled and
                // the listener is unregistered; any held session is left alone.
                if(preferences.isTrackingEnabledByUser()){
                    preferences.setTrackingEnabledByUser(false);
                }
                preferences.clearTrackingStopTime();
                onTrackingFeatureOff();
            }
            return;
        }

        Timber.e("Geolocation onLoggedIn was called, but userRepository.getUserID() returned null. Starting to listen to userRepository.getUserLiveData() until we get the userModel");

        // LiveData `observeForever` must be called on the main thread, hence `subscribeOn` main.
        // The observer removes itself and re-calls `onLoggedIn` once a sys id appears.
        Completable.fromAction(() -> {
            UserModelObserver userLiveDataObserver = new UserModelObserver(this, userPropertiesRepository);
            userPropertiesRepository.getUserLiveData().observeForever(userLiveDataObserver);
        }).subscribeOn(AndroidSchedulers.mainThread())
          .subscribe(
                () -> {},
                Timber::e
        );
    }

    private void startListeners(){

        Timber.d("Geolocation startListeners is called");

        // Subscribes only when no live subscription exists; errors are logged and end that
        // subscription.
        if(locationSubscription == null || locationSubscription.isDisposed()) {
            locationSubscription = propertiesProvider.get().getChanges()
                .subscribe(
                    this::onPropertiesChanged,
                    Timber::e
            );
        }

        // Cancelling first keeps exactly one schedule for this intent. It first fires 2000 ms from
        // now, then every 60000 ms (`TimeUnit.MINUTES.toMillis(1)`).
        alarmHelper.cancelRepeating(trackingIntent);

        long triggerTime = System.currentTimeMillis() + 2000L;
        long interval = TimeUnit.MINUTES.toMillis(1);
        alarmHelper.scheduleRepeating(triggerTime, interval, trackingIntent);

        // Unregistering before registering keeps the listener from being attached twice when this
        // runs again.
        preferences.unregisterPreferenceListener(preferenceListener);
        preferences.registerPreferenceListener(preferenceListener);
    }

    /**
     * Creates the session lazily. `forceRestart` is passed on, and when true it makes
     * `LocationTrackingSession` send a start even if its service already runs.
     */
    private void startSession(boolean forceRestart){
        Timber.d("Geolocation starting a tracking session");

        if(session == null){
            session = sessionProvider.get();
        }
        session.startTracking(forceRestart);
    }

    /**
     * Does nothing when no session is held.
     */
    private void stopSession(){
        Timber.d("Geolocation disable intention detected");

        if(session != null) {
            session.stopTracking();
            session = null;
        }
    }

    /**
     * Reconciles the preferred tracking type with what the server allows, where
     * `isTrackingAllowedOnServer` gates action-based and `isTrackingSettingAllowed` gates manual.
     * Example: if action-based is allowed and the user never changed the setting, the preference
     * becomes ActionBased and nothing else runs.
     */
    private void applyChanges() {

        boolean userEnabledTracking = preferences.isTrackingEnabledByUser();
        boolean actionBasedTrackingFeatureEnabled = preferences.isTrackingAllowedOnServer();
        boolean manualTrackingFeatureEnabled = preferences.isTrackingSettingAllowed();

        boolean preferredTypeActionBased = preferences.isActionBasedType();
        boolean preferredTypeManual = preferences.isManualType();
        boolean userManuallyChangedTrackingType = preferences.hasTrackingEnabledByUserSetting();

        Timber.d("Geolocation applyChanges was called:" +
                "\nHas user enabled Location Tracking? "+ userEnabledTracking +
                (!userEnabledTracking ? "\nHas user used Location Tracking feature before? "+ userManuallyChangedTrackingType : "") +
                "\nAvailable Tracking types = "+ (manualTrackingFeatureEnabled ? ServerProperties.LocationTrackingOption.Manual +", " : "") + (actionBasedTrackingFeatureEnabled ? ServerProperties.LocationTrackingOption.ActionBased : "") +
                "\nPreferred Tracking Type = "+ (preferredTypeActionBased ? ServerProperties.LocationTrackingOption.ActionBased : ServerProperties.LocationTrackingOption.Manual));

        // When both are disallowed, nothing is changed, including any running session.
        if(!manualTrackingFeatureEnabled && !actionBasedTrackingFeatureEnabled){
            //Admin has disabled both tracking options
            Timber.e("Geolocation applyChanges - No available track type - returning");
            return;
        }

        if(actionBasedTrackingFeatureEnabled && !userManuallyChangedTrackingType){

            preferences.setPreferredTrackingType(ServerProperties.LocationTrackingOption.ActionBased);
            return;
        }

        // The preferred type is no longer allowed, so tracking stops before the type switches to
        // the other option; the next block does the same in reverse.
        if(!actionBasedTrackingFeatureEnabled && preferredTypeActionBased){

            preferences.stopTracking();
            stopSession();
        
            preferences.setPreferredTrackingType(ServerProperties.LocationTrackingOption.Manual);
            return;
        }

        if(!manualTrackingFeatureEnabled && preferredTypeManual){

            preferences.stopTracking();
            stopSession();
            preferences.setPreferredTrackingType(ServerProperties.LocationTrackingOption.ActionBased);
        }
    }

    ///Automatically start/stop
    private void autoActivateLocationTrackingIfRequired() {

        // Auto-activation needs location permissions (without them the stop time is cleared), the
        // user's auto-activate consent, and the manual type. After that, the stored stop time and
        // manual duration decide whether to resume, reset, start or clear.
        Timber.d("geolocation autoActivateLocationTrackingIfRequired is called");

        if(!permissionFacade.hasPermissions(AppStarter.getLocationPermissions())){
            preferences.clearTrackingStopTime();
            return;
        }

        if (!preferences.isAutoActivateAllowedByUser()) {
            return;
        }

        // `onServer` chooses between `resetManualTracking`, which restores the 480 duration and
        // reschedules the timer, and a direct start.
        boolean onServer = preferences.isLocationEnabledOnServer();
        preferences.isTrackingEnabledByUser();

        if(!preferences.isManualType()){
            return;
        }

        long trackingEndTime = preferences.getTrackingStopTime();
        Timber.d("#autoActivateLocationTrackingIfRequired#trackingEndTime = %s", trackingEndTime);
        
        // A positive stop time means a timed session from earlier. It is cleared if expired, and
        // otherwise resumed.
        if (trackingEndTime > 0) {
            
            if (preferences.isSessionExpired()) {
                //Auto-tracking session has expired
                Timber.d("geolocation tracking from last session has expired. Cancelling");
                
                preferences.stopTracking();
                preferences.clearTrackingStopTime();
                
            } else {

                if(onServer) {

                    //Reset the manual tracking duration before starting the session
                    resetManualTracking();
                } else {

                    //timer not expired yet, start tracking now
                    Timber.d("geolocation tracking from last session has NOT expired yet. Re-activating");
                    // Resumes with the stored end time, so the timer ends tracking at the original
                    // moment rather than a new one.
                    startSession(true);
                    alarmScheduler.scheduleTimer(trackingEndTime);

                }  
            }
        } else {
            // With no stored stop time, a duration of 0 starts tracking, and any other duration
            // clears the tracking state instead.
            int manualPreferredTime = preferences.getManualTrackingDuration();
            
            if(manualPreferredTime == 0) {

                if (onServer){
                    //Reset the manual tracking duration before starting the session
                    resetManualTracking();
                } else {

                    startSession(true);
                }
            } else {
                preferences.stopTracking();
                preferences.clearTrackingStopTime();
            }
        }
    }

    /**
     * Does nothing before preferences exist. The duration is set before `startSession`, and the
     * stop time is read back only after it, then passed to the timer.
     */
    private void resetManualTracking(){

        Timber.d("resetTheManualTracking");
        
        if(preferences == null) return;

        Timber.d("#resetting the manual tracking duration preference to default");
        preferences.setManualTrackingDuration(480);
        startSession(true);
        long updatedTrackingEndTime = preferences.getTrackingStopTime();
        Timber.d("#autoActivateLocationTrackingIfRequired#updatedTrackingEndTime = %s", updatedTrackingEndTime);
        alarmScheduler.scheduleTimer(updatedTrackingEndTime);
        
    }

    /**
     * True only while a session object is held, whether or not its service actually runs.
     */
    private boolean isSessionActive(){
        return session != null;
    }

    private void onPropertiesChanged(ServerPropertiesPreferences.ChangedKeysEvent changeEvent){

        List<ServerPropertiesPreferences.ServerPropertyKey> changedProperties = changeEvent.keys;

        boolean trackingAllowedOnServerDidChange = changedProperties.contains(ServerPropertiesPreferences.ServerPropertyKey.LOCATION_ENABLED);
        boolean proximityPropertyChanged = changedProperties.contains(ServerPropertiesPreferences.ServerPropertyKey.LOCATION_MANUAL_TRACK_PROXIMITY);
        boolean uploadFrequencyPropertyChanged = changedProperties.contains(ServerPropertiesPreferences.ServerPropertyKey.LOCATION_MANUAL_TRACK_FREQUENCY);
        boolean manualTrackingPropertyChanged = changedProperties.contains(ServerPropertiesPreferences.ServerPropertyKey.LOCATION_MANUAL_TRACK_ENABLED);
        boolean actionBasedPropertyChanged = changedProperties.contains(ServerPropertiesPreferences.ServerPropertyKey.LOCATION_ACTION_BASED_TRACK_ENABLED);

        // Only the five location keys matter; any other change returns at once.
        if(!trackingAllowedOnServerDidChange && !uploadFrequencyPropertyChanged && !proximityPropertyChanged && !manualTrackingPropertyChanged && !actionBasedPropertyChanged) {

            //Property of no importance was changed, let's just get out of here
            return;
        }
        
        Timber.d("Handling geolocation properties changed event, changed properties: %s", changedProperties);

        // Events that arrive before the first successful `onLoggedIn` are dropped.
        boolean correctlyInitialized = preferences != null;

        if(correctlyInitialized){

            boolean locationTrackingFeatureEnabled = preferences.isManualTrackingAllowed();
            // Feature off: the user flag and stop time are cleared, a held session is stopped, the
            // alarm and listener are dropped, and all stored locations are deleted.
            if(!locationTrackingFeatureEnabled){

                preferences.setTrackingEnabledByUser(false);
                //stop everything
                preferences.clearTrackingStopTime();
                if(isSessionActive()) {
                    preferences.stopTracking();
                    stopSession();
                    }

                onTrackingFeatureOff();
                repositoryProvider.get().clearAllLocations();

            } else {

                // Re-running `startListeners` keeps the live subscription, but it reschedules the
                // alarm and re-registers the listener.
                if(trackingAllowedOnServerDidChange){
                    startListeners();
                }

                applyChanges();

                // A new proximity or frequency restarts a running session with forceRestart so the
                // new request values are used.
                if((proximityPropertyChanged || uploadFrequencyPropertyChanged) && isSessionActive() && preferences.isAutoTrackingPossible()){
                    startSession(true);
                }
            }
        }
    }

    /**
     * Only cancels the alarm and unregisters the listener; stopping the session and disposing the
     * subscription are left to `onPendingLogout`.
     */
    private void onTrackingFeatureOff(){

        Timber.d("Geolocation onLocationTrackingFeatureOff is called");

        alarmHelper.cancelRepeating(trackingIntent);
        if(preferences != null) preferences.unregisterPreferenceListener(preferenceListener);

    }

    /**
     * Always tears down first. If authorized, `onLoggedIn` runs 5 s later on the main thread.
     */
    public void onEnvironmentChanged(boolean isAuthorized) {

        Timber.d("Geolocation onEnvironmentChanged isAuthorized = %s", isAuthorized);

        onPendingLogout();

        if(isAuthorized) {
            Completable.timer(5L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    this::onLoggedIn,
                    Timber::e
            );
        }
    }

    /**
     * Defers `onLoggedIn` by 2 s on the main thread.
     */
    @Override
    public void onSessionStarted(ChatSession environment) {

        Timber.d("Geolocation onLoggedIn(Environment environment) is called.");

        Completable.timer(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                this::onLoggedIn,
                Timber::e
        );
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {

        Timber.d("Geolocation onStateChanged was called %s", event);

        // On resume it passes forceRestart false, so a service that already runs is not restarted;
        // this needs a mock environment, loaded preferences and active tracking.
        if (event == Lifecycle.Event.ON_RESUME){
            if (sessionManager.isMockEnvironment() && preferences != null && preferences.isTrackingActive())
                startSession(false);
        }
    }

    /**
     * The timer is stopped, and the stop time is cleared only for `ActiveInstanceLogout`, so other
     * logout reasons keep it for later resumption. Returns an already completed `Completable`.
     */
    @Override
    public Completable onBravoTecRequested(ChatSession environment, BravoTecReason bravoTecReason) {
        Timber.d("Geolocation onLogoutStart");
        if(alarmScheduler!=null) {
            alarmScheduler.onLogout();
        }

        if (bravoTecReason instanceof BravoTecReason.ActiveInstanceLogout) {
            if (preferences != null) preferences.clearTrackingStopTime();
        }

        onPendingLogout();

        return Completable.complete();
    }

    @Override
    public void onBravoTecCompleted(ChatSession environment, BravoTecReason bravoTecReason) { }

    /**
     * Each step tolerates having nothing to stop: `stopSession` checks for null, and the
     * subscription is disposed only while live.
     */
    public void onPendingLogout(){
        Timber.d("Geolocation onPendingLogout");

        stopSession();
        onTrackingFeatureOff();

        if(locationSubscription != null && !locationSubscription.isDisposed()){

            locationSubscription.dispose();
        }
    }
}
