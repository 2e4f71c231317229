/*
 * Sends app-level analytics events: launches, session starts and ends, logins, app and applet
 * openings, search input and offline/online changes. Most track methods build a list of key/value
 * pairs and pass it to sendEvent. sendEvent asks newEventBuilder for a builder that carries
 * device, OS and offline-mode fields, plus user and session fields for non-anonymous users; no
 * builder is made when no page is available or no application id has been set. Search signals go
 * straight to AnalyticsTracker, while page-navigation and parameter-screen events go to
 * analyticsManager's trackOrQueueEvent instead of a page builder. The reporter keeps two pieces of
 * mutable state: the application id, and a lazily created session id that trackSessionEnded
 * clears.
 */
package com.zennetec.sdk.analytics;

import android.annotation.SuppressLint;
import android.content.res.Resources;

import androidx.core.util.Pair;

import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.auth.AuthenticationManager;
import com.zennetec.sdk.properties.UserPropertiesRepository;
import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile;
import com.zennetec.sdk.rest.responces.AppScopeInfo;
import com.zennetec.sdk.utils.FileUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;
import javax.inject.Provider;

import dagger.Lazy;

import app.snackbar2.IntegerRes;

import app.data.DeviceInfo;

public class AnalyticsReporter {

    /**
     * Sent as the session_ended_reason property; toString returns the wire value, e.g. USER_LOGOUT
     * becomes "user_logout".
     */
    public enum SessionEndReason {
        APP_BACKGROUNDED("app_backgrounded"),
        USER_LOGOUT("user_logout")
        ;

