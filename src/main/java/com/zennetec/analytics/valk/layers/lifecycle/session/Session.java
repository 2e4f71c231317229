/*
 * Contract for an app session: its id, app key, lifecycle state, start time and running duration,
 * plus the SDK session and SDK data it came from.
 */
package com.zennetec.analytics.valk.layers.lifecycle.session;

import com.zennetec.analytics.valk.layers.lifecycle.sdk.FieldNames;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.SdkSession;

public interface Session {
    public String getId();

    public String getAppKey();

    public void setAppKey(String appKey);

    public boolean isActive();

    public SessionState getState();

    public long getDuration();

    public Long getStartTime();

    public void setState(final SessionState state);

    public SdkSession getSdkSession();

    public FieldNames getSdkData();
}
