/*
 * Receives Genius result models as polls return them, plus a signal once polling has finished.
 */
package app.globalsearch

import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel

interface GeniusResultsSubscriber {
    fun onResultsReceived(geniusResultsTemplateModel: GeniusResultsTemplateModel)

    fun onPollingComplete()
}