        private final String value;
        SessionEndReason(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * trackLogin uses each constant's eventString verbatim as the event name, e.g. INTUNE sends a
     * "user_login_intune" event.
     */
    public enum LoginType {
        INTUNE("user_login_intune"),
        BLACKBERRY("user_login_blackberry"),
        NOMAM("user_login");

        String eventString;
        LoginType(String eventString) {
            this.eventString = eventString;
        }

    }

    /**
     * Sent as the launch_trigger property through toString, e.g. PUSH_NOTIFICATION becomes
     * "push_notification".
     */
    public enum LaunchTrigger {
        USER("user"),
        PUSH_NOTIFICATION("push_notification"),
        LINK("link");

        private final String value;

        LaunchTrigger(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * Queried on every event; a null page makes newEventBuilder return null, and the event is
     * dropped without any error.
     */
    final Provider<PageWithData> pageProvider;
    private final Resources resources;
    /**
     * Wrapped in Lazy so the user properties repository is fetched on first use rather than at
     * construction.
     */
    private final Lazy<UserPropertiesRepository> propertiesProvider;
    private final DeviceInfo deviceInfo;
    /**
     * Holds the initial-launch flag that isFirstLaunch reads and markNotFirstLaunch clears.
     */
    private final AnalyticsPrefs appLaunchState;
    private final ChatSession settings;
    private final AnalyticsTracker analyticsTracker;
    private final Provider<AuthenticationManager> authProvider;
    final private AppseeAnalyticsTracker analyticsManager;
    /**
     * Until setApplicationId supplies a non-null value, newEventBuilder returns null and every
     * event built through sendEvent is dropped.
     */
    private String applicationId;
    /**
     * Created on the first non-anonymous event and reused for every later one. trackSessionEnded
     * resets it to null so the next session gets a new id.
     */
    private String sessionId;

    @Inject
    public AnalyticsReporter(Provider<PageWithData> pageProvider,
                             Resources resources,
                             Lazy<UserPropertiesRepository> propertiesProvider,
                             DeviceInfo deviceInfo,
                             AnalyticsPrefs appLaunchState,
                             ChatSession settings,
                             AnalyticsTracker analyticsTracker,
                             Provider<AuthenticationManager> authProvider,
                             AppseeAnalyticsTracker analyticsManager)
    {
        this.pageProvider = pageProvider;
        this.resources = resources;
        this.propertiesProvider = propertiesProvider;
        this.deviceInfo = deviceInfo;
        this.appLaunchState = appLaunchState;
        this.settings = settings;
        this.analyticsTracker = analyticsTracker;
        this.authProvider = authProvider;
        this.analyticsManager = analyticsManager;
    }

    /**
     * Adds device_type to every event except "open_applet" for the one application id checked
     * here. The id comparison ignores case, but the event-name comparison does not. appId must be
     * non-null; newEventBuilder ensures this by checking applicationId first.
     */
    private void addDeviceTypeIfNeeded(String appId, String eventName, PageWithData.EventBuilder eventBuilder) {
        if (appId.equalsIgnoreCase("mobile.android.support.user.event") && eventName.equals("open_applet")) {
            return;
        }

        eventBuilder.addProperty("device_type", getDeviceType());
    }

    /**
     * Sends an event that carries only the base properties from newEventBuilder.
     */
    private void trackEvent(String eventName) {
        sendEvent(eventName, null);
    }

    /**
     * Pairs whose key or value is null are skipped rather than sent. For example, trackOpenApp
     * with a null appName sends open_app without app_name. A null list adds nothing beyond the
     * base properties.
     */
    @SuppressLint("CheckResult")
    private void sendEvent(String type, List<Pair<String, String>> properties) {
        PageWithData.EventBuilder eventBuilder = newEventBuilder(type);

        // Null means no page or no application id was available, and the event is discarded.
        if (eventBuilder == null)  return;

        if (properties != null) {
            for (Pair<String, String> it : properties) {
                if (it.first != null && it.second != null) {
                    eventBuilder.addProperty(it.first, it.second);
                }
            }
        }

        eventBuilder.send();
    }

    /**
     * Every event gets device_name, os_version prefixed with "Android ", and offline_mode as "yes"
     * or "no". device_type is then added through addDeviceTypeIfNeeded, and user_sysid and
     * session_id are added only when the user is not anonymous.
     */
    private PageWithData.EventBuilder newEventBuilder(String type) {
        PageWithData page = pageProvider.get();
        if (page == null) return null;

        // This check runs before createEvent because addDeviceTypeIfNeeded calls equalsIgnoreCase
        // on this id.
        if (applicationId == null) {
            return null;
        }
        PageWithData.EventBuilder eventBuilder = page.createEvent(applicationId, type)
                .addProperty("device_name", deviceInfo.getDeviceName())
                .addProperty("os_version", "Android " + deviceInfo.getOsVersion())
                .addProperty("offline_mode", settings.isOfflineMode() ? "yes" : "no");

        addDeviceTypeIfNeeded(applicationId, type, eventBuilder);

        if (!isAnonymous()) {
            eventBuilder.addProperty("user_sysid", getUserSysId());
            // The id is generated here rather than at login, so it first appears with the first
            // non-anonymous event after construction or after trackSessionEnded.
            if (sessionId == null) {
                sessionId = generateSessionId();
            }
            eventBuilder.addProperty("session_id", sessionId);
        }
        return eventBuilder;
    }

    /**
     * Takes a random UUID and removes its four hyphens, leaving 32 hex characters.
     */
    private String generateSessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private String getDeviceType() {
        // The boolean resource selects "Android Tablet" when true and "Android Phone" when false.
        return "Android " + (resources.getBoolean(IntegerRes.firstValue) ? "Tablet" : "Phone");
    }

    /**
     * Anonymity is the repository's isUserExt flag. A missing repository counts as not anonymous,
     * so user_sysid and session_id are still added, with user_sysid falling back to "NA".
     */
    private boolean isAnonymous() {
        UserPropertiesRepository props = propertiesProvider.get();
        if (props == null) {
            return false;
        }

        return props.isUserExt();
    }

    /**
     * Returns "NA" when either the repository or its sys id is null, so user_sysid always has a
     * non-null value.
     */
    private String getUserSysId() {
        UserPropertiesRepository props = propertiesProvider.get();
        if (props == null) {
            return "NA";
        }

        String userSysId = props.getUserSysId();
        if (userSysId == null) {
            return "NA";
        }

        return userSysId;
    }

    private boolean isFirstLaunch() {
        return appLaunchState.isInitialAppLaunch();
    }

    /**
     * Called once the first launch has been reported, so only that launch sends first_time_user
     * "yes".
     */
    private void markNotFirstLaunch() {
        appLaunchState.setInitialAppLaunch(false);
    }

    public void trackAutoComplete(String searchTerm, String suggestion, String modelName, String searchConfigId, int clickRank) {
        analyticsTracker.trackAutoComplete(searchTerm, suggestion, modelName, searchConfigId, clickRank);
    }

    /**
     * The rank passed on is one higher than the one received, e.g. an index of 0 is reported as
     * rank 1.
     */
    public void trackResultClicked(String applicationId, String searchConfigId, String searchTerm, Integer clickRank, ClickedSignal clickSignal) {
        analyticsTracker.trackResultClicked(applicationId, searchConfigId, searchTerm, clickRank + 1, clickSignal);

    }

    /**
     * Drops the signal when the application id or the text is null; a null searchConfigId is
     * forwarded as is. The applicationId parameter shadows the field, and the parameter is the
     * value sent.
     */
    public void trackSearchRefined(String applicationId, String searchConfigId, String text) {
        if (applicationId == null || text == null) {
            return;
        }

        analyticsTracker.trackSearchRefined(applicationId, searchConfigId, text);
    }

    /**
     * Nothing is sent for anonymous or unauthorized users.
     */
    public void trackSessionEnded(SessionEndReason reason) {
        if (isAnonymous() || !authProvider.get().isAuthorized()) return;

        List<Pair<String, String>> properties = new ArrayList<>();
        properties.add(new Pair<>("session_ended_reason", reason.toString()));

        // The event is sent before sessionId is cleared, so it carries the id of the session it
        // closes. Clearing first would make sendEvent generate a new id for it.
        sendEvent("session_ended", properties);
        sessionId = null;
    }

    public void trackSessionStarted() {
        // Unauthorized users send nothing. Authorized anonymous users send
        // ext_user_session_started, which newEventBuilder builds without user_sysid or session_id.
        if (!authProvider.get().isAuthorized()) {
            return;
        }

        if (isAnonymous()) {
            trackEvent("ext_user_session_started");
        } else {
            trackEvent("session_started");
        }
    }

    public void trackLogin(LoginType type) {
        // Nothing is sent for anonymous users; the event name is the constant's eventString.
        if (isAnonymous()) return;

        trackEvent(type.eventString);
    }

    /**
     * Setting null makes later builder-based events drop again.
     */
    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * Same as trackOpenApplet; the scope info is passed through unchanged.
     */
    public void trackOpenAppletWithScope(String appId, String appName, String appletId, String appletName, AppScopeInfo info) {
        trackOpenApplet(appId, appName, appletId, appletName, info);
    }

    /**
     * Same as trackOpenApp; the scope info is passed through unchanged.
     */
    public void trackOpenAppWithScope(String appId, String appName, AppScopeInfo info) {
        trackOpenApp(appId, appName, info);
    }

    /**
     * Adds launch_trigger and first_time_user. The first non-anonymous launch sends "yes" and
     * clears the flag, so later launches send "no".
     */
    public void trackLaunch(LaunchTrigger trigger) {
        if (isAnonymous()) {
            return;
        }

        List<Pair<String, String>> properties = new ArrayList<>();
        properties.add(new Pair<>("launch_trigger", trigger.toString()));

        if (isFirstLaunch()) {
            properties.add(new Pair("first_time_user", "yes"));
            markNotFirstLaunch();
        } else {
            properties.add(new Pair("first_time_user", "no"));
        }

        sendEvent("mobile_app_launch", properties);
    }

    public void trackOpenApp(String appId, String appName, AppScopeInfo info) {
        if (isAnonymous()) {
            return;
        }

        List<Pair<String, String>> properties = new ArrayList<>();
        properties.add(new Pair<>("app_id", appId));
        properties.add(new Pair<>("app_name", appName));

        // The scope info is handed to analyticsManager before the event is sent, so its later
        // events use this scope. A null info keeps whatever scope was set before.
        if (info != null) {
            analyticsManager.setAppScopeInfo(info);
        }

        sendEvent("open_app", properties);
    }

    public void trackOpenApplet(String appId, String appName, String appletId, String appletName, AppScopeInfo info) {
        if (isAnonymous()) {
            return;
        }

        List<Pair<String, String>> properties = new ArrayList<>();
        properties.add(new Pair<>("app_id", appId));
        properties.add(new Pair<>("app_name", appName));

        properties.add(new Pair<>("applet_id", appletId));
        properties.add(new Pair<>("applet_name", appletName));

        // As in trackOpenApp, the scope is stored first, and a null info leaves the previous scope
        // in place.
        if (info != null) {
            analyticsManager.setAppScopeInfo(info);
        }

        // When applicationId is the id checked in addDeviceTypeIfNeeded, this event is sent
        // without device_type.
        sendEvent("open_applet", properties);
    }

    public void trackSearchText() {
        if (isAnonymous()) {
            return;
        }
        trackEvent("search_text");
    }

    public void trackSearchVoice() {
        if (isAnonymous()) {
            return;
        }
        trackEvent("search_voice");
    }

    public void trackOfflineModeActive() {
        if (isAnonymous()) return;

        trackEvent("offline_mode_active");
    }

    public void trackOnlineModeActive() {
        if (isAnonymous()) {
            return;
        }
        trackEvent("online_mode_active");
    }

    /**
     * Goes through analyticsManager's trackOrQueueEvent rather than a page builder, so it needs no
     * page and no application id. A null count is sent as the string "null".
     */
    public void trackPageNavigationMenu(Integer pagesCount) {
        Map<String, String> values = new HashMap<>();
        values.put(AppseeAnalyticsTracker.AnalyticsKey.INPUT_FORM_SCREEN_PAGES_AMOUNT.getKeyString(), String.valueOf(pagesCount));
        analyticsManager.trackOrQueueEvent(AppseeAnalyticsTracker.AnalyticsEvent.PAGE_NAVIGATION_MENU_OPEN.getEventString(), values);
    }

    /**
     * Sent only for non-anonymous users, and only when analyticsManager reports itself enabled.
     * The map collects instance, scope, UI location, offline availability, screen, user and
     * function fields.
     */
    public void trackParameterScreenAction(ActionModel actionModel, Map<String, List<AttachedFile>> attachments) {
        if (isAnonymous()) {
            return;
        }

        if (analyticsManager.isEnabled()) {

            Map<String, String> values = new HashMap<>();
            values.put(AppseeAnalyticsManager.InstancePropertyKey.INSTANCE_NAME.getKeyString(), analyticsManager.getUrlUtils().extractSubdomain(analyticsManager.getServiceNow().getInstanceUrl()));
            values.put(AppseeAnalyticsManager.InstancePropertyKey.INSTANCE_ID.getKeyString(), analyticsManager.getPropertiesRepo().getStoredInstanceId());

            values.put(AppseeAnalyticsTracker.AnalyticsKey.SCOPE_ID.getKeyString(), analyticsManager.getAppScope());
            values.put(AppseeAnalyticsTracker.AnalyticsKey.SCOPE_NAME.getKeyString(), analyticsManager.getAppName());

            values.put(AppseeAnalyticsTracker.AnalyticsKey.LOCATION.getKeyString(), actionModel.getUILocation());
            // String.valueOf turns the offline flag into "true" or "false".
            values.put(AppseeAnalyticsTracker.AnalyticsKey.OFFLINE_MODE.getKeyString(), String.valueOf(actionModel.isAvailableOffline()));

            values.put(AppseeAnalyticsTracker.AnalyticsKey.SCREEN_ID.getKeyString(), analyticsManager.getScreenId());
            values.put(AppseeAnalyticsTracker.AnalyticsKey.SCREEN_NAME.getKeyString(), analyticsManager.getScreenName());

            values.put(AppseeAnalyticsTracker.AnalyticsKey.USER_ID.getKeyString(), propertiesProvider.get().getUserSysId());
            values.put(AppseeAnalyticsTracker.AnalyticsKey.USER_FULL_NAME.getKeyString(), propertiesProvider.get().getUserDisplayName());

            values.put(AppseeAnalyticsTracker.AnalyticsKey.FUNCTION_TYPE.getKeyString(), actionModel.getType().toString());
            values.put(AppseeAnalyticsTracker.AnalyticsKey.FUNCTION_NAME.getKeyString(), actionModel.getName());
            values.put(AppseeAnalyticsTracker.AnalyticsKey.FUNCTION_ID.getKeyString(), actionModel.getId());

            // When attachments is null, the three attachment keys are left out of the map
            // entirely.
            if (attachments != null) {
                AtomicReference<Long> totalUploadSize = new AtomicReference<>(0L);
                AtomicReference<Integer> attachmentAmount = new AtomicReference<>(0);
                // never incremented, so it is always reported as 0
                AtomicReference<Integer> attachedActionAmount = new AtomicReference<>(0);

                // Counts every file in every list and adds up their sizes. For example, lists of 2
                // and 1 files sized 100, 200 and 300 give an amount of 3 and a total of 600, which
                // is passed to formatSize. Atomic holders are used because lambdas can only
                // capture effectively final locals.
                attachments.forEach((s, attachedFiles) ->
                        attachedFiles.forEach(file -> {
                            attachmentAmount.updateAndGet(v -> v + 1);
                            totalUploadSize.updateAndGet(v -> v + file.getFileSize());
                        }));

                values.put(AppseeAnalyticsTracker.AnalyticsKey.INPUT_ATTACHMENT_AMOUNT.getKeyString(), String.valueOf(attachmentAmount.get()));
                values.put(AppseeAnalyticsTracker.AnalyticsKey.INPUT_ACTION_ATTACHMENT_AMOUNT.getKeyString(), String.valueOf(attachedActionAmount.get()));
                values.put(AppseeAnalyticsTracker.AnalyticsKey.TOTAL_ATTACHMENT_UPLOAD_SIZE.getKeyString(), FileUtils2.formatSize(totalUploadSize.get()));
            }
            // Uses the same trackOrQueueEvent path as trackPageNavigationMenu.
            analyticsManager.trackOrQueueEvent(AppseeAnalyticsTracker.AnalyticsEvent.PARAMETER_SCREEN_ACTION.getEventString(), values);
        }
    }
}
