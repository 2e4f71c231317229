package com.zennetec.analytics.internal.layers.api.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;

/** Sent by the legacy API (AnalyticsFacade) when it asks for the pipeline to be set up. */
public final class InitBroadcast extends BroadcastEvent {
}
