/*
 * Supplies one activity-lifecycle listener attached to the component host. Each resumed activity
 * and each entered fragment becomes a CHANGED screen-change event on the bus, named after its
 * simple class name. Activities are passed as weak references. Fragments carry a weak reference to
 * themselves and, when they are attached, a weak reference to their activity.
 */
package com.zennetec.analytics.internal.layers.detection.screen_change;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zennetec.analytics.internal.layers.detection.base.ActivityLifecycleListener;
import com.zennetec.analytics.internal.layers.detection.base.BaseDetectionLayer;
import com.zennetec.analytics.internal.layers.detection.base.ComponentHost;
import com.zennetec.analytics.internal.layers.detection.base.DetectionComponent;
import com.zennetec.analytics.internal.layers.detection.base.GestureDetectionHost;
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeBroadcast;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

import java.lang.ref.WeakReference;

/**
 * Detects screen changes from the activities and fragments the component host reports: each resumed activity and
 * each entered fragment is posted as a detected screen change named after its class.
 */
public final class ScreenChangeDetector extends BaseDetectionLayer {

    private final Handler handler;
    private final ComponentHost host;
    private final GestureDetectionHost gestureHost;

    public ScreenChangeDetector(Handler handler, EventBus broadcaster, ComponentHost host, GestureDetectionHost gestureHost) {
        super(broadcaster);
        this.handler = handler;
        this.host = host;
        this.gestureHost = gestureHost;
    }

    @Override
    public DetectionComponent[] createComponents() {
        // Each call returns a new array with a single listener bound to the component host.
        return new DetectionComponent[]{
                new ActivityLifecycleListener(host) {
                    @Override
                    public void onActivityResumed(@NonNull Activity activity) {
                        // This fires on every resume, so coming back to an activity from another
                        // one or from the background posts the same name again; nothing here
                        // suppresses the repeats.
                        postBroadcast(new ScreenChangeBroadcast(ScreenChangeState.CHANGED,
                                activity.getClass().getSimpleName(), new WeakReference<>(activity), null, true));
                    }

                    @Override
                    public void onFragmentEntered(FragmentManager parent, Fragment child) {
                        // A fragment with no activity is still reported; its activity slot is then
                        // null itself rather than a weak reference to null.
                        Activity activity = child.getActivity();
                        // The event is named after the fragment class, not its activity, so a
                        // HomeFragment shown inside MainActivity is reported as HomeFragment.
                        postBroadcast(new ScreenChangeBroadcast(ScreenChangeState.CHANGED,
                                child.getClass().getSimpleName(),
                                activity == null ? null : new WeakReference<>(activity), new WeakReference<>(child), true));
                    }
                }
        };
    }
}
