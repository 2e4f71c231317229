package app.analytics

/**
 * Loading of a document that a screen prefetches ahead of use (attributes DocumentId, document_context, is_prefetch).
 */
object DocumentPrefetchTrace : PerformanceTrace2("DocumentPrefetch", isVisibleForDebugDrawer = true)
