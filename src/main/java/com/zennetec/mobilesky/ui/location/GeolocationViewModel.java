/*
 * Holds the location tracking settings state for GeolocationSettingsActivity and writes the user's
 * choices into GeolocationPreferences. The constructor copies stored permissions, the enabled
 * flag, the tracking type and label texts into LiveData fields, then registers a preferences
 * listener that refreshes the labels and sends analytics when stored keys change. onCleared
 * removes that listener. setTrackingEnabled and setTrackingType translate UI actions into duration
 * and stop calls on the store, while missing permissions go back to the activity as rationale
 * events it turns into dialogs.
 */
package com.zennetec.mobilesky.ui.location;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.livedata.BooleanLiveData;
import app.model.ThemeColors;
import app.permissions.PermissionDelegate;
import app.locale.LocaleStringFormatter;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.location.GeolocationPreferences;
import com.zennetec.mobilesky.ui.utils.AppStarter;
import com.zennetec.mobilesky.utils.DateTimeUtils;
import com.zennetec.nowchat.ui.controls.SingleLiveEvent;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerProperties.LocationTrackingOption;
import com.zennetec.sdk.rest.models.actions.LocationTracking;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

public class GeolocationViewModel extends AndroidViewModel {

  /**
   * Request codes the activity passes to requestPermissions; Math.abs keeps them non-negative,
   * since Activity.requestPermissions rejects negative codes.
   */
  public static final int foregroundRequestCode = Math.abs(-1015306080);
  public static final int backgroundRequestCode = Math.abs(867283908);

  protected static final String[] foregroundPermissions = AppStarter.getLocationPermissions();
  protected static final String[] backgroundPermissions = AppStarter.getBackgroundLocationPermissions();
  /**
   * Kept in a field so onCleared can unregister the same listener instance.
   */
  private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
  @Inject
  LiveData<ThemeColors> trackingStatus;
  @Inject
  LiveData<Boolean> darkThemeEnabled;
  /**
   * Drives the activity's main switch; refreshPermissionState later makes it follow foreground
   * permission alone.
   */
  private final BooleanLiveData trackingEnabledState = new BooleanLiveData();
  private final MutableLiveData<LocationTrackingOption> trackingType = new MutableLiveData<>();
  private final BooleanLiveData foregroundGranted = new BooleanLiveData();
  private final BooleanLiveData backgroundGranted = new BooleanLiveData();
  /**
   * These carry requests to open the foreground and background rationale dialogs, not lasting
   * state.
   */
  private final SingleLiveEvent<Boolean> permissionRationaleEvent = new SingleLiveEvent<>();
  private final SingleLiveEvent<Boolean> backgroundRationaleEvent = new SingleLiveEvent<>();
  private final MutableLiveData<String> durationLabel = new MutableLiveData<>();
  private final MutableLiveData<String> stopTimeLabel = new MutableLiveData<>();
  private final MutableLiveData<String> explanationText = new MutableLiveData<>();
  /**
   * Public because the activity reads and writes the settings-opened flag directly.
   */
  public final GeolocationPreferences locationStore;
  private final PermissionDelegate permissionChecker;
  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  @Inject
  GeolocationViewModel(Application application,
                       GeolocationPreferences locationGeolocationPreferences,
                       PermissionDelegate permissionChecker,
                       Provider<AppseeAnalyticsTracker> analyticsProvider) {
    super(application);
    this.locationStore = locationGeolocationPreferences;
    this.permissionChecker = permissionChecker;
    this.analyticsProvider = analyticsProvider;

    boolean hasForegroundGranted = locationGeolocationPreferences.hasForegroundGranted();
    boolean hasBackgroundGranted = locationGeolocationPreferences.hasBackgroundGranted();
    boolean isTrackingEnabled = locationGeolocationPreferences.isTrackingEnabledByUser();
    LocationTrackingOption trackingType = locationGeolocationPreferences.getPreferredTrackingType();
    // The switch starts on only when the user's stored choice is on and foreground permission is
    // actually held now, so a permission removed outside the app shows as off.
    trackingEnabledState.setValue(hasForegroundPermission(permissionChecker) && isTrackingEnabled);
    foregroundGranted.setValue(hasForegroundGranted);
    backgroundGranted.setValue(hasBackgroundGranted);
    durationLabel.setValue(this.buildDurationText());
    stopTimeLabel.setValue(this.buildStopTimeText());
    this.trackingType.setValue(trackingType);
    updateExplanation(hasForegroundGranted, hasBackgroundGranted);

    // Registered after every field is set, so a callback never sees unset labels or state.
    preferenceListener = createPreferenceListener();
    locationGeolocationPreferences.registerPreferenceListener(preferenceListener);
  }

