package com.zennetec.sdk.analytics;

/** The analytics profile of the signed-in user. */
public interface UserProfile {
    String getUserId();
}
