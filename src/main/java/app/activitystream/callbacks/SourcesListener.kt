/*
 * Callback through which a loaded Sources object is handed to a listener.
 */
package app.activitystream.callbacks

import com.zennetec.sdk.rest.models.sgv.Sources

interface SourcesListener {
    fun onSourcesLoaded(sources: Sources)
}
