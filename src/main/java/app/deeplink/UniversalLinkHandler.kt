/*
 * Turns a universal-link URL into a DestinationScreen wrapped in a Single. openUrl defers to
 * resolveUrl, which fetches the link's document through the REST client. It then drops listed
 * documents unless a server property is enabled, records an analytics event, caches the document
 * and maps the response to a screen with the injected mapper. Errors and empty results from that
 * pipeline fall back to a screen built directly from the URL. Only a null URL or a null REST
 * client produce the invalid-link error.
 */
package app.deeplink

import android.content.res.Resources
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AppseeAnalyticsManager
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.rest.responces.UniversalLinkDocumentResponse
import app.velvirex.VelvirexDestinationFactory
import app.resources2.OfflineModeManager
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Provider

class UniversalLinkHandler @Inject constructor(
    private val restClient: RestClient?,
    private val documentRepository: DocumentRepository,
    private val resources: Resources,
    private val appseeAnalyticsTracker: AppseeAnalyticsTracker?,
    private val offlineModeTracker: OfflineModeManager,
    private val velvirexDestinationScreenFactory: VelvirexDestinationFactory,
    private val universalLinkDestinationScreenFactory: UniversalLinkMapper,
    private val serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>
) {
    /**
     * Builds the analytics property map from several values: the screen type from the template,
     * the document id (empty when absent), the originating URL, the screen name and id when
     * metadata exists, and the offline flag as "true" or "false". The event is then tracked or
     * queued.
     */
    private fun trackScreenOpened(fullDocumentModel: FullDocumentNetworkModel?, originatingLink: String?) {
        val documentId: String = fullDocumentModel?.id.orEmpty()

        // Example: a document whose template type is LIST is reported as "List". A null document
        // or template falls through to "Unknown".
        val screenType: String = when (fullDocumentModel?.content?.template?.type) {
            TemplateType.URL -> "Browser"
            TemplateType.LIST -> "List"
            TemplateType.FORM -> "Form"
            else -> "Unknown"
        }

        val map: MutableMap<String, String?> = HashMap()

        map[AppseeAnalyticsTracker.AnalyticsKey.ULINK_SCREEN_TYPE.keyString] = screenType
        map[AppseeAnalyticsTracker.AnalyticsKey.ULINK_SCREEN_ID.keyString] = documentId
        map[AppseeAnalyticsTracker.AnalyticsKey.ULINK_ORIGINATING_LINK.keyString] = originatingLink

        // Metadata is looked up by the possibly empty id. When it is null, the document context is
        // still set with null and the screen name and id keys are left out of the map.
        val metadata: DocumentMetadata? = documentRepository.getDocumentMetadata(documentId)

        appseeAnalyticsTracker?.setDocumentContext(metadata)
        metadata?.let {
            map[AppseeAnalyticsTracker.AnalyticsKey.SCREEN_NAME.keyString] = it.name.toString()
            map[AppseeAnalyticsTracker.AnalyticsKey.SCREEN_ID.keyString] = it.id.toString()
        }
        val isOffline = offlineModeTracker.isOffline()
        map[AppseeAnalyticsTracker.AnalyticsKey.OFFLINE_MODE.keyString] = isOffline.toString()

        // The tracker is used here through its manager type to load app scope info before the
        // event is sent.
        val analyticsManagerWithScopeLoad: AppseeAnalyticsManager? = appseeAnalyticsTracker
        analyticsManagerWithScopeLoad?.loadAppScopeInfo(documentId, metadata)

        appseeAnalyticsTracker?.trackOrQueueEvent(
            AppseeAnalyticsTracker.AnalyticsEvent.UNIVERSAL_LINK_SCREEN_OPENED.eventString,
            map
        )
    }

    /**
     * Deferring means the mapper runs only when flatMapSingle subscribes, so a throw inside it
     * becomes an error signal that the later onErrorReturn handles.
     */
    private fun resolveLinkDeferred(universalLinkDocumentResponse: UniversalLinkDocumentResponse): Single<DestinationScreen> {
        return Single.defer { resolveScreen(universalLinkDocumentResponse) }
    }

    /**
     * A null mapping becomes the invalid-link error. Inside resolveUrl that error is then replaced
     * by the URL fallback screen.
     */
    private fun resolveScreen(universalLinkDocumentResponse: UniversalLinkDocumentResponse): SingleSource<DestinationScreen> {
        val destinationScreen =
            universalLinkDestinationScreenFactory.toDestinationScreen(universalLinkDocumentResponse)
        return destinationScreen?.let {
            Single.just(destinationScreen)
        } ?: invalidLinkError()
    }

    private fun invalidLinkError(): Single<DestinationScreen> {
        return Single.error(Throwable(resources.getString(R.string.deep_link_err_invalid_deep_link_message)))
    }

    /**
     * Order matters here. Filtering comes before tracking and caching, so filtered documents are
     * neither tracked nor cached. onErrorReturn sits after the mapping step, so failures in
     * fetching, tracking, caching or mapping all yield the fallback, and defaultIfEmpty covers the
     * filtered case.
     */
    private fun resolveUrl(deepLinkUrl: String?): SingleSource<DestinationScreen> =
        if (deepLinkUrl != null && restClient != null) {
            // The fallback screen is built before the request on every call where the URL and
            // client are present, whether or not it ends up used.
            val destinationScreen = velvirexDestinationScreenFactory.createVelvirexDestination(UrlModel(deepLinkUrl), null)
            restClient.fetchUniversalLinkDocument(deepLinkUrl)
                .flatMap { response: UniversalLinkDocumentResponse ->
                    // Excluded documents are skipped unless the server property is enabled
                    if (!isServerPropertyEnabled() && isExcludedDocument(response)) {
                        // Completing empty skips tracking, caching and mapping, and defaultIfEmpty
                        // later substitutes the fallback screen.
                        Maybe.empty()
                    } else {
                        Maybe.just(response)
                    }
                }
                .map { trackScreenOpened(it.fullDocumentNetworkModel, deepLinkUrl)
                    it }
                .map { attachContext(it) }
                .flatMapSingle { resolveLinkDeferred(it) }
                .onErrorReturn { destinationScreen }
                .defaultIfEmpty(destinationScreen)
        } else {
            invalidLinkError()
        }

    /**
     * Matches the document id against two fixed ids. A response without a document has a null id,
     * which never matches.
     */
    private fun isExcludedDocument(universalLinkDocumentResponse: UniversalLinkDocumentResponse): Boolean {
        val excludedLinks = listOf("d4da5e440ced32eba3479b57d9cd0c31", "6c13f8c6f1e2a58c3abe4a08414974bb")
        return excludedLinks.contains(universalLinkDocumentResponse.fullDocumentNetworkModel?.id)
    }

    /**
     * The provider is queried on each check, so the property is read again for every fetched
     * response.
     */
    private fun isServerPropertyEnabled(): Boolean {
        val serverPropertiesRepo = serverPropertiesRepoProvider.get()
        return serverPropertiesRepo.isUniversalLinksDefaultDocumentEnabled
    }

    /**
     * Passes the document and the response context as a string (null when there is no context) to
     * the repository, with nulls for the other two arguments. It returns the same response so the
     * chain continues unchanged.
     */
    private fun attachContext(universalLinkDocumentResponse: UniversalLinkDocumentResponse): UniversalLinkDocumentResponse {
        documentRepository.cacheAndNotify(
            universalLinkDocumentResponse.fullDocumentNetworkModel,
            null,
            null,
            universalLinkDocumentResponse.context?.toString()
        )
        return universalLinkDocumentResponse
    }

    /**
     * Because of the deferral, nothing happens until the returned Single is subscribed, neither
     * the fallback construction nor the fetch. Each subscription repeats the whole resolution.
     */
    fun openUrl(url: String?): Single<DestinationScreen> =
        Single.defer { resolveUrl(url) }

    companion object
}
