/*
 * Identifies navigation destinations as screens keyed by an id and builds them from a
 * DestinationScreen plus a screen id. ALP screens take their id from the destination, while
 * document-based screens use the given screen id. Action buttons map to null.
 */
package navigation

import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenState
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType

sealed class Screen(open val id: String) {

    /**
     * Only RedirectionScreen overrides this value, so every other screen reports null.
     */
    open val isOfflineSupported: Boolean? = null
    data class AlpScreen(override val id: String) : Screen(id)
    /**
     * The document id is passed up as the base id, so id equals the document id for each subclass.
     */
    sealed class DocumentIdScreen(private val documentId: String): Screen(documentId) {
        /**
         * The type is private and never read here, but as a constructor value it still counts in
         * equals and hashCode.
         */
        data class DocumentScreen(private val documentId: String, private val type: TemplateType): DocumentIdScreen(documentId)
        data class StaticScreen(private val documentId: String, private val type: DestinationScreen.StaticDestinationScreen.ScreenType): DocumentIdScreen(documentId)
        data class RedirectionScreen(private val documentId: String,   override val isOfflineSupported: Boolean) : DocumentIdScreen(documentId)
    }

    companion object ScreenFactory {
        /**
         * A null state yields null; otherwise the state's tag becomes the screen id.
         */
        fun createFromFragmentState(fragmentState: ScreenState?): Screen? = fragmentState?.let {
            create(it.screen, it.tag)
        }

        /**
         * For example, a StaticDestinationScreen with screenId "x" yields StaticScreen("x", its
         * screenType), whose id is "x"; the ALP case ignores screenId.
         */
        fun create(destinationScreen: DestinationScreen, screenId: String): Screen? = when (destinationScreen) {
            is DestinationScreen.AlpDestinationScreen -> AlpScreen(
                id = destinationScreen.id
            )

            is DestinationScreen.RedirectionDestinationScreen -> DocumentIdScreen.RedirectionScreen(screenId, destinationScreen.isOfflineSupported)

            is DestinationScreen.DocumentDestinationScreen -> DocumentIdScreen.DocumentScreen(screenId, TemplateType.parse(destinationScreen.documentMetadata?.type))

            is DestinationScreen.StaticDestinationScreen -> DocumentIdScreen.StaticScreen(screenId, destinationScreen.screenType)

            is DestinationScreen.ActionButtonDestinationScreen -> null // Action buttons don't have a screen associated with them
        }
    }
}
