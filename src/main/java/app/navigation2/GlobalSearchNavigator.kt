/*
 * Opens a global search result by choosing a form destination for it and pushing that destination
 * onto the screen stack. When no stack or no destination is available, it logs instead.
 */
package app.navigation2

import app.telemetry.CrashlyticsLogger
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import javax.inject.Inject

class GlobalSearchNavigator @Inject constructor(
    private val snCrashLogger: CrashlyticsLogger,
    private val globalSearchResultsDestinationScreenFactory: FormDestinationFactory
) {
    fun navigateToSearchResult(
        fragmentStackManager: ScreenStackManager?,
        listTemplateItem: ListTemplateItem
    ) {
        // With no stack manager, nothing is pushed, and only a log line records the miss.
        if (fragmentStackManager == null) {
            snCrashLogger.log("No fragment stack manager available for navigation to a global search destination screen")
            return
        }

        // An embedded full document takes precedence over an embedded form. When both are null,
        // the item is logged and navigation ends without pushing.
        val destinationScreen = listTemplateItem.embeddedFullDocumentNetworkModel?.let { embeddedDocument ->
            globalSearchResultsDestinationScreenFactory.createFormDestinationFromDocument(embeddedFormDocument = embeddedDocument, id = listTemplateItem.id)
        } ?: listTemplateItem.embeddedForm?.let { embeddedForm ->
            globalSearchResultsDestinationScreenFactory.createFormDestinationFromTemplate(templateModel = embeddedForm, id = listTemplateItem.id)
        } ?: run {
            snCrashLogger.log("No destination screen obtainable from list template item")
            return
        }

        fragmentStackManager.push(destinationScreen)
    }
}
