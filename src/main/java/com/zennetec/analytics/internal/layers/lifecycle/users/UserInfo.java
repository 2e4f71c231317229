package com.zennetec.analytics.internal.layers.lifecycle.users;

/**
 * API for some info about the active user.
 */
public interface UserInfo {
    String getUserId();

    UserTraits getTraits();
}
