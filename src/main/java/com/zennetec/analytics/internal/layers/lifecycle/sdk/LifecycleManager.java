/*
 * Decides whether the SDK is active from foreground state, tracking level and current session, and
 * announces changes on the event bus. Each handler updates fields through setters that OR into a
 * shared changed flag, then calls publishChanges, which recomputes the status and, only when
 * something changed, posts a status broadcast plus any queued tracking-level event before clearing
 * the flag. setSession posts a session broadcast at once whenever the session differs. A static
 * default session is used at startup and after disabling, and settings cached in it move to the
 * first keyed session.
 */
package com.zennetec.analytics.internal.layers.lifecycle.sdk;

import com.zennetec.analytics.constants.Constants;
import android.os.Handler;

import com.zennetec.analytics.SNAnalyticsTrackingLevel;
import com.zennetec.analytics.internal.layers.api.broadcasts.AttributesBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.ComponentBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.EmptyBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.EventBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.PlainBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.SimpleBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.TrackingBroadcast;
import com.zennetec.analytics.internal.layers.common.Component;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts.SdkSessionBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts.SdkTrackingBroadcast;
import com.zennetec.analytics.internal.layers.network.broadcasts.NetworkConfigBroadcast;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;
import com.zennetec.analytics.internal.layers.store.SessionDataStore;
import com.zennetec.analytics.internal.utils.AnalyticsLogger;
import com.zennetec.analytics.internal.utils.CollectionUtils;
import com.zennetec.analytics.internal.utils.PreferenceStore;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.internal.utils.concurrency.Outcome;

import java.util.Map;
import java.util.Objects;

public final class LifecycleManager extends Component {

    /**
     * Starts null so the first setState always marks a change.
     */
    private SdkStatus state = null;

    /**
     * Accumulates across setter calls and is cleared only inside publishChanges.
     */
    private boolean changed;

    public LifecycleManager(EventBus eventBus, Handler handler) {
        super(eventBus, handler);
        // At this point enabled is false, so the first publish reports INACTIVE with the default
        // session; the setEnabled(true) that follows only sets the flag and is reported on the
        // next publish.
        setSession(defaultSession);
        publishChanges();
        setEnabled(true);
        subscribe(ComponentBroadcast.class, (__) -> onScreenChange(__));
        subscribe(PlainBroadcast.class, (__) -> onBackground(__));
        subscribe(EmptyBroadcast.class, (__) -> onForeground(__));
        subscribe(SimpleBroadcast.class, (__) -> onDisabled(__));
        subscribe(TrackingBroadcast.class, (__) -> onTrackingLevelChanged(__));
        subscribe(NetworkConfigBroadcast.class, (__) -> onUserChanged(__));
        subscribe(AttributesBroadcast.class, (__) -> onSettingsUpdated(__));
    }

    private SNAnalyticsTrackingLevel trackingLevel;

    private boolean enabled;

    private DefaultLifecycleSession session;

    /**
     * Shared by every instance and built when the class loads, so its store migration runs then.
     */
    static DefaultLifecycleSession defaultSession =
            new DefaultLifecycleSession(new ConfigKey(Outcome.decodeString(""), Constants.decodeString("")));

    /**
     * Queued by setTrackingLevel when asked to, posted and cleared by publishChanges.
     */
    private EventBroadcast pendingEvent;

    private void onForeground(EmptyBroadcast broadcast) {
        setEnabled(true);
        publishChanges();
    }

    private void onTrackingLevelChanged(TrackingBroadcast broadcast) {
        // Passing true queues a tracking-level event; the level is then stored in the current
        // session's settings.
        setTrackingLevel(broadcast.getLevel(), true);
        if (session != null) session.getSettings().setTrackingLevel(trackingLevel);
        publishChanges();
    }

    /**
     * Assigns the field directly rather than through setSession, so only a session broadcast is
     * posted and no status publish follows.
     */
    private void onUserChanged(NetworkConfigBroadcast broadcast) {
        if (broadcast.getConfig() != null && session != null) {
            String clientId = broadcast.getConfig().getSessionId();
            if (!Objects.equals(clientId, session.getSessionId())) {
                session = new DefaultLifecycleSession(session, clientId);
                postBroadcast(new SdkSessionBroadcast(session));
            }
        }
    }

    private void onBackground(PlainBroadcast broadcast) {
        setEnabled(false);
        publishChanges();
    }

