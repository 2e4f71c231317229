/*
 * Immutable bus event that carries one UserInfo to subscribers. It is marked with the Subscribe
 * annotation and declares Stickiness.CLASS in STICKINESS for the broadcast utilities.
 */
package com.zennetec.analytics.internal.layers.lifecycle.users.broadcasts;

import com.zennetec.analytics.internal.layers.lifecycle.users.UserInfo;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;
import com.zennetec.analytics.internal.utils.broadcasts.Stickiness;
import com.zennetec.analytics.internal.utils.broadcasts.Subscribe;
import com.zennetec.analytics.valk.AuthTokenHolder;

@Subscribe
public final class UserBroadcast extends BroadcastEvent {
    public static final Stickiness STICKINESS = Stickiness.CLASS;

    private final UserInfo user;

    public UserBroadcast(UserInfo user) {
        this.user = user;
    }


    public UserInfo getUser() {
        return user;
    }

    @Override
    public String toString() {
        // The text is a decoded prefix, then the user's own string form, then a closing brace.
        return AuthTokenHolder.decodeString("") + user + '}';
    }


}
