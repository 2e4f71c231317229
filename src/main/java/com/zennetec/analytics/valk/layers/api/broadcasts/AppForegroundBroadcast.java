package com.zennetec.analytics.valk.layers.api.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;

/** The app came to the foreground (the session lifecycle starts the session). */
public final class AppForegroundBroadcast extends BroadcastEvent {
}
