package com.zennetec.analytics.internal.layers.api.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;

/** Sent by the legacy API (AnalyticsFacade) when it asks for a session to be started. */
public final class StartBroadcast extends BroadcastEvent {
}
