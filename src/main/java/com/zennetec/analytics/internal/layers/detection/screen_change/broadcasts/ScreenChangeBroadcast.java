/*
 * Carries one screen-change notification: a state, a source string, weak references to the
 * activity and fragment, and an enabled flag, all set once by the constructor and read through
 * getters. The weak references let the broadcast point at screen objects without keeping them
 * alive, and the references themselves may be null, as the record subclass passes null for both.
 */
package com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.zennetec.analytics.internal.layers.detection.broadcasts.BaseBroadcast;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeState;

import java.lang.ref.WeakReference;

public class ScreenChangeBroadcast extends BaseBroadcast {
    private boolean enabled;

    public WeakReference<Fragment> getFragment() {
        return fragment;
    }

    private final WeakReference<Fragment> fragment;

    public ScreenChangeState getScreenChange() {
        return screenChange;
    }

    private ScreenChangeState screenChange;

    public boolean getEnabled() {
        return enabled;
    }

    public String getSource() {
        return source;
    }

    private final String source;

    public WeakReference<Activity> getActivity() {
        return activity;
    }

    private final WeakReference<Activity> activity;

    public ScreenChangeBroadcast(ScreenChangeState screenChange, String source, WeakReference<Activity> activity, WeakReference<Fragment> fragment, boolean enabled) {
        this.screenChange = screenChange;
        this.source = source;
        this.activity = activity;
        this.fragment = fragment;
        this.enabled = enabled;
    }

}
