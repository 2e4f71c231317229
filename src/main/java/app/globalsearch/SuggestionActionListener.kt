/*
 * Callbacks for a tap on a suggestion item or on one of its actions, each reporting the item, its
 * position and the isLanviToGeniusResult flag.
 */
package app.globalsearch

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel

interface SuggestionActionListener {
    fun onItemClicked(item: SGVItem, position: Int, isLanviToGeniusResult: Boolean)

    fun onActionClicked(item: SGVItem, actionModel: ActionModel, position: Int, isLanviToGeniusResult: Boolean)
}
