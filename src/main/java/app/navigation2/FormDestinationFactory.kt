/*
 * Builds form-screen navigation destinations, either from a full document or from a template. In
 * both cases the caller's item id is passed through.
 */
package app.navigation2

import android.os.Bundle
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import javax.inject.Inject

class FormDestinationFactory @Inject constructor() {

    fun createFormDestinationFromDocument(
        embeddedFormDocument: FullDocumentNetworkModel,
        id: String
    ): DestinationScreen {
        // The document's id goes in the first slot, the document itself in the fifth and the
        // caller's id in the seventh; every other slot is null.
        val arguments: Bundle = FormScreenFragment.createArguments(
            embeddedFormDocument.id,
            null,
            null,
            null,
            embeddedFormDocument,
            null,
            id,
            null,
            null,
            null
        )

        // Wraps the argument bundle in a static destination of the form-screen type.
        return DestinationFactory.createStaticDestination(
            staticDestinationScreenType = DestinationScreen.StaticDestinationScreen.ScreenType.FORM_SCREEN,
            args = arguments
        )
    }

    /**
     * Delegates wholly to FormScreenFragment, with null in the middle argument.
     */
    fun createFormDestinationFromTemplate(
        templateModel: TemplateModel,
        id: String
    ): DestinationScreen = FormScreenFragment.createTemplateDestination(
        templateModel,
        null,
        id
    )
}