  private SharedPreferences.OnSharedPreferenceChangeListener createPreferenceListener() {
    // Updates use postValue, which may be called from any thread.
    return (sharedPreferences, key) -> {
      if ("TRACKING_ENABLED_BY_USER_KEY".equals(key)) {
        logging.Logger.d("sharedPreferenceChangeListener detected a TRACKING_ENABLED_BY_USER_KEY key change");
        boolean isTrackingEnabled = GeolocationViewModel.this.locationStore.isTrackingEnabledByUser();
        // Only a switch-off is pushed to the UI here; switching on goes through
        // setTrackingEnabled, which sets the state itself.
        if (!isTrackingEnabled) {
          trackingEnabledState.postValue(false);
        }
        trackTrackingEvent(AppseeAnalyticsTracker.AnalyticsEvent.LOCATION_TRACKING_STATUS, isTrackingEnabled);
      } else if ("TRACKING_STOP_TIME_KEY".equals(key)) {
        logging.Logger.d("sharedPreferenceChangeListener detected a TRACKING_STOP_TIME_KEY key change");
        durationLabel.postValue(GeolocationViewModel.this.buildDurationText());
        stopTimeLabel.postValue(GeolocationViewModel.this.buildStopTimeText());
      } else if ("USER_PREFERRED_TRACKING_TYPE_KEY".equals(key)) {
        // The enabled flag is passed as the boolean, but trackTrackingEvent adds that value only
        // for the status event, so only the tracking type is sent here.
        boolean trackingType = locationStore.isTrackingEnabledByUser();
        trackTrackingEvent(AppseeAnalyticsTracker.AnalyticsEvent.LOCATION_TRACKING_TYPE, trackingType);
      }
    };
  }

  /**
   * Returns empty text when the store hides it, the not-tracking text when there is no tracking
   * record or no positive stop time, and otherwise the stop time in the locale's short time format
   * wrapped by two format strings.
   */
  private String buildStopTimeText() {
    String stopTime = "";
    if (!locationStore.hideStopTimeText()) {
      Context context = getApplication();
      LocationTracking track = this.locationStore.getLocationTracking();
      long value = this.locationStore.getTrackingStopTime();
      if (track != null && value > 0) {
        Date date = new Date(value);
        String timeStr = DateFormat.getTimeInstance(DateFormat.SHORT,
            Locale.getDefault()).format(date);
        timeStr = LocaleStringFormatter.INSTANCE.getStringFromContext(context, R.string.geolocation_fmt_geo_on_until, timeStr);
        stopTime = LocaleStringFormatter.INSTANCE.getStringFromContext(context, R.string.geolocation_fmt_geo_on, timeStr);
      } else {
        stopTime = context.getString(R.string.settings_not_tracking);
      }
    }
    return stopTime;
  }

