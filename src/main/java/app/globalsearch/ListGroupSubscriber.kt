package app.globalsearch

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem

/**
 * Callback for receiving a single list group.
 */
interface ListGroupSubscriber {
    /**
     * Delivers one group of list items per call.
     */
    fun onListGroupReceived(svgGroup: SGVGroup<ListTemplateItem>)
}