    private void onDisabled(SimpleBroadcast broadcast) {
        // Enabled is set true, but the Disabled level still makes the status INACTIVE; false means
        // no tracking-level event is queued.
        setEnabled(true);
        setTrackingLevel(SNAnalyticsTrackingLevel.Disabled, false);
        setSession(defaultSession);
        publishChanges();
        NetworkConfig.resetInstance();
        SessionDataStore.reset();
    }



    private SdkStatus computeState() {
        // Example: Disabled level, background, or no session each give INACTIVE; only a
        // non-Disabled level while enabled with a session gives ACTIVE.
        return (trackingLevel == SNAnalyticsTrackingLevel.Disabled || !enabled || session == null) ?
                SdkStatus.INACTIVE : SdkStatus.ACTIVE;
    }

    private void publishChanges() {
        setState(computeState());
        if (changed) {
            // A queued event goes out before the status broadcast when the new status is INACTIVE
            // and after it when ACTIVE; switching to Disabled therefore posts the event first.
            if (pendingEvent != null && SdkStatus.INACTIVE.equals(state)) {
                postBroadcast(pendingEvent);
            }
            postBroadcast(new SdkTrackingBroadcast(state, session, trackingLevel, enabled));
            if (pendingEvent != null && SdkStatus.ACTIVE.equals(state)) {
                postBroadcast(pendingEvent);
            }
            pendingEvent = null;
            changed = false;
        }
    }

    private void onSettingsUpdated(AttributesBroadcast broadcast) {
        if (session != null) session.extras = broadcast.getAttributes();
    }

    private void onScreenChange(ComponentBroadcast broadcast) {
        DefaultLifecycleSession old = session;
        ConfigKey key = broadcast.getComponent();

        // The same key again is ignored, leaving status untouched.
        if (old != null && Objects.equals(old.key, broadcast.getComponent())) {
            return;
        }
        setEnabled(true);

        // Shadows the field; stays null when the broadcast carries no key, which makes the status
        // INACTIVE.
        DefaultLifecycleSession session = null;

        if (key != null) {
            session = new DefaultLifecycleSession(key);
            // settings cached in the default session carry over to the new one
            if (old != null && old.isDefaultSession()) {
                copyCachedSettings(session);
            }
            // Loads the level stored for this key without queuing an event.
            setTrackingLevel(session.getSettings().getTrackingLevel(), false);
        }

        setSession(session);
        publishChanges();

    }

    /**
     * Reads from the static default session, which equals the old session on the only path that
     * calls this; each value is copied only when present.
     */
    private void copyCachedSettings(DefaultLifecycleSession newSession) {
        PreferenceStore newS = newSession.getSettings();
        PreferenceStore oldS = defaultSession.getSettings();

        if (oldS.containsKey("")) {
            newS.setUserId(oldS.getUserId());
        }
        if (oldS.containsKey("")) {
            newS.setTrackingLevel(oldS.getTrackingLevel());
        }

        // Clearing the default's settings means they carry over to one keyed session only.
        oldS.clearAll();
    }
    
    public void setTrackingLevel(SNAnalyticsTrackingLevel level, boolean e) {
        // Reference comparison is enough for enum constants.
        changed |= this.trackingLevel != level;

        // Tests the accumulated flag, so earlier pending changes also count; level must be
        // non-null here because its name is read.
        if (e && changed) {
            // Empty name when no level was set before.
            String c = trackingLevel == null ? "" : trackingLevel.name();

            Map<String, Object> d = CollectionUtils.mapOf(String.class,
                    Object.class,
                    Outcome.decodeString(""), c,
                    Constants.decodeString(""), level.name()
            );
            pendingEvent = new EventBroadcast(Outcome.decodeString(""), d);
        }
        this.trackingLevel = level;
    }

    public void setEnabled(boolean v) {
        this.changed |= this.enabled != v;
        enabled = v;
    }

    public void setState(SdkStatus state) {
        this.changed |= this.state != state;
        this.state = state;
    }

    public void setSession(DefaultLifecycleSession session) {
        boolean eq = Objects.equals(this.session, session);
        // Same as OR-ing the inequality into the flag.
        this.changed = !eq | this.changed;
        this.session = session;
        // The logger's session is updated on every call, even when unchanged.
        AnalyticsLogger.sdk = session;
        if (!eq) {
            postBroadcast(new SdkSessionBroadcast(session));
        }
    }
}
