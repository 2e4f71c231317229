package com.zennetec.sdk.analytics

import javax.inject.Inject

/**
 * The session's metrics exporter (ChatSession.getMetricsExporter). No caller uses a member of it
 * yet, so it declares none.
 */
class MetricsExporter @Inject constructor()