  /**
   * The duration is stored in minutes: 0 gives the continuous text, otherwise minutes / 60 goes to
   * formatDays, e.g. 180 becomes 3 and, by integer division, 90 becomes 1.
   */
  private String buildDurationText() {
    if (locationStore.hideDurationText()) {
      return "";
    }
    int mDuration = locationStore.getManualTrackingDuration();
    String durationText;
    if (mDuration == 0) {
      durationText = getApplication().getString(R.string.settings_continuously);
    } else {
      durationText = DateTimeUtils.formatDays(getApplication().getResources(), mDuration / 60);
      long value = this.locationStore.getTrackingStopTime();
      // A positive stop time appends the end time in parentheses after the duration.
      if (value > 0) {
        Date date = new Date(value);
        String timeStr = DateFormat.getTimeInstance(DateFormat.SHORT,
            Locale.getDefault()).format(date);
        durationText += " (" + LocaleStringFormatter.INSTANCE.getStringFromContext(getApplication(), R.string.geolocation_fmt_geo_on_until, timeStr) + ")";
      }
    }
    return durationText;
  }

  public SingleLiveEvent<Boolean> getPermissionRationaleEvent() {
    return permissionRationaleEvent;
  }

  public boolean hasBackgroundPermission(PermissionDelegate permissionChecker) {
    return permissionChecker.hasPermissions(this.backgroundPermissions);
  }

  public boolean hasForegroundPermission(PermissionDelegate permissionChecker) {
    return permissionChecker.hasPermissions(this.foregroundPermissions);
  }

  /**
   * Turning on stores the user flag as the current foreground permission, and with foreground but
   * no background permission also requests the background dialog.
   */
  void setTrackingEnabled(boolean isTracking) {
    if (isTracking) {
      // check geo location allowed, active geolocation state
      this.locationStore.setTrackingEnabledByUser(this.hasForegroundPermission(permissionChecker));

      // if background permission missing, show background rationale dialog
      if (hasForegroundPermission(permissionChecker) && !hasBackgroundPermission(permissionChecker)) {
        setBackgroundRationaleVisible(true);
      }
    } else {
      // if tracking was enabled but now not, deactivate geolocation
      if (this.locationStore.isTrackingEnabledByUser()) {
        this.locationStore.setTrackingEnabledByUser(false);
      }
    }

    // Without foreground permission the switch is pushed back off and the foreground dialog
    // requested; otherwise the store is synced, and enabling starts manual tracking for the stored
    // duration unless the type is action-based, while every other case stops tracking.
    if (isTracking && !this.hasForegroundPermission(permissionChecker)) {
      trackingEnabledState.setValue(false);
      setPermissionRationaleVisible(true);
    } else {
      if (isTracking != this.locationStore.isTrackingEnabledByUser()) {
        this.locationStore.setTrackingEnabledByUser(isTracking);
      }
      trackingEnabledState.setValue(isTracking);
      if (isTracking && getTrackingType() != LocationTrackingOption.ActionBased) {
        this.locationStore.setTrackingDuration(getTrackingDurationMinutes());
      } else {
        this.locationStore.stopTracking();
      }
    }
  }

  /**
   * The LiveData is updated first so getTrackingType is current, and the store is written only
   * when the type changed; action-based stops tracking, manual sets the stored duration whether or
   * not the switch is on.
   */
  void setTrackingType(LocationTrackingOption preferredType) {
    this.trackingType.setValue(preferredType);
    if (preferredType != this.locationStore.getPreferredTrackingType()) {
      this.locationStore.setPreferredTrackingType(preferredType);
    }
    if (preferredType == LocationTrackingOption.ActionBased) {
      this.locationStore.stopTracking();
    } else {
      this.locationStore.setTrackingDuration(getTrackingDurationMinutes());
    }
  }

  /**
   * The switch follows foreground permission alone here, not the stored user choice.
   */
  void refreshPermissionState() {
    boolean hasForegroundPermission = hasForegroundPermission(permissionChecker);
    boolean hasBackgroundPermission = hasBackgroundPermission(permissionChecker);
    trackingEnabledState.setValue(hasForegroundPermission);

    if (hasForegroundPermission) {
      if (!hasBackgroundPermission) {
        setBackgroundRationaleVisible(true);
      }
    }

  }

