/*
 * Starts, stops and reconfigures a location tracking session in reaction to RestClient login and
 * logout callbacks, app resume events, tracking preference writes and server property change
 * events. handleLoggedIn is the setup step: it loads GeolocationPreferences, creates a
 * TrackingEndTimer, reconciles the preferred tracking type with what the server allows, subscribes
 * to property changes, schedules a repeating alarm, registers the preference listener and may then
 * auto-activate tracking. Until it has run with a known user id, trackingPreferences stays null
 * and the resume and property handlers do nothing. Logout and environment changes undo this setup
 * through onPendingLogout.
 */
package com.zennetec.mobilesky.location;

import android.app.PendingIntent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zennetec.sdk.auth.BravoTecReason;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.ServerProperties;
import com.zennetec.sdk.properties.UserPropertiesRepository;
import com.zennetec.sdk.rest.models.actions.LocationTracking;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.SessionCallbacks;
import com.zennetec.sdk.RestClient;

import com.zennetec.sdk.utils.AlarmScheduler;

import com.zennetec.mobilesky.ui.utils.AppStarter;

import tracking.TrackingService;

import app.permissions.PermissionFacade;
import timber.log.Timber;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class GeolocationTrackingServiceManager implements SessionCallbacks, LifecycleEventObserver {

    /**
     * Package-visible so UserLiveDataObserver can check the remote config's user id.
     */
    final RestClient sessionManager;
    private final javax.inject.Provider<LocationTrackingSession> sessionProvider;
    private final javax.inject.Provider<GeolocationPreferences> trackingPreferencesProvider;
    private final AlarmScheduler alarmManager;
    private final PermissionFacade permissionChecker;
    private final PendingIntent alarmIntent;
    private final javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider;
    private final javax.inject.Provider<TrackingService> trackingServiceProvider;
    /**
     * Subscription to server property changes; created only while none is live and disposed in
     * onPendingLogout.
     */
    private Disposable locationSubscription;
    /**
     * Replaced on each login that has a user id and cancelled on logout; built from the
     * preferences loaded at that login.
     */
    private TrackingEndTimer trackingSession;
    /**
     * Fetched from sessionProvider on the first start and set to null on stop, so each start after
     * a stop uses a fresh provider instance.
     */
    private LocationTrackingSession activeSession;
    /**
     * Null until handleLoggedIn reaches a user id; handlers that can run earlier check for null.
     */
    private GeolocationPreferences trackingPreferences;
    /**
     * Registered by startListeners and removed by tearDownListeners or just before
     * trackingPreferences is replaced.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                    Timber.d("Geolocation onSharedPreferenceChanged. Key = %s", key);
                    // Changes to these two keys never start or stop a session here.
                    if (key.equals("IS_AUTO_ACTIVATE_TRACKING_ON_LOGIN_ALLOWED_BY_USER_KEY")
                            || key.equals("MANUAL_TRACKING_DURATION_KEY")) {
                        return;
                    }
                    // For any other key, a disabled feature or user switch stops and clears the
                    // session before the key is examined, so even a TRACKING_STOP_TIME_KEY change
                    // while disabled stops tracking.
                    boolean locationTrackingFeatureEnabled = trackingPreferences.isFeatureEnabled();
                    boolean locationTrackingEnabledByUser = trackingPreferences.isEnabledByUser();
                    // If Location tracking disabled by admin or user
                    if (!locationTrackingFeatureEnabled || !locationTrackingEnabledByUser) {
                        Timber.e("Location tracking is disallowed by the admin or the user, stopping the session");
                        stopTrackingSession();
                        trackingPreferences.clearSession();
                        return;
                    }
                    boolean isTracking = trackingPreferences.isTrackingActive();
                    switch(key) {
                        case "USER_PREFERRED_TRACKING_TYPE_KEY":
                            Timber.d("Geolocation USER_PREFERRED_TRACKING_TYPE_KEY preference changed to %s",
                                    trackingPreferences.getPreferredType());
                            // A type change while tracking only stops the session; a change while
                            // idle starts one as user-initiated.
                            if (isTracking) {
                                stopTrackingSession();
                            } else {
                                startTrackingSession(true);
                            }
                            break;
                        case "TRACKING_ENABLED_BY_USER_KEY":
                            Timber.d("Geolocation TRACKING_ENABLED_BY_USER_KEY preference changed to true");
                            // The disabled case was handled above, so this key only needs to start
                            // a session that is not already running.
                            if(!isTracking) {
                                startTrackingSession(true);
                            }
                            break;
                        case "ACTION_BASED_TRACKING_SESSION_PROPERTIES":
                            if (isTracking) {
                                LocationTracking newProperties = trackingPreferences.getActionBasedProperties();
                                Timber.d("Geolocation ACTION_BASED_TRACKING_SESSION_PROPERTIES change %s", newProperties);
                                // Null properties stop tracking; otherwise start is called again
                                // on the existing session object.
                                if (newProperties == null) {
                                    stopTrackingSession();
                                } else {
                                    startTrackingSession(true);
                                }
                            }
                            break;
                        case "TRACKING_STOP_TIME_KEY":
                            // trackingSession is set in handleLoggedIn before this listener can be
                            // registered, so it exists here.
                            trackingSession.rescheduleStop();
                            break;
                    }
                }
            };

    /**
     * Only stores dependencies; preferences are not read until handleLoggedIn. With
     * subscribeToSession false, the caller must register this instance with the RestClient for
     * login callbacks to arrive.
     */
    GeolocationTrackingServiceManager(RestClient sessionManager,
                                      javax.inject.Provider<LocationTrackingSession> sessionProvider,
                                      javax.inject.Provider<GeolocationPreferences> trackingPreferences,
                                      AlarmScheduler alarmManager,
                                      PermissionFacade permissionChecker,
                                      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
                                      javax.inject.Provider<TrackingService> trackingServiceProvider,
                                      PendingIntent alarmIntent,
                                      boolean subscribeToSession) {
        this.sessionManager = sessionManager;
        this.sessionProvider = sessionProvider;
        this.trackingPreferencesProvider = trackingPreferences;
        this.alarmManager = alarmManager;
        this.permissionChecker = permissionChecker;
        this.propertiesProvider = propertiesProvider;
        this.trackingServiceProvider = trackingServiceProvider;
        this.alarmIntent = alarmIntent;
        if (subscribeToSession) {
            sessionManager.addListener(this);
        }
    }

    @Override
    public void onLoggedIn2(ChatSession environment) {
        Timber.d("Geolocation onLoggedIn(Environment environment) is called.");
        // Runs handleLoggedIn two seconds later on the main thread and logs errors; handleLoggedIn
        // rechecks isLoggedIn, so a logout within the delay makes it return early.
        Completable.timer(2L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleLoggedIn, Timber::e);
    }

    @Override
    public void onEnvironmentChanged(boolean isAuthorized) {
        Timber.d("Geolocation onEnvironmentChanged isAuthorized = %s", isAuthorized);
        // Everything is torn down first, so an authorized change always rebuilds from scratch five
        // seconds later, and an unauthorized one leaves tracking stopped.
        onPendingLogout();
        if (isAuthorized) {
            Completable.timer(5L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleLoggedIn, Timber::e);
        }
    }

    @Override
    public void onInstanceSwitched(ChatSession nextEnvironment, BravoTecReason reason) {
    }
    @Override
    public Completable onLogoutStart(ChatSession environment, BravoTecReason bravoTecReason) {
        Timber.d("Geolocation onLogoutStart");
        // The end timer is cancelled before teardown, and the returned Completable is already
        // complete, so logout does not wait on this class.
        if (trackingSession != null) {
            trackingSession.cancel();
        }
        onPendingLogout();
        return Completable.complete();
    }

    /**
     * Stops the session, cancels the repeating alarm, unregisters the preference listener and
     * disposes the property subscription; trackingPreferences and trackingSession keep their
     * references until the next login replaces them.
     */
    public void onPendingLogout() {
        Timber.d("Geolocation onPendingLogout");
        stopTrackingSession();
        tearDownListeners();
        if (locationSubscription != null && !locationSubscription.isDisposed()) {
            locationSubscription.dispose();
        }
    }

    public void handleLoggedIn() {
        // Guards the delayed calls from the timers and the user observer, which can arrive after
        // logout.
        if (!sessionManager.isLoggedIn()) {
            return;
        }
        UserPropertiesRepository userRepository = sessionManager.getRemoteConfig();
        String userId = userRepository.getUserSysId();
        Timber.d("Geolocation onLoggedIn is called. user sys_id ? %s", userId );
        // Without a user id, setup is deferred: UserLiveDataObserver calls handleLoggedIn again
        // once the remote config reports an id. LiveData.observeForever must run on the main
        // thread, hence subscribeOn the main thread.
        if (userId == null) {
            Timber.e("Geolocation onLoggedIn was called, but userRepository.getUserID() returned null. "
                    + "Starting to listen to userRepository.getUserLiveData() until we get the userModel");
            Completable.fromAction(() -> observeUserLiveData(userRepository))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {}, Timber::e);
        } else {
            if (this.trackingPreferences != null) {
                // The listener is removed from the old instance before the field is replaced, so
                // it never stays on an instance this class no longer holds.
                this.trackingPreferences.unregisterListener(this.preferenceListener);
            }
            trackingPreferences = trackingPreferencesProvider.get();
            // A new TrackingEndTimer replaces any earlier one, so only one set of scheduled work
            // exists.
            if (this.trackingSession != null) {
                this.trackingSession.cancel();
            }
            this.trackingSession = new TrackingEndTimer(trackingPreferences);

            boolean locationTrackingFeatureEnabled = trackingPreferences.isFeatureEnabled();
            Timber.d("Geolocation onLoggedIn is called. locationTrackingFeatureEnabled ? %s", locationTrackingFeatureEnabled );
            if (locationTrackingFeatureEnabled) {
                // Disable if local setting is on but the location permission is not granted
                if (trackingPreferences.isEnabledByUser()) {
                    boolean isLocationGranted = permissionChecker.isGranted(AppStarter.getLocationPermissions());
                    if (!isLocationGranted) { // Turn off
                        trackingPreferences.setEnabledByUser(false);
                        trackingPreferences.setAutoActivateAllowed(false);
                    }
                }
                // Apply any known changes
                applyChanges();
                startListeners();
                autoActivateLocationTrackingIfRequired();
            } else {
                // Disable user switch.
                if (trackingPreferences.isEnabledByUser()) {
                    trackingPreferences.setEnabledByUser(false);
                }

                // With the feature off, auto-activation is always cleared and the alarm and
                // listener are removed, whatever the user switch was.
                trackingPreferences.setAutoActivateAllowed(false);
                tearDownListeners();
            }
        }
    }

    private void observeUserLiveData(UserPropertiesRepository userRepository) {
        // The observer removes itself once the id arrives, so each deferral leads to one more
        // handleLoggedIn call.
        userRepository.getUserLiveData().observeForever(new UserLiveDataObserver(this, userRepository));
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Start the session when the app comes to the foreground, if required
        Timber.d("Geolocation onStateChanged was called %s", event);
        // Starts only after a completed login setup (trackingPreferences non-null) and passes
        // false, unlike the user and auto-activation starts, which pass true.
        if (event == Lifecycle.Event.ON_RESUME && sessionManager.isLoggedIn()
                && trackingPreferences != null
                && trackingPreferences.shouldStartOnResume()) {
            startTrackingSession(false);
        }
    }

    private void tearDownListeners() {
        Timber.d("Geolocation onLocationTrackingFeatureOff is called");
        // Cancelling with the same PendingIntent removes the repeating alarm set in
        // startListeners.
        alarmManager.cancel(alarmIntent);
        if (trackingPreferences != null) {
            trackingPreferences.unregisterListener(preferenceListener);
        }
    }

    private void startListeners() {
        Timber.d("Geolocation startListeners is called");
        // Subscribes only when no live subscription exists, so repeated calls from
        // handlePropertiesChanged do not add a second one.
        if (locationSubscription == null || locationSubscription.isDisposed()) {
            locationSubscription = propertiesProvider.get().getChanges().subscribe(
                    this::handlePropertiesChanged,
                    Timber::e);
        }

        // Schedule a repeating alarm, running each minute
        alarmManager.cancel(alarmIntent);
        // Example: now = 1,000,000 ms gives a first run at 1,002,000 ms and then one every 60,000
        // ms; the cancel above keeps a single repeating alarm.
        long initialDelayMillis = System.currentTimeMillis() + 2000;
        alarmManager.scheduleRepeating(initialDelayMillis, 60 * 1000, alarmIntent);
        // Unregistering and then registering keeps one registration however many times this runs.
        trackingPreferences.unregisterListener(preferenceListener);
        trackingPreferences.registerListener(preferenceListener);
    }

    private void startTrackingSession(boolean sessionInitiated) {
        Timber.d("Geolocation starting a tracking session");
        // An existing session is reused and start is called on it again, which is how property and
        // type changes restart tracking.
        if (activeSession == null) {
            activeSession = sessionProvider.get();
        }
        activeSession.start(sessionInitiated);
    }

    private void stopTrackingSession() {
        Timber.d("Geolocation disable intention detected");
        if (activeSession != null) {
            // Dropping the reference makes the next start fetch a new session from the provider.
            activeSession.stop();
            activeSession = null;
        }
    }

    private void applyChanges() {
        // Reconciles the stored preferred type with the tracking types the server allows. Example:
        // with action-based off, manual on and action-based preferred, the second branch clears
        // the session, stops tracking and switches to Manual; with neither type available nothing
        // changes.
        boolean locationTrackingEnabledByUser = trackingPreferences.isEnabledByUser();
        boolean isActionBasedServerPropertyEnabled = trackingPreferences.isActionBasedAvailable();
        boolean isManualBasedServerPropertyEnabled = trackingPreferences.isManualAvailable();
        boolean localPreferredTrackingType = trackingPreferences.isActionBasedPreferred();
        boolean isUserEverUsedLocationTracking = trackingPreferences.hasUsedBefore();
        boolean userNeverUsedFeatureBefore = !isUserEverUsedLocationTracking;

        Timber.d("Geolocation applyChanges was called:"
                + "\nHas user enabled Location Tracking? " + locationTrackingEnabledByUser
                + (!locationTrackingEnabledByUser ? "\nHas user used Location Tracking feature before? " + isUserEverUsedLocationTracking : "")
                + "\nAvailable Tracking types = " + ((isManualBasedServerPropertyEnabled) ? (ServerProperties.LocationTrackingOption.Manual + ", ") : "")
                + (isActionBasedServerPropertyEnabled ? ServerProperties.LocationTrackingOption.ActionBased : "")
                + "\nPreferred Tracking Type = " + ((localPreferredTrackingType) ? ServerProperties.LocationTrackingOption.ActionBased : ServerProperties.LocationTrackingOption.Manual));

        if (!isManualBasedServerPropertyEnabled && !isActionBasedServerPropertyEnabled) {
            Timber.e("Geolocation applyChanges - No available track type - returning");
            return;
        }

        // A user who has never used the feature is moved to ActionBased whenever it is available,
        // without stopping any session.
        if (isActionBasedServerPropertyEnabled && userNeverUsedFeatureBefore) { // Action based feature just started
            trackingPreferences.setPreferredType(ServerProperties.LocationTrackingOption.ActionBased);
        } else if (!isActionBasedServerPropertyEnabled && localPreferredTrackingType) { // Manual only enabled from the server site. Action Stopped
            trackingPreferences.clearSession();
            stopTrackingSession();
            // Change to Manual
            trackingPreferences.setPreferredType(ServerProperties.LocationTrackingOption.Manual);
            // Do not change auto activate allowed.
        } else if (!isManualBasedServerPropertyEnabled && !localPreferredTrackingType) {// Action only enabled from the server site. Manual Stopped
            trackingPreferences.clearSession();
            stopTrackingSession();
            // Change to action based
            trackingPreferences.setPreferredType(ServerProperties.LocationTrackingOption.ActionBased);
            // Do not change auto activate allowed.
        }
    }

    private void autoActivateLocationTrackingIfRequired() {
        Timber.d("geolocation " + "autoActivateLocationTrackingIfRequired is called");

        // A missing permission clears auto-activation in the stored preferences, not just for this
        // call.
        boolean isLocationGranted = permissionChecker.isGranted(AppStarter.getLocationPermissions());
        if (!isLocationGranted) {
            // Without location permission auto-activation is not allowed
            trackingPreferences.setAutoActivateAllowed(false);
            return;
        } else if (!trackingPreferences.isAutoActivateAllowed()) {// Return if auto-Activation not allowed.
            return;
        }

        boolean autoActivateRequested = trackingPreferences.isAutoActivateRequested();
        boolean trackingEnabledByUser = trackingPreferences.isEnabledByUser();
        boolean canAutoActivate = trackingPreferences.canAutoActivate();
        // When auto-activation is requested and possible, tracking starts at once if the user
        // switch is on, otherwise only the switch is turned on; both cases then schedule a stop
        // alarm for the stored duration in seconds.
        if (autoActivateRequested && canAutoActivate) {
            if (trackingEnabledByUser) { // Already enabled by user. Start real tracking
                startTrackingSession(true);
            } else {
                trackingPreferences.setEnabledByUser(true);
            }
            int trackingDurationInSeconds = trackingPreferences.getTrackingDuration();
            trackingPreferences.scheduleStopAlarm(trackingDurationInSeconds); // Schedule a new stop alarm
        } else {
            // Otherwise a stored expiry above 0 decides: a past time clears the session, and a
            // future time restarts tracking and schedules the end at that time, so an expiry ten
            // minutes ahead resumes tracking for those ten minutes.
            long expiryTimeStamp = trackingPreferences.getLastSessionExpiry();
            if (expiryTimeStamp > 0) {
                if(new Date(expiryTimeStamp).before(new Date())) {
                    Timber.d("geolocation " + "tracking from last session has expired. Cancelling");
                    trackingPreferences.clearSession();
                } else {
                    Timber.d("geolocation " + "tracking from last session has NOT expired yet. Re-activating");
                    startTrackingSession(true);
                    trackingSession.scheduleExpiry(expiryTimeStamp);
                }
            } else if (canAutoActivate) {
                // Without an expiry, tracking starts only when the stored duration is 0, and no
                // stop alarm is scheduled on this path.
                if (trackingPreferences.getTrackingDuration() == 0) {
                    startTrackingSession(true);
                }
            }
        }
    }

    private boolean hasActiveSession() {
        return activeSession != null;
    }

    private void handlePropertiesChanged(ServerPropertiesPreferences.ChangedKeysEvent change) {
        // No need to handle other properties change
        List<ServerPropertiesPreferences.ServerPropertyKey> changedKeys = change.keys;
        boolean isLocationFeatureEnabledPropertyChanged = changedKeys.contains(ServerPropertiesPreferences.ServerPropertyKey.LOCATION_ENABLED);
        boolean isProximityChanged = changedKeys.contains(ServerPropertiesPreferences.ServerPropertyKey.LOCATION_MANUAL_TRACK_PROXIMITY);
        boolean isFrequencyChanged = changedKeys.contains(ServerPropertiesPreferences.ServerPropertyKey.LOCATION_MANUAL_TRACK_FREQUENCY);
        boolean isManualPropertyChanged = changedKeys.contains(ServerPropertiesPreferences.ServerPropertyKey.LOCATION_MANUAL_TRACK_ENABLED);
        boolean isActionBasedPropertyChanged = changedKeys.contains(ServerPropertiesPreferences.ServerPropertyKey.LOCATION_ACTION_BASED_TRACK_ENABLED);
        // Only these five location keys matter; any other change returns before touching state.
        if (!isLocationFeatureEnabledPropertyChanged && !isFrequencyChanged && !isProximityChanged && !isManualPropertyChanged &&
                !isActionBasedPropertyChanged) {
            return;
        }

        Timber.d("Handling geolocation properties changed event, changed properties: %s", changedKeys);
        // Events that arrive before login setup are ignored.
        if (this.trackingPreferences == null) {
            return;
        }
        if (trackingPreferences.isFeatureEnabled()) {
            if (isLocationFeatureEnabledPropertyChanged) {
                // A feature-enabled change re-runs startListeners, which keeps the live
                // subscription, reschedules the alarm and re-registers the listener.
                startListeners();
            }
            applyChanges();
            // Apply change to runtime session
            if (isProximityChanged || isFrequencyChanged) {
                // A proximity or frequency change restarts only a running session, and only when
                // the preferences report that a restart is needed.
                if (hasActiveSession() && this.trackingPreferences.shouldRestartTracking()) {
                    startTrackingSession(true);
                }
            }
        } else {
            // Set as user disable intention
            trackingPreferences.setEnabledByUser(false);
            trackingPreferences.setAutoActivateAllowed(false);
            if (hasActiveSession()) { // If geolocation is disabled. Stop session and remove history
                trackingPreferences.clearSession();
                stopTrackingSession();
            }
            // The property subscription is not disposed here, so later property events still reach
            // this handler; the TrackingService is stopped as well.
            tearDownListeners();
            this.trackingServiceProvider.get().stop();
        }
    }
}
