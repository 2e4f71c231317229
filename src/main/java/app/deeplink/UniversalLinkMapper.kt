/*
 * Stateless mapper that hands universal link document responses to DestinationFactory.
 */
package app.deeplink

import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.rest.responces.UniversalLinkDocumentResponse
import javax.inject.Inject

/**
 * Transform server response from get universal link API to [DestinationScreen]
 */
class UniversalLinkMapper @Inject constructor() {

    /**
     * Returns the factory's nullable result unchanged, with no fallback destination.
     */
    fun toDestinationScreen(universalLinkDocumentResponse: UniversalLinkDocumentResponse): DestinationScreen? =
        DestinationFactory.createUniversalLinkDestination(universalLinkDocumentResponse)

}