  /**
   * Picks one of three texts: both granted, foreground only, or the action-based text for
   * background only and for neither.
   */
  public void updateExplanation(boolean foregroundGranted, boolean backgroundGranted) {
    final Context context = getApplication();
    String explanation;
    if (foregroundGranted && backgroundGranted) {
      explanation = context.getString(R.string.geolocation_explanation_with_both_manual_and_action_based_track);
    } else if (foregroundGranted) {
      explanation = context.getString(R.string.geolocation_explanation_with_only_manual_track);
    } else {
      explanation = context.getString(R.string.geolocation_explanation_with_only_action_based_track);
    }
    explanationText.setValue(explanation);
  }

  public void setBackgroundRationaleVisible(boolean b) {
    backgroundRationaleEvent.setValue(b);
  }

  public void setPermissionRationaleVisible(boolean b) {
    permissionRationaleEvent.setValue(b);
  }

  /**
   * Reads the flags seeded from the store in the constructor, not a fresh system permission check.
   */
  public boolean hasAllPermissions() {
    return getForegroundGranted().isTrue() && getBackgroundGranted().isTrue();
  }

  /**
   * Nothing is sent when the provider yields null. The type is sent as the enum name except
   * ActionBased, which is sent as Action-based; e.g. Manual goes out as Manual.
   */
  void trackTrackingEvent(AppseeAnalyticsTracker.AnalyticsEvent event, boolean enabled) {
    logging.Logger.d("#trackAppseeEvent#eventName = %s", event.getEventString());
    AppseeAnalyticsTracker appseeAnalyticsTracker = analyticsProvider.get();
    if (appseeAnalyticsTracker != null) {
      HashMap<String, Object> keys = new HashMap<>();
      if (event == AppseeAnalyticsTracker.AnalyticsEvent.LOCATION_TRACKING_STATUS) {
        keys.put(AppseeAnalyticsTracker.AnalyticsKey.LOCATION_TRACKING_STATUS.getKeyString(), enabled);
      }
      String type = getTrackingType().name();
      if(type.equals(LocationTrackingOption.ActionBased.name())){
        type = "Action-based";
      }
      keys.put(AppseeAnalyticsTracker.AnalyticsKey.LOCATION_TRACKING_TYPE.getKeyString(), type);
      appseeAnalyticsTracker.trackEnumEvent(event, keys);
    }
  }

  /**
   * Takes hours: -1 is ignored; otherwise hours * 60 minutes are stored only when different from
   * the current value, e.g. 2 stores 120.
   */
  void setTrackingDuration(long duration) {
    if (duration != -1) {
      int current = getTrackingDurationMinutes();
      if (duration * 60 != current) {
        this.locationStore.setManualTrackingDuration((int) duration * 60);
      }
    }
  }

  public MutableLiveData<String> getStopTimeText() {
    return stopTimeLabel;
  }

  /**
   * Unregistering stops the store from calling back into a cleared view model.
   */
  @Override
  protected void onCleared() {
    locationStore.unregisterPreferenceListener(preferenceListener);
    super.onCleared();
  }

  /**
   * Reads the LiveData value set in the constructor and by setTrackingType.
   */
  public LocationTrackingOption getTrackingType() {
    return getTrackingTypeLiveData().getValue();
  }

  public MutableLiveData<String> getExplanationText() {
    return explanationText;
  }

  public BooleanLiveData getBackgroundGranted() {
    return backgroundGranted;
  }

  public BooleanLiveData getForegroundGranted() {
    return foregroundGranted;
  }

  public BooleanLiveData getTrackingEnabledState() {
    return trackingEnabledState;
  }

  public LiveData<LocationTrackingOption> getTrackingTypeLiveData() {
    return trackingType;
  }

  public MutableLiveData<String> getDurationText() {
    return durationLabel;
  }

  /**
   * Minutes as stored; 0 means continuous tracking.
   */
  int getTrackingDurationMinutes() {
    return this.locationStore.getManualTrackingDuration();
  }

  public SingleLiveEvent<Boolean> getBackgroundRationaleEvent() {
    return backgroundRationaleEvent;
  }
}
