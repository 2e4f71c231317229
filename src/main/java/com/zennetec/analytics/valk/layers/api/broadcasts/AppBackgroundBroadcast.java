package com.zennetec.analytics.valk.layers.api.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;

/** The app came to the background (the session lifecycle ends the session). */
public final class AppBackgroundBroadcast extends BroadcastEvent {
}
