/*
 * Rekeys string attribute maps by TraceAttribute2 constant name; unknown names throw.
 */
package app.analytics

fun Map<String, String>.toTraceAttributes():Map<TraceAttribute2, String>
= mapKeys { (key, _) -> TraceAttribute2.valueOf(key) }
